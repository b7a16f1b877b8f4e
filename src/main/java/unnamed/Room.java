/*
 * Plain data holder for one room-list row; all fields are public and stay null or false until they
 * are assigned.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * One row of the room list.
 */
public final class Room {
    public String name;
    public String ownerName;
    public String topic;
    public boolean isMember;
    public boolean hasPassword;

    static {
        CalraRel.classLoaded("c");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("c");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
