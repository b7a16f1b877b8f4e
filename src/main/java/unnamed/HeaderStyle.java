/*
 * Paints the whole FrameBox area in the single colour field and ignores the fill, bar and accent
 * colours that the base class holds, so it draws no bar or inset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Frame filled with one colour, with rounded or square corners.
 */
public final class HeaderStyle extends FrameBox {
    /**
     * The constructor does not set this, so it stays 0 until it is assigned.
     */
    public int color;
    private boolean rounded;

    static {
        CalraRel.classLoaded("aw");
    }

    public HeaderStyle(int width, int height, boolean rounded) {
        super(width, height, 0, 0);
        this.rounded = rounded;
    }

    public final void paint(Graphics g) {
        g.setColor(color);
        if (rounded) {
            // A 12-pixel arc width and height round each corner.
            g.fillRoundRect(x, y, width, height, 12, 12);
        } else {
            g.fillRect(x, y, width, height);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("aw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
