/*
 * Stacks items vertically, with spacing pixels before each one, inside a window scrolled by scroll
 * pixels. The positions are worked out again from the item heights on every move and paint, so
 * items may change height freely. updateFocus keeps selectedIndex and the items' focused flags
 * consistent after every change to the list. move and scrollToSelected adjust the scroll, and
 * clampScroll keeps it between 0 and content height minus window height.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Vertical list of items in a width x height window. UP/DOWN move the selection over the items
 * that are not nonSelectable and scroll so the selected item stays in view; FIRE toggles the
 * selected item. While the selected item is selected (expanded or editing) it gets every key
 * but FIRE.
 */
public class FormContent extends Item {
    public ObjectList items = new ObjectList();
    public int selectedIndex;
    public CommandListener2 listener;
    /** 0: background, 1: scroll bar. */
    private int[] colors = new int[]{16777215, 9186992};
    private int spacing;
    private int scroll;

    static {
        CalraRel.classLoaded("aa");
    }

    public FormContent(int width, int height) {
        this(width, height, false);
    }

    /**
     * includeSpace puts a wider gap between the items.
     */
    public FormContent(int width, int height, boolean includeSpace) {
        this.width = width;
        this.height = height;
        this.spacing = includeSpace ? 6 : 2;
    }

    public void add(Item item) {
        this.items.add(item);
        this.updateFocus();
    }

    public Item getItem(int index) {
        return (Item) this.items.get(index);
    }

    public void set(int index, Item item) {
        this.getItem(index);
        // Writes into the backing array directly, so index must already hold an item; focus is
        // then given out again because the new item may be nonSelectable.
        this.items.items[index] = item;
        this.updateFocus();
    }

    public void clear() {
        // A fresh list instead of emptying the old one; selection and scroll go back to the top.
        this.items = new ObjectList();
        this.selectedIndex = 0;
        this.scroll = 0;
        this.dirty = true;
    }

    public int size() {
        return this.items.count;
    }

    public void remove(int index) {
        this.items.remove(index);
        // Keeps the same item selected when an earlier one goes. If the selected item itself is
        // removed, the item that moves into its index takes the selection.
        if (index < this.selectedIndex) {
            --this.selectedIndex;
        }
        this.updateFocus();
        this.clampScroll();
    }

    /**
     * Drops the oldest items until at most count are left.
     */
    public void trimTo(int count) {
        while (this.items.count > count) {
            // Each remove(0) moves the selection up by one, so the item that was selected stays
            // selected while it is still in the list.
            this.remove(0);
        }
    }

    public void scrollToEnd() {
        this.selectedIndex = this.items.count - 1;
        this.updateFocus();
        // itemTop(count) is the full content height, including the trailing gap. Example: spacing
        // 2, three items of 20 and a window of 50 gives 68 - 50 = 18; an empty list ends at scroll
        // 0.
        this.scroll = this.itemTop(this.items.count) - this.height;
        this.clampScroll();
    }

    public void setListener(CommandListener2 listener) {
        this.listener = listener;
    }

    public void setColor(int index, int color) {
        this.colors[index] = color;
        this.dirty = true;
    }

    /**
     * Keeps selectedIndex on a selectable item where there is one, and focused on it alone.
     */
    private void updateFocus() {
        int count = this.items.count;
        if (this.selectedIndex >= count) {
            this.selectedIndex = count - 1;
        }
        if (this.selectedIndex < 0) {
            this.selectedIndex = 0;
        }
        // Searches forward first, then backward. If every item is nonSelectable the index stays
        // where it is and no item is focused.
        if (count > 0 && this.getItem(this.selectedIndex).nonSelectable) {
            int next = this.findSelectable(this.selectedIndex, 1);
            if (next == -1) {
                next = this.findSelectable(this.selectedIndex, -1);
            }
            if (next != -1) {
                this.selectedIndex = next;
            }
        }
        for (int i = 0; i < count; i++) {
            Item item = this.getItem(i);
            boolean focus = i == this.selectedIndex && !item.nonSelectable;
            // Only items whose focus changes are marked dirty.
            if (item.focused != focus) {
                item.focused = focus;
                item.dirty = true;
            }
        }
        this.dirty = true;
    }

    private int findSelectable(int from, int step) {
        // Starts one step past from, so from itself is never returned.
        for (int i = from + step; i >= 0 && i < this.items.count; i += step) {
            if (!this.getItem(i).nonSelectable) {
                return i;
            }
        }
        return -1;
    }

    private int itemTop(int index) {
        // Offset from the top of the content, not from the screen. The loop costs time in
        // proportion to index and runs on every key.
        int top = this.spacing;
        for (int i = 0; i < index; i++) {
            top += this.getItem(i).getHeight() + this.spacing;
        }
        return top;
    }

    private void clampScroll() {
        // Negative when the content is shorter than the window, which leaves scroll at 0.
        int max = this.itemTop(this.items.count) - this.height;
        if (this.scroll > max) {
            this.scroll = max;
        }
        if (this.scroll < 0) {
            this.scroll = 0;
        }
    }

    void scrollToSelected() {
        // Includes one gap above and one below the item, so it is not shown touching the window's
        // edge.
        int top = this.itemTop(this.selectedIndex) - this.spacing;
        int bottom = top + this.getItem(this.selectedIndex).getHeight() + 2 * this.spacing;
        if (bottom - this.scroll > this.height) {
            this.scroll = bottom - this.height;
        }
        if (top < this.scroll) {
            this.scroll = top;
        }
        this.clampScroll();
    }

    /**
     * UP/DOWN first scroll through a selected item taller than the window, then move to the
     * previous/next selectable item.
     */
    private void move(int step) {
        int count = this.items.count;
        int top = this.itemTop(this.selectedIndex);
        int bottom = top + this.getItem(this.selectedIndex).getHeight();
        // Example: window 100, selected item at top 10 with height 250, scroll 0. Each DOWN
        // scrolls 50 until scroll is capped at 260 - 100 = 160, and the next DOWN moves on to the
        // following item.
        int page = this.height / 2;
        if (step > 0 && bottom - this.scroll > this.height) {
            this.scroll += page;
        } else if (step < 0 && top < this.scroll) {
            this.scroll -= page;
        } else {
            int next = this.findSelectable(this.selectedIndex, step);
            if (next == -1) {
                return;
            }
            this.selectedIndex = next;
            this.updateFocus();
            this.scrollToSelected();
            return;
        }
        if (step > 0 && this.scroll > bottom - this.height) {
            this.scroll = bottom - this.height;
        }
        if (step < 0 && this.scroll < top) {
            this.scroll = top;
        }
        this.clampScroll();
    }

    public void handleKey(int keyCode, int action) {
        if (this.items.count == 0) {
            return;
        }
        Item item = this.getItem(this.selectedIndex);
        this.dirty = true;
        // A selected item gets every key, including UP/DOWN; only FIRE, which toggles it off
        // again, is handled here.
        if (item.selected) {
            if (action == Canvas.FIRE) {
                item.toggleSelected();
            } else {
                item.handleKey(keyCode, action);
            }
            // An expanding item may grow past the window.
            this.scrollToSelected();
        } else if (action == Canvas.UP) {
            this.move(-1);
        } else if (action == Canvas.DOWN) {
            this.move(1);
        } else if (action == Canvas.FIRE) {
            // FIRE on a nonSelectable item does nothing.
            if (!item.nonSelectable) {
                item.toggleSelected();
                this.scrollToSelected();
            }
        } else {
            // Other keys, such as LEFT/RIGHT or digits, go to the selected item even when it is
            // not selected.
            item.handleKey(keyCode, action);
        }
    }

    public boolean tick() {
        boolean result = this.dirty;
        for (int i = 0; i < this.items.count; i++) {
            result |= this.getItem(i).tick();
        }
        return result;
    }

    public void paint(Graphics g) {
        // The caller's clip is saved and restored at the end, so the clip to the window does not
        // leak into later drawing.
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(this.x, this.y, this.width, this.height);
        g.setColor(this.colors[0]);
        g.fillRect(this.x, this.y, this.width, this.height);
        int top = this.y + this.spacing - this.scroll;
        for (int i = 0; i < this.items.count; i++) {
            Item item = this.getItem(i);
            int itemHeight = item.getHeight();
            // Every item is placed on each paint, but only those overlapping the window are drawn;
            // all of them have their dirty flag cleared.
            item.setPosition(this.x + 10, top);
            if (top + itemHeight > this.y && top < this.y + this.height) {
                item.paint(g);
            }
            item.dirty = false;
            top += itemHeight + this.spacing;
        }
        // Content height, including the trailing gap.
        int total = top + this.scroll - this.y;
        if (total > this.height) {
            // scroll bar along the right edge
            g.setColor(this.colors[1]);
            // Example: window 100, content 300, scroll 150 gives a bar from y+50 that is 33 pixels
            // long.
            g.fillRect(this.x + this.width - 3, this.y + this.scroll * this.height / total, 2, this.height * this.height / total);
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
        this.dirty = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("aa");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
