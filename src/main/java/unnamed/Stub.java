/*
 * An empty class whose constructor takes a Buzzme host and stores nothing; loading the class only
 * registers it with CalraRel.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import calrarel.CalraRel;

final class Stub {
    static {
        CalraRel.classLoaded("cq");
    }

    Stub(Buzzme host) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
