/*
 * Builds one list entry per colour name, each with a 10 x 10 swatch filled in that colour, and
 * maps a picked label back to its RGB value. NAMES and COLORS are parallel arrays, so entry i
 * pairs NAMES[i] with COLORS[i].
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Text colour picker of the chat menu: each entry is a colour name with a swatch.
 */
public final class ColorPanel extends ListScreen {
    private static final String[] NAMES = {"Black", "Red", "Green", "Blue", "Purple", "Orange"};
    private static final int[] COLORS = {0, 16711680, 32768, 255, 9186992, 16744448};

    static {
        CalraRel.classLoaded("af");
    }

    public ColorPanel(int width) {
        super(width, true);
        for (int i = 0; i < NAMES.length; i++) {
            // A fresh mutable image per entry, filled completely by the fillRect below.
            Image swatch = Image.createImage(10, 10);
            Graphics graphics = swatch.getGraphics();
            graphics.setColor(COLORS[i]);
            graphics.fillRect(0, 0, 10, 10);
            add(NAMES[i], new AnimatedSprite(swatch, 1, 1, new int[]{0}));
        }
    }

    /**
     * The RGB value of a label of this panel, or -1 for any other text.
     */
    public static int colorOf(String label) {
        // The match is an exact, case-sensitive equals. "Black" returns 0, so callers must test
        // for -1, not 0, to detect an unknown label.
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(label)) {
                return COLORS[i];
            }
        }
        return -1;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("af");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
