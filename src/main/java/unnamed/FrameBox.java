/*
 * Holds the geometry and three colours of a backdrop that subclasses paint; owners size and place
 * it just before painting, as PhotoItem does with setHeight and setPosition.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Backdrop drawn behind an item: a filled frame with a highlight bar in its upper half.
 */
public abstract class FrameBox {
    public int x, y, width, height;
    public int fillColor, barColor, barTop, barHeight;
    protected int accentColor;

    static {
        CalraRel.classLoaded("au");
    }

    /**
     * The bar starts insetY pixels below the top; insetX is not used.
     */
    public FrameBox(int width, int height, int insetX, int insetY) {
        this.width = width;
        // Set before setHeight is called, because setHeight reads it.
        this.barTop = insetY;
        setHeight(height);
    }

    /**
     * The bar covers the upper half of the frame below barTop.
     */
    public void setHeight(int height) {
        this.height = height;
        // Example: a height of 40 with barTop 4 gives barHeight 16; the result goes negative when
        // barTop is more than half the height.
        this.barHeight = height / 2 - barTop;
    }

    public void setColors(int accent, int fill, int bar) {
        this.accentColor = accent;
        this.fillColor = fill;
        this.barColor = bar;
    }

    public void setColors(int[] colors) {
        // Reads the first three entries in the order accent, fill, bar, so the array needs at
        // least three.
        setColors(colors[0], colors[1], colors[2]);
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public abstract void paint(Graphics g);

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("au");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
