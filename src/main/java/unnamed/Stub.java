package unnamed;

import calrarel.CalraRel;

/**
 * Holds no state. The constructor ignores its host argument.
 */
final class Stub {
    static {
        CalraRel.classLoaded("cq");
    }

    Stub(Host host) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
