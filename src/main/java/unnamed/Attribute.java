/*
 * Abstract source of an int style value, with a nullable Integer slot where a computed result can
 * be kept.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Style value computed on demand; ItemData caches it in cachedValue.
 */
public abstract class Attribute {
    public Integer cachedValue;

    static {
        CalraRel.classLoaded("bv");
    }

    public abstract int getValue();

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
