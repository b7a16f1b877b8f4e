/*
 * Lays out one chat page as a title line, a scrolling message list and an input line, and sends
 * each key to one of them. Positions come from the current title and input heights every time the
 * pane is moved or painted, so the messages always fill the space between the other two.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Page of one chat tab: a title line (titleLine), the messages and the input line for the next
 * message. UP/DOWN scroll the messages; the other keys go to the input.
 */
public class ChatPane extends Item {
    public FormContent messages;
    public TextItem titleLine;
    public TextInput input;

    static {
        CalraRel.classLoaded("ai");
    }

    public ChatPane(int width, int height) {
        this.width = width;
        this.height = height;
        this.titleLine = new TextItem("", null, width - 4, width - 4, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), null, 0);
        this.input = new TextInput((String) null, width - 20, true, 127);
        this.input.focused = true;
        // A starting height only; layout replaces it with one that also subtracts the title's
        // height.
        this.messages = new FormContent(width, height - this.input.getHeight() - 4);
    }

    public void setListener(CommandListener2 listener) {
        this.messages.setListener(listener);
    }

    public void setPosition(int x, int y) {
        super.setPosition(x, y);
        this.layout();
    }

    /**
     * The title line takes its text's height, the messages the space between it and the input.
     */
    private void layout() {
        int titleHeight = this.titleLine.getHeight();
        // Example: height 200, title 14, input 20 gives inputHeight 24, messages at y+14 with
        // height 162, and the input at y+178; input width-20 at x+10 leaves 10 pixels on each
        // side.
        int inputHeight = this.input.getHeight() + 4;
        this.titleLine.setPosition(this.x + 2, this.y);
        this.messages.setPosition(this.x, this.y + titleHeight);
        this.messages.height = this.height - titleHeight - inputHeight;
        this.input.setPosition(this.x + 10, this.y + this.height - inputHeight + 2);
    }

    public boolean tick() {
        // The non-short-circuit | makes every child's tick run even when an earlier one already
        // reported a change.
        return this.messages.tick() | this.input.tick() | this.titleLine.dirty | this.dirty;
    }

    public void paint(Graphics g) {
        // Runs on every paint so a changed title height is used before drawing; the message list
        // clears its own dirty flag in its paint.
        this.layout();
        g.setColor(16777215);
        g.fillRect(this.x, this.y, this.width, this.height);
        this.titleLine.paint(g);
        this.messages.paint(g);
        this.input.paint(g);
        this.titleLine.dirty = false;
        this.input.dirty = false;
        this.dirty = false;
    }

    public void handleKey(int keyCode, int action) {
        // FIRE reaches neither the messages nor the input, but every key still marks the pane for
        // repainting.
        if (action == Canvas.UP || action == Canvas.DOWN) {
            this.messages.handleKey(keyCode, action);
        } else if (action != Canvas.FIRE) {
            this.input.handleKey(keyCode, action);
        }
        this.dirty = true;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ai");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
