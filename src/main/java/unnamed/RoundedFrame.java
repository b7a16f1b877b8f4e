/*
 * Paints a frame as four stacked rounded rectangles, each inset further with smaller corners: an
 * outer border, a one-pixel inner ring, a fill in fillColor, and a bar at barTop with barHeight,
 * inset 5 pixels from each side. The colours and bar geometry come from FrameBox.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RoundedFrame extends FrameBox {

    static {
        CalraRel.classLoaded("k");
    }

    public RoundedFrame(int frameWidth, int frameHeight, int insetX, int insetY) {
        super(frameWidth, frameHeight, insetX, insetY);
    }

    public final void paint(Graphics graphics) {

        graphics.setColor(9186992);
        graphics.fillRoundRect(this.x, this.y, this.width, this.height, 16, 16);
        graphics.setColor(16777215);
        graphics.fillRoundRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2, 12, 12);
        graphics.setColor(this.fillColor);
        graphics.fillRoundRect(this.x + 3, this.y + 3, this.width - 6, this.height - 6, 8, 8);
        graphics.setColor(this.barColor);
        graphics.fillRoundRect(this.x + 5, this.y + this.barTop, this.width - 10, this.barHeight, 12, 12);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("k");
    }

    public static void staticSuperCleaningRoutine() {}
}
