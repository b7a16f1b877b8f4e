/*
 * Packages a player event so it can be run later on whatever thread executes it; run passes the
 * player and the event name to the listener's handler. The stored argument is not passed on.
 */
package unnamed;

import javax.microedition.media.Player;

import calrarel.CalraRel;

final class PlayerCallback implements Runnable {
    private final MediaHandler listener;
    private final Player player;
    private final String event;
    private final Object argument;

    static {
        CalraRel.classLoaded("u");
    }

    PlayerCallback(MediaHandler listener, Player player, String event, Object argument) {
        this.listener = listener;
        this.player = player;
        this.event = event;
        this.argument = argument;
    }

    public final void run() {
        this.listener.handlePlayerEvent(this.player, this.event);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("u");
    }

    public static void staticSuperCleaningRoutine() {}
}
