package unnamed;

import javax.microedition.media.Player;

import calrarel.CalraRel;

final class PlayerTask implements Runnable
{

	private final Player player;
	private final String text;
	private final Object payload;
	private final MediaHandler owner;

	static
	{
		CalraRel.classLoaded("ee");
	}

	PlayerTask(MediaHandler owner, Player player, String text, Object payload)
	{
		this.owner   = owner;
		this.player  = player;
		this.text    = text;
		this.payload = payload;
	}

	public final void run()
	{
		MediaHandler player_host = owner;
		Player player = this.player;
		String string = text;
		Object payload = this.payload;
		player_host.handlePlayerEvent(player, string);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ee");
	}

	public static void staticSuperCleaningRoutine()
	{}
}
