/*
 * Plain holder of an event's title, body and two colours; the fields are set directly by their
 * users.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * One event: a title and a body with their colours.
 */
public final class EventItem {
    public String title;
    public String body;
    public int colorA;
    public int colorB;

    static {
        CalraRel.classLoaded("cb");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
