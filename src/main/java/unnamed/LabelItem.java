/*
 * An item whose subclasses each supply a text label through getLabel.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class LabelItem extends Item {
    static {
        CalraRel.classLoaded("cv");
    }

    public abstract String getLabel();

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
