/*
 * ScreenCanvas with one extra public field, parent, which holds the Displayable that was showing
 * before; it stays null until something assigns it.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

/**
 * A canvas that remembers what was showing before it; ScreenManager.show sets parent on first
 * display.
 */
public class ScreenWithParent extends ScreenCanvas {
    public Displayable parent;

    static {
        CalraRel.classLoaded("am");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("am");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
