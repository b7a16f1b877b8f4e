/*
 * Abstract base that holds only a public weight field, zero by default, plus the class-load hooks.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class Widget2 {
    public int weight = 0;

    static {
        CalraRel.classLoaded("ix");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ix");
    }

    public static void staticSuperCleaningRoutine() {}
}
