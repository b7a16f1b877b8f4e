/*
 * Abstract hook that TextItem calls for each wrapped line in place of a plain drawString when its
 * decoration is set, after it has set the font.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Draws a line of text in a decorated style; the caller sets the font.
 */
public abstract class TextRenderer {

    static {
        CalraRel.classLoaded("ay");
    }

    public abstract void drawOutlinedString(String text, int x, int y, Graphics g);

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ay");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
