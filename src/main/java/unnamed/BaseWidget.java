/*
 * Base for styled content: a subclass wraps its content to given widths and paints itself at a
 * point between left and right borders. The public fields hold its measured size, spacing and
 * alignment.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Styled content laid out by wrapLines and drawn into a given area by paint.
 */
public abstract class BaseWidget {
    public ItemData style;
    public int lineSpacing, contentWidth, contentHeight, horizontalGap, verticalGap, anchor;
    public boolean centered, rightAligned, fillWidth;

    static {
        CalraRel.classLoaded("bt");
    }

    /**
     * label and kind are not used.
     */
    public BaseWidget(String label, int kind, int resId, ItemData style) {
        // A null style leaves the field null, and updateLayout then wraps to width 0.
        if (style != null) {
            applyStyle(style);
        }
    }

    public void applyStyle(ItemData style) {
        this.style = style;
    }

    /**
     * Lays the content out again in the style's maxWidth.
     */
    public void updateLayout() {
        int width = style != null ? style.maxWidth : 0;
        // The same width is passed for both arguments of wrapLines.
        wrapLines(width, width);
    }

    protected abstract void wrapLines(int maxWidth, int nextWidth);

    public abstract void paint(int x, int y, int leftBorder, int rightBorder, Graphics g);

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
