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
     * Draws at offset dx, dy. Note that availHeight comes before availWidth.
     */
    public abstract void paint(Graphics panel, int dx, int dy, int availHeight, int availWidth);


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ht");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
