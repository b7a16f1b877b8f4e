/*
 * Builds a ChoiceGroup whose option indexes run from 0 for the lightest range to 4 for the
 * heaviest, in the order they are added.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Dropdown labelled "Weight:" with five weight ranges.
 */
public final class WeightOption extends ChoiceGroup {
    static {
        CalraRel.classLoaded("bp");
    }

    public WeightOption(int width) {
        super("Weight:", width);
        this.addOption(" < 45 kg");
        this.addOption("45 - 55 kg");
        this.addOption("56 - 65 kg");
        this.addOption("66 - 75 kg");
        this.addOption(" > 75 kg");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
