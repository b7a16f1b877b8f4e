/*
 * Gives widgets a shared position, size and state flags. Painting is left to subclasses, and keys
 * are ignored unless a subclass overrides handleKey. The dirty flag ties refresh and
 * toggleSelected to tick, which containers poll to decide whether to repaint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Base of every widget: a box at (x, y) that paints itself and may take keys. dirty asks for a
 * repaint; the container that paints the item clears it.
 */
public abstract class Item {
    public int x, y, width, height;
    /**
     * dirty starts true, so a new item reports that it needs a repaint before its first paint.
     */
    public boolean focused, selected, dirty = true, nonSelectable;

    static {
        CalraRel.classLoaded("a");
    }

    public abstract void paint(Graphics g);

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void handleKey(int keyCode, int action) {
    }

    /**
     * FIRE on a focused item: starts or ends its editing/expanded state.
     */
    public void toggleSelected() {
        this.selected = !this.selected;
        this.dirty = true;
    }

    /**
     * Returns true when the item needs repainting.
     */
    public boolean tick() {
        // Does not clear the flag; only a paint that resets dirty does that.
        return this.dirty;
    }

    public void refresh() {
        this.dirty = true;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("a");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
