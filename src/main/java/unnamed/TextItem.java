/*
 * Lays out and paints a block of word-wrapped text, optionally led by an icon, as an Item. Every
 * change of text or font goes through layout(), which rewraps the text into cached lines,
 * recomputes height and marks the item dirty. paint() draws those lines and clears the flag, using
 * either the plain color or the TextRenderer in decoration.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Wrapped text with an optional icon before it. align 1 centres the icon and the lines.
 */
public class TextItem extends Item {
    /**
     * Assigning text directly does not rewrap it; setText keeps lines and height in step.
     */
    public String text;
    public int color;
    public TextRenderer decoration;
    private Image icon;
    private int firstWidth, nextWidth;
    private Font font;
    private int align;
    private String[] lines;

    static {
        // staticClinitSuperClone below makes this same call again without reloading the class.
        CalraRel.classLoaded("at");
    }

    /**
     * The first line wraps at width and later lines at nextWidth; a null font means the default
     * font.
     */
    public TextItem(String text, Image icon, int width, int nextWidth, Font font, TextRenderer decoration, int align) {
        this.text = text;
        this.icon = icon;
        this.width = width;
        this.firstWidth = width;
        this.nextWidth = nextWidth;
        this.decoration = decoration;
        this.align = align;
        // Called last so layout sees the icon, widths and align; this.font starts null, so the
        // constructor always lays out.
        setFont(font);
    }

    public void setFont(Font font) {
        font = font != null ? font : Font.getDefaultFont();
        // Compared by identity: passing the font already in use skips the rewrap.
        if (font != this.font) {
            this.font = font;
            layout();
        }
    }

    public void setText(String text) {
        this.text = text;
        layout();
    }

    private void layout() {
        int indent = indent();
        if (text == null || text.length() == 0) {
            lines = new String[0];
        } else {
            // Both widths lose the indent: with a 16-pixel icon and align 0 the indent is 18, so a
            // width of 100 wraps the first line at 82.
            lines = TextWrapper2.wrap(text, font, firstWidth - indent, nextWidth - indent);
        }
        height = lines.length * font.getHeight();
        // The item is never shorter than its icon, even with no text.
        if (icon != null && icon.getHeight() > height) {
            height = icon.getHeight();
        }
        dirty = true;
    }

    /**
     * Text beside an icon starts 2 pixels after it, unless the item is centred.
     */
    private int indent() {
        return icon != null && align != 1 ? icon.getWidth() + 2 : 0;
    }

    public void paint(Graphics g) {
        if (icon != null) {
            // Centred: with width 100 and a 16-pixel icon the icon sits at x + 42.
            int iconX = align == 1 ? x + (width - icon.getWidth()) / 2 : x;
            g.drawImage(icon, iconX, y, Graphics.TOP | Graphics.LEFT);
        }
        g.setFont(font);
        int lineY = y;
        for (int i = 0; i < lines.length; i++) {
            int lineX = x + indent();
            if (align == 1) {
                lineX = x + (width - font.stringWidth(lines[i])) / 2;
            }
            if (decoration != null) {
                decoration.drawOutlinedString(lines[i], lineX, lineY, g);
            } else {
                g.setColor(color);
                g.drawString(lines[i], lineX, lineY, Graphics.TOP | Graphics.LEFT);
            }
            lineY += font.getHeight();
        }
        dirty = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("at");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
