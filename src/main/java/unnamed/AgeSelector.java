/*
 * A choice group labelled "Age:" whose five age-range options are added in ascending order,
 * starting with under 14 and ending with over 40.
 */
package unnamed;

import calrarel.CalraRel;

public final class AgeSelector extends ChoiceGroup {
    static {
        CalraRel.classLoaded("cy");
    }

    public AgeSelector(int width) {
        super("Age:", width);
        this.addOption(" < 14");
        this.addOption("14 - 21");
        this.addOption("22 - 30");
        this.addOption("31 - 40");
        this.addOption(" > 40");
    }

    /**
     * Repeats the static initializer's registration call with the same key.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
