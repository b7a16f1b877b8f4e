/*
 * ChoiceGroup labelled "Status:" whose four options are added in a fixed order at construction, so
 * their positions in the list follow the order of these calls; the static block and
 * staticClinitSuperClone both report the same tag to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Dropdown labelled "Status:" with relationship statuses.
 */
public final class RelationshipOption extends ChoiceGroup {
    static {
        CalraRel.classLoaded("br");
    }

    public RelationshipOption(int width) {
        super("Status:", width);
        this.addOption("Single");
        this.addOption("Pacaran");
        this.addOption("Menikah");
        this.addOption("Cerai");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("br");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
