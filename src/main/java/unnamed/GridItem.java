/*
 * Sizes and draws a rating block: a small monospace label, a 5-pixel gap, then a grid of the
 * shared rating icon, rows high and columns wide. setDimensions recomputes the box and marks it
 * dirty. paint moves the label to the item's corner each time it draws.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * A "Rating: n" label above a grid of rating icons, columns wide and rows high.
 */
public class GridItem extends Item {
    public TextItem label;
    protected int columns, rows;

    static {
        CalraRel.classLoaded("az");
    }

    public GridItem(int columns, int rows) {
        // The label shows the column count given at construction and is not rebuilt by later
        // setDimensions calls.
        label = new TextItem("Rating: " + columns, null, 100, 100, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL), null, 0);
        setDimensions(columns, rows);
    }

    public void setDimensions(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        Image icon = Constants.getRatingIcon();
        width = label.getWidth();
        height = label.getHeight() + 5;
        // Without an icon the box is only the label plus the gap, and paint draws no grid.
        if (icon != null) {
            // Example: 5 columns of a 12-pixel icon give a width of 60, unless the label is wider.
            width = Math.max(width, columns * icon.getWidth());
            height += rows * icon.getHeight();
        }
        dirty = true;
    }

    public void paint(Graphics g) {
        label.setPosition(x, y);
        label.paint(g);
        Image icon = Constants.getRatingIcon();
        int top = y + label.getHeight() + 5;
        for (int row = 0; icon != null && row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                g.drawImage(icon, x + column * icon.getWidth(), top + row * icon.getHeight(), Graphics.TOP | Graphics.LEFT);
            }
        }
        if (focused) {
            g.setColor(9186992);
            // The outline starts 2 pixels above and left of the box and ends 1 pixel past its
            // right and bottom edges.
            g.drawRect(x - 2, y - 2, width + 3, height + 3);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("az");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
