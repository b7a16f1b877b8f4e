/*
 * Splits a JID into the name shown by toString and the id it is keyed by, with conference rooms
 * keyed by name alone.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * A chat partner or room, made from a JID "node@domain/resource". The resource is dropped. A room
 * ("node@conference.domain") is known by its node name, anyone else by the bare JID; name is the
 * node.
 */
public final class User {
    public String id;
    public String name;
    public boolean isConference;

    static {
        CalraRel.classLoaded("bz");
    }

    public User(String id) {
        int slash = id.indexOf('/');
        if (slash >= 0) {
            id = id.substring(0, slash);
        }
        int at = id.indexOf('@');
        this.name = at >= 0 ? id.substring(0, at) : id;
        this.isConference = id.indexOf("@conference.") >= 0;
        this.id = this.isConference ? this.name : id;
    }

    public final String toString() {
        return this.name;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
