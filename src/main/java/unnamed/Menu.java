/*
 * Runs the bottom bar and its popup as a small state machine keyed on opened. While closed, the
 * soft keys either send a label to the CommandListener2 or build a fresh ListScreen popup from the
 * popup labels. While open, active points at the popup or a chosen submenu, the arrows go to
 * active, and a pick closes everything before it fires. Every state change calls changed, which
 * marks the bar dirty and asks the owning screen to redraw.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Soft-key bar. The left soft key (-6) sends the left label to the listener. The right soft key
 * (-7) sends the right label or, when the menu has popup items, opens the popup. In the popup
 * UP/DOWN move, FIRE or the left soft key picks (an item with a submenu opens it; a pick in a
 * submenu sends the submenu entry's text) and the right soft key or CLEAR closes it.
 */
public class Menu extends Item {
    public boolean opened;
    private String left;
    private String right;
    private ObjectList labels = new ObjectList();
    /**
     * A parallel list: it holds the submenu, or null, for the label at the same index in labels.
     */
    private ObjectList submenus = new ObjectList();
    private ListScreen popup;
    private ListScreen active;
    private CommandListener2 listener;
    private BaseScreen screen;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

    static {
        CalraRel.classLoaded("ac");
    }

    public Menu(int width) {
        this.width = width;
        this.height = this.font.getHeight() + 4;
    }

    /**
     * Sets the left soft key label.
     */
    public void add(String label) {
        this.left = label;
        this.dirty = true;
    }

    /**
     * Sets the right soft key label.
     */
    public void addPrimary(String label) {
        this.right = label;
        this.dirty = true;
    }

    /**
     * Adds a popup item; for a label already there, replaces its submenu.
     */
    public void addItem(String label, ListScreen submenu) {
        int index = this.labels.indexOf(label);
        if (index == -1) {
            this.labels.add(label);
            this.submenus.add(submenu);
        } else {
            // Replaces the stored entry in place, so the label keeps its position in the popup
            // order.
            this.submenus.items[index] = submenu;
        }
        this.dirty = true;
    }

    public void clear() {
        this.left = null;
        this.right = null;
        // With no labels left, the right soft key fires the right label again, which is null until
        // addPrimary is called.
        this.labels = new ObjectList();
        this.submenus = new ObjectList();
        this.opened = false;
        this.dirty = true;
    }

    public void setListener(CommandListener2 listener) {
        this.listener = listener;
    }

    public void setScreen(BaseScreen screen) {
        this.screen = screen;
    }

    private void open() {
        // The popup is rebuilt on every opening, 20 pixels narrower than the bar, wrapping and
        // showing at most 8 rows, so its selection always starts at the first item.
        this.popup = new ListScreen(this.width - 20, false);
        this.popup.configure(true, 8);
        for (int i = 0; i < this.labels.count; i++) {
            // Popup entries have no icons; a label added while the popup is open appears only on
            // the next opening.
            this.popup.add((String) this.labels.get(i), (AnimatedSprite) null);
        }
        this.active = this.popup;
        this.opened = true;
        this.changed();
    }

    private void close() {
        this.opened = false;
        this.popup = null;
        this.active = null;
        this.changed();
    }

    private void changed() {
        this.dirty = true;
        if (this.screen != null) {
            // screen is null until setScreen is called; until then only the dirty flag records the
            // change.
            this.screen.refreshScreen();
        }
    }

    private void fire(String command) {
        // A null label, or no listener, makes the key do nothing.
        if (command != null && this.listener != null) {
            this.listener.commandAction(this, command);
        }
    }

    private void pick() {
        String command;
        if (this.active == this.popup) {
            // The popup row index matches the submenus index because both lists were filled in the
            // same label order.
            ListScreen submenu = (ListScreen) this.submenus.get(this.popup.selectedIndex);
            if (submenu != null) {
                // Reconfigured on every visit; the submenu is the same object each time, so it
                // keeps its selectedIndex between visits.
                submenu.configure(true, 8);
                this.active = submenu;
                this.changed();
                return;
            }
            command = this.popup.getTextAt(this.popup.selectedIndex);
        } else {
            command = this.active.getTextAt(this.active.selectedIndex);
        }
        // Closed before firing, so the listener runs with the popup already gone.
        this.close();
        this.fire(command);
    }

    public void handleKey(int keyCode, int action) {
        if (!this.opened) {
            if (keyCode == -6) {
                this.fire(this.left);
            } else if (keyCode == -7) {
                // When there are popup items, the right label is never fired; the key only opens
                // the popup.
                if (this.labels.count > 0) {
                    this.open();
                } else {
                    this.fire(this.right);
                }
            }
        } else if (action == Canvas.UP || action == Canvas.DOWN) {
            this.active.handleKey(keyCode, action);
            this.changed();
        } else if (action == Canvas.FIRE || keyCode == -6) {
            this.pick();
        } else if (keyCode == -7 || keyCode == -8) {
            this.close();
        }
    }

    public void paint(Graphics g) {
        if (this.opened) {
            // Placed 2 pixels in from the bar's right edge with its bottom on the bar's top, so it
            // covers the content above the bar.
            this.active.setPosition(this.x + this.width - this.active.width - 2, this.y - this.active.getHeight());
            this.active.paint(g);
        }
        g.setColor(9186992);
        g.fillRect(this.x, this.y, this.width, this.height);
        g.setColor(16777215);
        g.setFont(this.font);
        String leftLabel = this.opened ? "Select" : this.left;
        // While closed, the right key shows "Menu" whenever popup items exist, which matches what
        // handleKey does with that key.
        String rightLabel = this.opened ? "Close" : this.labels.count > 0 ? "Menu" : this.right;
        if (leftLabel != null) {
            g.drawString(leftLabel, this.x + 2, this.y + 2, Graphics.TOP | Graphics.LEFT);
        }
        if (rightLabel != null) {
            g.drawString(rightLabel, this.x + this.width - 2, this.y + 2, Graphics.TOP | Graphics.RIGHT);
        }
        this.dirty = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ac");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
