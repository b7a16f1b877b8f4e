/*
 * Data for one TabBar entry, taken from a User when the tab is created, so later reassignments of
 * that User's fields do not reach the tab; unread starts false.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * One tab of the TabBar: a chat partner or room, or a fixed tab shown by its icon.
 */
public class Tab {
    public String id;
    public String name;
    public Image icon;
    public boolean unread, isRoom, isModerator;

    static {
        CalraRel.classLoaded("ah");
    }

    public Tab(User user, Image icon, boolean isModerator) {
        this.id = user.id;
        this.name = user.name;
        this.icon = icon;
        this.isRoom = user.isConference;
        this.isModerator = isModerator;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ah");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
