/*
 * Builds a ChoiceGroup captioned "Height:" and fills it with five fixed ranges.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Dropdown labelled "Height:" with five height ranges.
 */
public final class HeightOption extends ChoiceGroup {
    static {
        CalraRel.classLoaded("bn");
    }

    public HeightOption(int width) {
        super("Height:", width);
        // Added from shortest to tallest; the order of these calls sets the order of the options.
        this.addOption(" < 150 cm");
        this.addOption("150 - 160 cm");
        this.addOption("161 - 170 cm");
        this.addOption("171 - 180 cm");
        this.addOption(" > 180 cm");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
