/*
 * Paints a filled box, a horizontal bar across it and a 24-pixel-wide block down its left side,
 * using colours and geometry inherited from FrameBox.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Square frame with a 24-pixel accent block at its left edge.
 */
public final class AccentFrame extends FrameBox {

    static {
        CalraRel.classLoaded("av");
    }

    public AccentFrame(int width, int height, int insetX, int insetY) {
        super(width, height, insetX, insetY);
    }

    public final void paint(Graphics g) {
        g.setColor(fillColor);
        g.fillRect(x, y, width, height);
        g.setColor(barColor);
        g.fillRect(x, y + barTop, width, barHeight);
        // The accent block is drawn last so that it covers the left end of the bar.
        g.setColor(accentColor);
        g.fillRect(x, y, 24, height);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("av");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
