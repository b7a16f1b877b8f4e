/*
 * Draws text with an outline. The string is stamped eight times in the outline colour at offsets
 * around the position, then once in the text colour on top. The middle constructor argument is not
 * kept.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class OutlinedText extends TextRenderer {
    private int outlineColor;
    private int textColor;

    static {
        CalraRel.classLoaded("iv");
    }

    public OutlinedText(int textColor, int reserved, int outlineColor) {
        this.textColor = textColor;
        this.outlineColor = outlineColor;
    }

    public final void drawOutlinedString(String text, int textX, int textY, Graphics graphics) {
        graphics.setColor(this.outlineColor);
        // Four stamps two pixels out along the axes and four one pixel out on the diagonals fill a
        // ring around each glyph. The text itself lands at the given position, so the outline
        // reaches two pixels beyond the usual bounds.
        graphics.drawString(text, textX + 2, textY, 0);
        graphics.drawString(text, textX - 2, textY, 0);
        graphics.drawString(text, textX, textY - 2, 0);
        graphics.drawString(text, textX, textY + 2, 0);
        graphics.drawString(text, textX + 1, textY - 1, 0);
        graphics.drawString(text, textX - 1, textY - 1, 0);
        graphics.drawString(text, textX - 1, textY + 1, 0);
        graphics.drawString(text, textX + 1, textY + 1, 0);
        graphics.setColor(this.textColor);
        graphics.drawString(text, textX, textY, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("iv");
    }

    public static void staticSuperCleaningRoutine() {}
}
