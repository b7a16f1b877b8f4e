/*
 * A list screen with four monospace medium font styles: plain, bold, italic and underlined. Each
 * entry shows the letter A rendered in its style as a one-frame sprite. fontOf maps an entry's
 * label back to its font, so its label and style arrays must stay in the same order as the
 * constructor's entries.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class FontPicker extends ListScreen {
    static {
        CalraRel.classLoaded("cx");
    }

    public FontPicker(int width) {
        super(width, true);
        add("Plain", createSample(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM)));
        add("Bold", createSample(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM)));
        add("Italic", createSample(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_ITALIC, Font.SIZE_MEDIUM)));
        add("Underlined", createSample(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM)));
    }

    /**
     * The font of the entry with this label, or null when no entry has it.
     */
    public static Font fontOf(String label) {
        // Index i in labels pairs with index i in styles. Any label not in the list, including
        // null, falls through to return null.
        String[] labels = {"Plain", "Bold", "Italic", "Underlined"};
        int[] styles = {Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_ITALIC, Font.STYLE_UNDERLINED};
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(label)) {
                return Font.getFont(Font.FACE_MONOSPACE, styles[i], Font.SIZE_MEDIUM);
            }
        }
        return null;
    }

    private static AnimatedSprite createSample(Font font) {
        Image image;
        Graphics graphics;
        (graphics = (image = Image.createImage(font.charWidth('A'), font.getHeight())).getGraphics()).setFont(font);
        graphics.drawChar('A', 0, 0, 0);
        // With one frame and the order {0}, advanceFrame never reports a change, so the sample is
        // static.
        return new AnimatedSprite(image, 1, 1, new int[]{0});
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
