/*
 * Item that draws a track, a filled part and a knob for an integer from 0 to 10, with the number
 * right-aligned on the same row.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Horizontal slider holding a value from 0 to 10; LEFT lowers it and RIGHT raises it.
 */
public final class Slider extends Item {
    /**
     * Direct writes skip the 0..10 clamp and do not set dirty; setValue does both.
     */
    public int value;
    private Font font;

    static {
        CalraRel.classLoaded("bm");
    }

    public Slider(int width) {
        this.width = width;
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        height = font.getHeight() + 12;
    }

    /**
     * Values outside 0..10 are clamped.
     */
    public final void setValue(int value) {
        // Sets dirty even when the value does not change, e.g. LEFT at 0.
        this.value = Math.max(0, Math.min(10, value));
        dirty = true;
    }

    public final void handleKey(int keyCode, int action) {
        if (action == Canvas.LEFT) {
            setValue(value - 1);
        } else if (action == Canvas.RIGHT) {
            setValue(value + 1);
        }
    }

    public final void paint(Graphics g) {
        // 30 pixels at the right are kept for the number. Example: width 130 gives a 100-pixel
        // track, and value 3 puts the knob at x + 32 with 30 pixels filled.
        int track = width - 30;
        int knobX = x + 2 + track * value / 10;
        g.setColor(focused ? 7542167 : 8397476);
        g.drawRect(x + 2, y + 4, track, 4);
        g.setColor(focused ? 14916095 : 9186992);
        g.fillRect(x + 2, y + 5, knobX - x - 2, 3);
        g.setColor(focused ? 16711680 : 0);
        // The knob is 5 pixels wide and centred on knobX.
        g.fillRect(knobX - 2, y + 2, 5, 8);
        g.setFont(font);
        g.drawString(String.valueOf(value), x + width - 2, y, Graphics.TOP | Graphics.RIGHT);
        dirty = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
