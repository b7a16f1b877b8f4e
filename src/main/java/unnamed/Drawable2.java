package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Base for items that paint themselves into a given area.
 */

public abstract class Drawable2
{
    static {
        CalraRel.classLoaded("ht");
    }

    /**
     * Draws into the area at x, y of the given width and height.
     */
    public abstract void paint(Graphics g, int x, int y, int width, int height);


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ht");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
