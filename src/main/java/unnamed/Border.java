/*
 * Abstract outline whose subclasses paint a frame around a rectangle given by its position and
 * dimensions.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Outline drawn around an area, size pixels thick.
 */
public abstract class Border {
    public int size;

    static {
        CalraRel.classLoaded("bu");
    }

    public abstract void paint(int x, int y, int width, int height, Graphics g);

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
