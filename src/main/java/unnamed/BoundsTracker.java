/*
 * Grows a bounding box to cover each rectangle passed to include, keeping its min and max corners,
 * and sets the dirty flag whenever include is called.
 */
package unnamed;

import calrarel.CalraRel;

public final class BoundsTracker {
    /**
     * The minimums start high and the maximums start low, so the first include with coordinates
     * between those bounds replaces all four edges.
     */
    int minX = 9186992;
    int minY = 9186992;
    int maxX = -8397476;
    int maxY = -8397476;
    boolean dirty;

    static {
        CalraRel.classLoaded("cz");
    }

    public final void include(int x, int y, int width, int height) {
        if (x < this.minX) {
            this.minX = x;
        }

        if (y < this.minY) {
            this.minY = y;
        }

        if (x + width > this.maxX) {
            this.maxX = x + width;
        }

        if (y + height > this.maxY) {
            this.maxY = y + height;
        }

        this.dirty = true;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
