/*
 * T9InputField with a label, a bordered box and an editable flag that gates key handling. paint
 * draws the inherited part first, then the box, then either one line or the wrapped text. It keeps
 * the last rows lines in view and, within each line, its right end. The clip is narrowed to the
 * box while drawing and restored afterwards. applyInput makes text set from elsewhere count as a
 * change.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Labelled text field typed by multi-tap. Keys edit it only while editable.
 */
public class TextInput extends T9InputField {
    public boolean editable;
    protected String title;
    protected BaseScreen previousScreen;
    /**
     * Text lines shown in the box; the last lines are shown when the text is longer.
     */
    protected int rows = 1;

    static {
        CalraRel.classLoaded("bj");
    }

    public TextInput(String label, int width, boolean editable, int maxLength) {
        super(label, width);
        this.title = label;
        this.editable = editable;
        this.maxLength = maxLength;
    }

    public void handleKey(int keyCode, int action) {
        // A non-editable field ignores every key, so its text changes only through setText or
        // applyInput.
        if (editable) {
            super.handleKey(keyCode, action);
        }
    }

    /**
     * Sets the text from an outside editor and marks the field changed.
     */
    public void applyInput(String value) {
        setText(value);
        changed = true;
    }

    /**
     * Draws the label, then a box with the text; the cursor is always after the last character.
     */
    public void paint(Graphics g) {
        super.paint(g);
        // With a label, the box starts below the label's baseline plus 6 pixels; without one, it
        // starts at y.
        int top = label != null ? y + font.getBaselinePosition() + 6 : y;
        int boxHeight = y + height - top - 2;
        // The usable text width inside the box: the width minus padding on both sides and minus
        // barWidth.
        int inner = width - 2 * padding - barWidth;
        g.setColor(16777215);
        g.fillRect(x, top, width, boxHeight);
        g.setColor(focused ? highlightColor : 9186992);
        g.drawRect(x, top, width, boxHeight);

        // Only multi-row fields wrap; a single row keeps the text as one line and shifts it
        // sideways instead.
        String[] lines = rows > 1 ? TextWrapper2.wrap(text, inputFont, inner, inner) : new String[] { text };
        // The caller's clip is saved so it can be restored after drawing inside the narrower box
        // clip.
        int clipX = g.getClipX(), clipY = g.getClipY(), clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
        g.clipRect(x + 1, top + 1, width - 1, boxHeight - 1);
        g.setFont(inputFont);
        g.setColor(editable ? textColor : 8421504);
        int lineY = top + 2;
        for (int i = Math.max(0, lines.length - rows); i < lines.length; i++) {
            int lineWidth = inputFont.stringWidth(lines[i]);
            // A line wider than the box shows its end, where the cursor is.
            int lineX = x + padding - Math.max(0, lineWidth - inner);
            g.drawString(lines[i], lineX, lineY, Graphics.TOP | Graphics.LEFT);
            if (i == lines.length - 1 && focused && cursorVisible && editable) {
                g.drawLine(lineX + lineWidth, lineY, lineX + lineWidth, lineY + inputFont.getHeight() - 1);
            }
            lineY += inputFont.getHeight();
        }
        // Restoring the clip keeps later items from being cut to this box.
        g.setClip(clipX, clipY, clipWidth, clipHeight);
        if (focused && editable && label != null) {
            paintMode(x + width - 2, y, g);
        }
        dirty = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
