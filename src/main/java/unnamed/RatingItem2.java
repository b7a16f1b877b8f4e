/*
 * A rating picker from zero to five, changed with the left and right keys. Each change rewrites
 * the label, resizes the grid to rating by 1 through setDimensions and marks the item dirty until
 * the next paint.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RatingItem2 extends GridItem {
    /**
     * Starts at 1, matching the 1 by 1 grid the constructor sets.
     */
    public int rating = 1;

    static {
        CalraRel.classLoaded("q");
    }

    public RatingItem2() {
        super(1, 1);
        this.selected = true;
    }

    public final void paint(Graphics graphics) {
        super.paint(graphics);
        this.dirty = false;
    }

    public final void handleKey(int keyCode, int action) {
        if (action == Canvas.LEFT) {
            // Left stops at 0 and right at 5. A key pressed at either limit changes nothing and
            // leaves dirty as it was; at 0 the grid is 0 by 1.
            if (this.rating > 0) {
                --this.rating;
                this.label.setText("Rating: " + this.rating);
                this.dirty = true;
                this.setDimensions(this.rating, 1);
            }
        } else if (action == Canvas.RIGHT && this.rating < 5) {
                ++this.rating;
                this.label.setText("Rating: " + this.rating);
                this.dirty = true;
                this.setDimensions(this.rating, 1);
            }
    }

    public final void toggleSelected() {
        selected = !selected;
    }

    public final int getHeight() {
        // The height is one rating icon plus the label and 5 pixels; it does not depend on the
        // rating.
        return Constants.getRatingIcon().getHeight() + label.getHeight() + 5;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("q");
    }

    public static void staticSuperCleaningRoutine() {}
}
