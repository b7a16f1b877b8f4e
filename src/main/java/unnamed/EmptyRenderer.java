/*
 * A drawable whose paint draws nothing, leaving the given area as it was.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class EmptyRenderer extends Drawable {
    static {
        CalraRel.classLoaded("cw");
    }

    public final void paint(Graphics graphics, int x, int y, int width, int height) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
