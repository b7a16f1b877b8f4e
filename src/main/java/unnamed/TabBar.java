/*
 * Item that lays tabs out left to right and scrolls the row horizontally through offset. Each tab
 * is as wide as its icon, or as its name capped at half the bar, plus 8 pixels. A key press moves
 * selectedIndex with wrap-around; onHighlight then clears that tab's unread mark and adjusts
 * offset, and only after that is the listener told. tick drives the blinking of unread tabs and
 * reports whether a repaint is due, and paint draws every tab from the scrolled position.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Row of tabs along the top. LEFT/RIGHT (game action 2/5) select the previous/next tab, clear its
 * unread mark and tell the listener the id of the tab now selected. Unread tabs blink.
 */
public class TabBar extends Item {
    /**
     * The order of tabs here is the display order, and selectedIndex indexes into it.
     */
    public ObjectList entries = new ObjectList();
    public int selectedIndex;
    private CommandListener2 listener;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Pixels the row is scrolled left; paint places tabs starting from x - offset.
     */
    private int offset;
    /**
     * Counts ticks up to 5 while some tab is unread; blinkOn flips each time the count wraps.
     */
    private int blinkCounter;
    private boolean blinkOn;

    static {
        CalraRel.classLoaded("ag");
    }

    public TabBar(int width) {
        this.width = width;
    }

    public void setListener(CommandListener2 listener) {
        this.listener = listener;
    }

    /**
     * Adds a tab at the end. A tab without an icon is added only if no tab has the user's id;
     * returns whether a tab was added. isModerator marks a room the user moderates.
     */
    public boolean addTab(User user, Image icon, boolean isModerator) {
        // A tab with an icon is always added, so several tabs may share an id.
        if (icon == null && this.indexOf(user.id) != -1) {
            return false;
        }
        this.entries.add(new Tab(user, icon, isModerator));
        this.dirty = true;
        return true;
    }

    public int indexOf(String id) {
        for (int i = 0; i < this.entries.count; i++) {
            // Linear scan in which the first matching tab wins; every tab id must be non-null.
            if (((Tab) this.entries.get(i)).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public String getSelectedId() {
        return this.getTabId(this.selectedIndex);
    }

    public String getTabId(int index) {
        // There is no bounds check here, so the index must name an existing entry.
        return ((Tab) this.entries.get(index)).id;
    }

    public int getHeight() {
        int height = this.font.getHeight();
        for (int i = 0; i < this.entries.count; i++) {
            Tab tab = (Tab) this.entries.get(i);
            if (tab.icon != null && tab.icon.getHeight() > height) {
                height = tab.icon.getHeight();
            }
        }
        // The tallest icon sets the height of the whole row, never less than the font height, plus
        // 6 pixels.
        return height + 6;
    }

    private int tabWidth(Tab tab) {
        if (tab.icon != null) {
            return tab.icon.getWidth() + 8;
        }
        // Example: a bar width of 176 and a name 120 pixels wide give min(120, 88) + 8 = 96.
        return Math.min(this.font.stringWidth(tab.name), this.width / 2) + 8;
    }

    /**
     * Called after tabs are marked unread or the selection moved: scrolls the row so the selected
     * tab shows and asks for a repaint.
     */
    public void onHighlight() {
        // Guards against an empty list, e.g. index 0 left by onTabRemoved after the last tab was
        // removed.
        if (this.selectedIndex < this.entries.count) {
            ((Tab) this.entries.get(this.selectedIndex)).unread = false;
        }
        int left = 0;
        for (int i = 0; i < this.selectedIndex && i < this.entries.count; i++) {
            left += this.tabWidth((Tab) this.entries.get(i));
        }
        // left and right are the selected tab's edges in unscrolled row coordinates.
        int right = this.selectedIndex < this.entries.count ? left + this.tabWidth((Tab) this.entries.get(this.selectedIndex)) : left;
        // Scrolls right just enough to show the tab's right edge; the left-edge test then wins if
        // the tab is wider than the bar. Example: width 176, tabs 96 wide, index 2: left 192,
        // right 288, offset becomes 112, and the tab is drawn from x + 80 to x + 176.
        if (right - this.offset > this.width) {
            this.offset = right - this.width;
        }
        if (left < this.offset) {
            this.offset = left;
        }
        this.dirty = true;
    }

    /**
     * Called after an entry was removed: keeps the selection on an existing tab.
     */
    public void onTabRemoved() {
        // Clamps to the last tab, and to 0 when the list is empty, before scrolling again.
        if (this.selectedIndex >= this.entries.count) {
            this.selectedIndex = this.entries.count - 1;
        }
        if (this.selectedIndex < 0) {
            this.selectedIndex = 0;
        }
        this.onHighlight();
    }

    public void handleKey(int keyCode, int action) {
        int count = this.entries.count;
        if (count == 0 || (action != Canvas.LEFT && action != Canvas.RIGHT)) {
            return;
        }
        // Adding count - 1 steps back without a negative remainder: with 3 tabs, LEFT from 0 gives
        // (0 + 2) % 3 = 2, and RIGHT from 2 gives 0.
        this.selectedIndex = (this.selectedIndex + (action == Canvas.LEFT ? count - 1 : 1)) % count;
        this.onHighlight();
        // The listener hears of the change only after the selection and scroll are updated, with
        // this bar as the source and the new tab's id.
        if (this.listener != null) {
            this.listener.commandAction(this, this.getSelectedId());
        }
    }

    public boolean tick() {
        // Only whether some tab is unread matters; the loop stops at the first one, so the counter
        // advances once per tick.
        for (int i = 0; i < this.entries.count; i++) {
            if (((Tab) this.entries.get(i)).unread) {
                this.blinkCounter = (this.blinkCounter + 1) % 5;
                if (this.blinkCounter == 0) {
                    this.blinkOn = !this.blinkOn;
                    this.dirty = true;
                }
                break;
            }
        }
        // Returns dirty whatever set it, including changes made since the last paint, so the
        // caller repaints only when needed.
        return this.dirty;
    }

    public void paint(Graphics g) {
        int height = this.getHeight();
        g.setColor(9186992);
        g.fillRect(this.x, this.y, this.width, height);
        g.setFont(this.font);
        int left = this.x - this.offset;
        for (int i = 0; i < this.entries.count; i++) {
            Tab tab = (Tab) this.entries.get(i);
            int tabWidth = this.tabWidth(tab);
            // The selected tab always gets its own color, so it never blinks.
            if (i == this.selectedIndex) {
                g.setColor(16777215);
            } else if (tab.unread && this.blinkOn) {
                g.setColor(16711680);
            } else {
                g.setColor(14916095);
            }
            g.fillRect(left + 1, this.y + 2, tabWidth - 2, height - 2);
            if (tab.icon != null) {
                g.drawImage(tab.icon, left + 4, this.y + 4, Graphics.TOP | Graphics.LEFT);
            } else {
                // The name of an unread tab is drawn in a steady color that does not follow
                // blinkOn.
                g.setColor(tab.unread ? 16711680 : 0);
                // fitLength trims the name to the tab's inner width, which tabWidth has already
                // capped.
                g.drawSubstring(tab.name, 0, this.fitLength(tab.name, tabWidth - 8), left + 4, this.y + 4, Graphics.TOP | Graphics.LEFT);
            }
            left += tabWidth;
        }
        this.dirty = false;
    }

    private int fitLength(String text, int space) {
        int length = text.length();
        // Drops one character at a time from the end until the prefix fits, and returns 0 when
        // even one character is too wide.
        while (length > 0 && this.font.substringWidth(text, 0, length) > space) {
            --length;
        }
        return length;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ag");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
