/*
 * Item that wraps its text once at construction and, through repeated advance calls, draws only
 * the first shown characters of the wrapped lines inside a filled, outlined rounded box.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Speech bubble that reveals its wrapped text one character per advance.
 */
public final class TextBubble extends Item {
    private String[] lines;
    private Font font;
    private int shown;
    private int total;

    static {
        CalraRel.classLoaded("bi");
    }

    public TextBubble(int width, String text) {
        this.width = width;
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        lines = TextWrapper2.wrap(text, font, width - 10, width - 10);
        for (int i = 0; i < lines.length; i++) {
            // total counts only the characters in the wrapped lines, so advance stops exactly when
            // the last drawn line is complete.
            total += lines[i].length();
        }
        height = lines.length * font.getHeight() + 8;
    }

    /**
     * Returns true while there is more text to reveal.
     */
    public final boolean advance() {
        // Once everything is shown it returns false without marking the item dirty.
        if (shown >= total) {
            return false;
        }
        shown++;
        dirty = true;
        return true;
    }

    public final void paint(Graphics g) {
        g.setColor(16777215);
        g.fillRoundRect(x, y, width, height, 12, 12);
        g.setColor(9186992);
        g.drawRoundRect(x, y, width, height, 12, 12);
        g.setFont(font);
        // left is how many characters may still be drawn, and each line takes what it can.
        // Example: lines "Hello" and "world" with shown 7 draw "Hello" and "wo", then stop.
        int left = shown;
        int lineY = y + 4;
        for (int i = 0; i < lines.length && left > 0; i++) {
            String line = lines[i].length() > left ? lines[i].substring(0, left) : lines[i];
            g.drawString(line, x + 5, lineY, Graphics.TOP | Graphics.LEFT);
            left -= lines[i].length();
            lineY += font.getHeight();
        }
        dirty = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bi");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
