package unnamed;

import javax.microedition.media.Player;

import calrarel.CalraRel;

/**
 * Holds a player event so the listener can handle it later, on whichever thread runs this.
 */
final class PlayerCallback implements Runnable {
    private final MediaHandler listener;
    private final Player player;
    private final String name;
    private final Object argument;

    static {
        CalraRel.classLoaded("u");
    }

    PlayerCallback(MediaHandler listener, Player player, String name, Object argument) {
        this.listener = listener;
        this.player = player;
        this.name = name;
        this.argument = argument;
    }

    public final void run() {
        this.listener.handlePlayerEvent(this.player, this.name);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("u");
    }

    public static void staticSuperCleaningRoutine() {}
}
