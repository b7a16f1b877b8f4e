/*
 * A Runnable that passes one player event to its MediaHandler's handlePlayerEvent. The handler
 * therefore runs on whatever thread executes this task. The player and the event name are fixed at
 * construction.
 */
package unnamed;

import javax.microedition.media.Player;

import calrarel.CalraRel;

final class PlayerTask implements Runnable
{

	private final Player player;
	private final String event;
	private final Object payload;
	private final MediaHandler owner;

	static
	{
		CalraRel.classLoaded("ee");
	}

	PlayerTask(MediaHandler owner, Player player, String event, Object payload)
	{
		this.owner   = owner;
		this.player  = player;
		this.event   = event;
		this.payload = payload;
	}

	public final void run()
	{
		owner.handlePlayerEvent(player, event);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ee");
	}

	public static void staticSuperCleaningRoutine()
	{}
}
