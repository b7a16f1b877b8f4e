/*
 * Lays out a screen as three stacked bands: a title bar as tall as a bold medium font plus 6
 * pixels, the content below it, and the Menu bar pinned to the bottom. The content gets whatever
 * height is left, so changing either font shifts it. paint draws the bands from top to bottom and
 * draws the Menu last. Keys go either to the Menu or to the content, and tick reports whether
 * either of them needs a repaint.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A titled screen: title bar, a scrolling content list and the commands soft-key bar at the
 * bottom.
 */
public class FormScreen extends BaseScreen {
    public FormContent content;
    public Menu commands;
    private String title;
    /** Colour table {dark, mid, light}: the title bar is dark, its underline light. */
    private int[] colors;
    private Font titleFont;
    private int titleHeight;
    /** False until the screen has been cleared after becoming active. */
    private boolean cleared;

    static {
        CalraRel.classLoaded("ak");
    }

    public FormScreen(String title, boolean listMode) {
        this(title, listMode, false, null);
    }

    public FormScreen(String title, boolean listMode, boolean includeSpace) {
        this(title, listMode, includeSpace, null);
    }

    /**
     * listMode makes the content a SelectableList; null colors means Constants.colorsDefault.
     */
    public FormScreen(String title, boolean listMode, boolean includeSpace, int[] colors) {
        this.title = title;
        this.colors = colors != null ? colors : Constants.colorsDefault;
        this.titleFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        // The 6 extra pixels leave room for the title text drawn at y=2 and for the 2-pixel
        // underline at the bottom of the bar.
        this.titleHeight = this.titleFont.getHeight() + 6;
        this.commands = new Menu(this.width);
        // width and height are inherited and are read here, so they must already hold the screen
        // size when this constructor runs.
        this.commands.setPosition(0, this.height - this.commands.getHeight());
        // Lets the menu ask this screen to redraw when its popup opens, closes or moves.
        this.commands.setScreen(this);
        // Example: a height of 320 with a 24-pixel title bar and an 18-pixel menu leaves 278
        // pixels for the content.
        int contentHeight = this.height - this.titleHeight - this.commands.getHeight();
        if (listMode) {
            this.content = new SelectableList(this.width, contentHeight);
        } else {
            this.content = new FormContent(this.width, contentHeight, includeSpace);
        }
        this.content.setPosition(0, this.titleHeight);
    }

    public void paint(Graphics g) {
        // The white clear runs once per showing, because onShow resets the flag; later paints draw
        // over the previous frame without clearing it.
        if (!this.cleared) {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, this.width, this.height);
            this.cleared = true;
        }
        g.setColor(this.colors[0]);
        g.fillRect(0, 0, this.width, this.titleHeight);
        g.setColor(this.colors[2]);
        g.fillRect(0, this.titleHeight - 2, this.width, 2);
        g.setColor(0xFFFFFF);
        g.setFont(this.titleFont);
        g.drawString(this.title, this.width / 2, 2, Graphics.TOP | Graphics.HCENTER);
        this.content.paint(g);
        // Painted after the content so that an open popup, which Menu draws above its bar, lands
        // on top of the content.
        this.commands.paint(g);
    }

    /**
     * The light colour of the colour table.
     */
    public int getDefaultColor() {
        return this.colors[2];
    }

    public boolean tick() {
        // The non-short-circuit | makes both tick calls run every time; either one needing a
        // repaint makes the screen need one.
        return this.content.tick() | this.commands.tick();
    }

    /**
     * Soft keys, and every key while the popup is open, go to the commands; the rest go to the
     * content.
     */
    public void handleKey(int keyCode, int action) {
        // opened is read before the key is passed on, so the soft key that closes the popup is
        // still routed to the menu.
        if (this.commands.opened || keyCode == -6 || keyCode == -7) {
            this.commands.handleKey(keyCode, action);
            if (!this.commands.opened) {
                // Redraws what the popup covered.
                this.content.refresh();
            }
        } else {
            this.content.handleKey(keyCode, action);
        }
        // Redraws after every key, whether or not anything changed.
        this.refreshScreen();
    }

    protected void onShow() {
        // Forces the full clear on the next paint and marks both children dirty, so the next tick
        // reports a repaint.
        this.cleared = false;
        this.content.refresh();
        this.commands.refresh();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ak");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
