/*
 * One callback that receives the Player and the event name string.
 */
package unnamed;

import javax.microedition.media.Player;

/**
 * Handles a player event that PlayerCallback or PlayerTask delivers.
 */
public interface MediaHandler {
    void handlePlayerEvent(Player player, String event);
}
