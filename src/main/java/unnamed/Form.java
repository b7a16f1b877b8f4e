/*
 * Draws an optional title bar in colours[0] and places a FormContent or SelectableList below it,
 * filling the rest of the height. The list takes colours[2] as its background and colours[0] as
 * its scroll bar colour, so a Constants {dark, mid, light} table gives a dark bar over a light
 * list. Keys always go to the list, and captureKeys is then worked out again from the list's
 * state.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Pane under the tab bar: an optional title bar over its item list. A list-mode pane holds a
 * SelectableList, which sends the label of the entry picked with FIRE to the listener.
 * captureKeys is set while the selected item is selected (expanded or editing), so that it also
 * gets LEFT/RIGHT; a list-mode row is only drawn selected and captures nothing.
 */
public class Form extends Item {
    public FormContent list;
    public boolean captureKeys;
    private String title;
    /** 0: title bar, 2: background. */
    private int[] colors = new int[]{9186992, 14916095, 16777215};
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private int titleHeight;

    static {
        CalraRel.classLoaded("ab");
    }

    public Form(String title, int width, int height, boolean listMode, boolean includeSpace) {
        this(title, width, height, listMode, includeSpace, null);
    }

    public Form(String title, int width, int height, boolean listMode, boolean includeSpace, int[] colors) {
        this.title = title;
        this.width = width;
        this.height = height;
        if (colors != null) {
            this.colors = colors;
        }
        // The bar is the bold font's height plus 2 pixels above and below; with no title it takes
        // no space, and the list starts at the pane's top.
        this.titleHeight = title != null ? this.font.getHeight() + 4 : 0;
        if (listMode) {
            this.list = new SelectableList(width, height - this.titleHeight);
        } else {
            this.list = new FormContent(width, height - this.titleHeight, includeSpace);
        }
        this.list.setColor(0, this.colors[2]);
        this.list.setColor(1, this.colors[0]);
    }

    public void setListener(CommandListener2 listener) {
        this.list.setListener(listener);
    }

    public void setPosition(int x, int y) {
        super.setPosition(x, y);
        this.list.setPosition(x, y + this.titleHeight);
    }

    public boolean tick() {
        // The non-short-circuit | always runs the list's tick.
        return this.list.tick() | this.dirty;
    }

    public void paint(Graphics g) {
        if (this.title != null) {
            g.setColor(this.colors[0]);
            g.fillRect(this.x, this.y, this.width, this.titleHeight);
            g.setColor(16777215);
            g.setFont(this.font);
            g.drawString(this.title, this.x + this.width / 2, this.y + 2, Graphics.HCENTER | Graphics.TOP);
        }
        this.list.paint(g);
        this.dirty = false;
    }

    public void handleKey(int keyCode, int action) {
        this.list.handleKey(keyCode, action);
        // The size check keeps getItem from running on an empty list.
        this.captureKeys = !(this.list instanceof SelectableList) && this.list.size() > 0
                && this.list.getItem(this.list.selectedIndex).selected;
        this.dirty = true;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ab");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
