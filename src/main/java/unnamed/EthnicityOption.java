/*
 * Choice group with a fixed set of seven options, in the order they are added.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Dropdown labelled "Ethnicity:".
 */
public final class EthnicityOption extends ChoiceGroup {
    static {
        CalraRel.classLoaded("bq");
    }

    public EthnicityOption(int width) {
        super("Ethnicity:", width);
        this.addOption("Jawa");
        this.addOption("Sunda");
        this.addOption("Batak");
        this.addOption("Minang");
        this.addOption("Bugis");
        this.addOption("Tionghoa");
        this.addOption("Lainnya");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
