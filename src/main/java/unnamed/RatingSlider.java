/*
 * A horizontal slider item drawn as a track with ten equal steps, a knob at the current step, and
 * the labels 1, 5 and 10 underneath. Left and right actions move the value by one, staying within
 * 1 to 10, and mark the item dirty for a repaint. Focus adds a dotted frame and changes the track
 * colours, and toggleSelected flips the knob's colours.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RatingSlider extends Item {
    /**
     * handleKey only ever moves this between 1 and 10.
     */
    public int value = 1;
    private int padding = 2;
    private Font font;
    private int tickSpacing;
    private int trackWidth;

    static {
        CalraRel.classLoaded("cs");
    }

    public RatingSlider(int width) {
        this.width = width;
        // The inner width is split into ten whole steps. For example, width 100 gives a spacing of
        // (100 - 4) / 10 = 9 and a 90-pixel track; the leftover pixels go unused at the right.
        this.tickSpacing = (this.width - 2 * this.padding) / 10;
        this.trackWidth = this.tickSpacing * 10;
        this.font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // The height holds the 10-pixel track band, one small-font line for the labels, and
        // padding above and below.
        this.height = this.font.getHeight() + 10 + 2 * this.padding;
    }

    public final void setValue(int percent) {
        // Integer division maps a percentage to a step, so 75 gives 7 and 79 also gives 7.
        this.value = percent / 10;
    }

    public final void paint(Graphics graphics) {
        if(this.focused) {
            graphics.setColor(15314431);
            graphics.setStrokeStyle(Graphics.DOTTED);
            graphics.drawRect(this.x, this.y, this.width, this.height);
        }

        graphics.setStrokeStyle(Graphics.SOLID);
        graphics.setColor(8397476);
        if(this.focused) {
            graphics.setColor(7542167);
        }

        graphics.drawRect(this.x + this.padding, this.y + 2 + this.padding, this.trackWidth, 4);
        graphics.setColor(9186992);
        if(this.focused) {
            graphics.setColor(14916095);
        }

        graphics.drawLine(this.x + this.padding, this.y + 5 + this.padding, this.x + this.trackWidth + 1, this.y + 5 + this.padding);
        // The knob's left edge is its step's tick minus 2, which centres the 5-pixel knob. With
        // spacing 9 and value 7 it starts at x + 63 - 2 + 2 = x + 63.
        int knobX = this.x + this.tickSpacing * this.value - 2 + this.padding;
        graphics.setColor(14916095);
        if(this.selected) {
            graphics.setColor(9186992);
        }

        graphics.fillRect(knobX, this.y + this.padding, 5, 8);
        graphics.setColor(0);
        if(this.selected) {
            graphics.setColor(16711680);
        }

        graphics.drawRect(knobX, this.y + this.padding, 5, 8);
        graphics.setFont(this.font);
        graphics.drawChar('1', this.x + this.padding + this.tickSpacing, this.y + 10 + this.padding, 0);
        graphics.drawChar('5', this.x + this.tickSpacing * 5 + this.padding - 2, this.y + 10 + this.padding, 0);
        graphics.drawString("10", this.x + this.trackWidth - this.font.stringWidth("10") + this.padding, this.y + 10 + this.padding, 0);
    }

    public final void handleKey(int keyCode, int action) {
        if(action == Canvas.RIGHT) {
            // A right action stops at 10 and a left action stops at 1; any other action leaves the
            // value unchanged but still marks the item dirty.
            this.value = this.value == 10?this.value:this.value + 1;
        } else if(action == Canvas.LEFT) {
            this.value = this.value == 1?this.value:this.value - 1;
        }

        this.dirty = true;
    }

    public final void toggleSelected() {
        this.selected = !this.selected;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cs");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
