package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class FontPicker extends ListScreen {
    static {
        CalraRel.classLoaded("cx");
    }

    /**
     * Each entry pairs a label with a sample glyph drawn in a proportional font.
     */
    public FontPicker(int width) {
        super(width, true);
        add("Plain", createSample(Font.getFont(32, 0, 0)));
        add("Bold", createSample(Font.getFont(32, 1, 0)));
        add("Italic", createSample(Font.getFont(32, 2, 0)));
        add("Underlined", createSample(Font.getFont(32, 4, 0)));
    }

    /**
     * The font of the entry with this label, or null when no entry has it.
     */
    public static Font fontOf(String label) {
        String[] labels = {"Plain", "Bold", "Italic", "Underlined"};
        int[] styles = {0, 1, 2, 4};
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(label)) {
                return Font.getFont(32, styles[i], 0);
            }
        }
        return null;
    }

    /**
     * The image is sized to one 'A' in the font and wrapped as a single-frame sprite, so it can
     * act as a list icon.
     */
    private static AnimatedSprite createSample(Font font) {
        Image image;
        Graphics graphics;
        (graphics = (image = Image.createImage(font.charWidth('A'), font.getHeight())).getGraphics()).setFont(font);
        graphics.drawChar('A', 0, 0, 0);
        return new AnimatedSprite(image, 1, 1, new int[]{0});
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
