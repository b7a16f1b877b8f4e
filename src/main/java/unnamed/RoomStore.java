/*
 * Wraps a single public Hashtable from room names to ChatBuffer objects; callers read and change
 * it directly, with no checks here.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

/**
 * The joined rooms: room name -> ChatBuffer.
 */
public final class RoomStore {
    public Hashtable rooms = new Hashtable();

    static {
        CalraRel.classLoaded("cc");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
