/*
 * Keeps parallel lists of labels and icons, one entry per add, and a window of visible rows that
 * follows selectedIndex. Rows are as tall as the small font plus 2 pixels, raised to fit the
 * tallest icon added. handleKey only moves selectedIndex. paint first scrolls top so the selection
 * is visible, then draws the frame, the highlight and the rows, and clears dirty.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Popup list of labels, each with an optional sprite icon. UP/DOWN move selectedIndex.
 */
public class ListScreen extends Item {
    public int selectedIndex;
    private ObjectList labels = new ObjectList();
    /**
     * Kept the same length as labels: a label added without an icon still adds a null here.
     */
    private ObjectList icons = new ObjectList();
    private boolean showIcons;
    private boolean wrap = true;
    private int visibleRows;
    private int top;
    private int rowHeight;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    static {
        CalraRel.classLoaded("ad");
    }

    /**
     * showIcons leaves a column for the entries' icons.
     */
    public ListScreen(int width, boolean showIcons) {
        this.width = width;
        this.showIcons = showIcons;
        this.rowHeight = this.font.getHeight() + 2;
    }

    public void add(String label, AnimatedSprite icon) {
        this.labels.add(label);
        this.icons.add(icon);
        // Row height only grows. Example: a font 12 pixels high gives rows of 14, and a 16-pixel
        // icon raises every row to 18.
        if (icon != null && icon.height + 2 > this.rowHeight) {
            this.rowHeight = icon.height + 2;
        }
        this.dirty = true;
    }

    /**
     * wrap: UP on the first entry goes to the last and DOWN on the last to the first. rows: how
     * many entries show at once (0 = all).
     */
    public void configure(boolean wrap, int rows) {
        this.wrap = wrap;
        this.visibleRows = rows;
    }

    public String getTextAt(int index) {
        if (index < 0 || index >= this.labels.count) {
            return null;
        }
        return (String) this.labels.get(index);
    }

    public int size() {
        return this.labels.count;
    }

    private int rows() {
        int count = this.labels.count;
        // Example: 12 entries with 8 visible rows give 8; a visibleRows of 0, or only 5 entries,
        // gives the full count.
        return this.visibleRows > 0 && this.visibleRows < count ? this.visibleRows : count;
    }

    public int getHeight() {
        // The 4 pixels cover a 2-pixel margin at the top and at the bottom.
        return this.rows() * this.rowHeight + 4;
    }

    public void handleKey(int keyCode, int action) {
        int count = this.labels.count;
        // With no entries, selectedIndex stays where it is and dirty is not set.
        if (count == 0) {
            return;
        }
        if (action == Canvas.UP) {
            if (this.selectedIndex > 0) {
                --this.selectedIndex;
            } else if (this.wrap) {
                this.selectedIndex = count - 1;
            }
        } else if (action == Canvas.DOWN) {
            if (this.selectedIndex < count - 1) {
                ++this.selectedIndex;
            } else if (this.wrap) {
                this.selectedIndex = 0;
            }
        }
        // Set for any action, including keys that moved nothing.
        this.dirty = true;
    }

    public void paint(Graphics g) {
        int rows = this.rows();
        // Scrolling happens here rather than in handleKey, on the next paint. Example: with 12
        // entries, 8 rows and top 0, moving the selection to 9 sets top to 2, so rows 2 to 9 show.
        if (this.selectedIndex < this.top) {
            this.top = this.selectedIndex;
        }
        if (this.selectedIndex >= this.top + rows) {
            this.top = this.selectedIndex - rows + 1;
        }
        int height = this.getHeight();
        g.setColor(16777215);
        g.fillRect(this.x, this.y, this.width, height);
        g.setColor(9186992);
        g.drawRect(this.x, this.y, this.width - 1, height - 1);
        g.setFont(this.font);
        int rowY = this.y + 2;
        for (int i = this.top; i < this.top + rows; i++) {
            int textX = this.x + 4;
            if (i == this.selectedIndex) {
                g.setColor(14916095);
                // The highlight is inset 2 pixels on each side and is as tall as one row.
                g.fillRect(this.x + 2, rowY, this.width - 4, this.rowHeight);
            }
            // Without showIcons, any icons present are ignored and the text starts 4 pixels in.
            if (this.showIcons) {
                AnimatedSprite icon = (AnimatedSprite) this.icons.get(i);
                if (icon != null) {
                    icon.setPosition(textX, rowY + 1);
                    icon.paint(g);
                    // The text moves right by the icon's width plus a 4-pixel gap.
                    textX += icon.getWidth() + 4;
                }
            }
            // The selected row's label gets its own colour; the other labels are drawn in black.
            g.setColor(i == this.selectedIndex ? 16711680 : 0);
            // MIDP treats anchor 0 as TOP | LEFT.
            g.drawString((String) this.labels.get(i), textX, rowY + 1, 0);
            rowY += this.rowHeight;
        }
        this.dirty = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ad");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
