/*
 * TextInput that is always editable and sized for several lines. Its height is set from rows, so
 * that the box in TextInput.paint holds rows lines of the input font plus margins.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Text input whose box shows several wrapped lines.
 */
public final class TextArea extends TextInput {

    static {
        CalraRel.classLoaded("bk");
    }

    public TextArea(String label, int width, int rows, int maxLength) {
        super(label, width, true, maxLength);
        this.rows = rows;
        height = (label != null ? font.getBaselinePosition() + 6 : 0) + rows * inputFont.getHeight() + 6;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
