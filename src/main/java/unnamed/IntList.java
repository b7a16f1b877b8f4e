/*
 * Stores ints in a public array that grows by a fixed step when it is full; slots at or past size
 * hold leftover values and are not elements.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Growable array of ints; data[0..size-1] hold the elements.
 */
public final class IntList {
    public int[] data;
    public int size;
    private int growth;

    static {
        CalraRel.classLoaded("bx");
    }

    public IntList(int capacity, int growth) {
        this.data = new int[capacity];
        // A growth of zero or less becomes 1, so add always makes room.
        this.growth = growth > 0 ? growth : 1;
    }

    public final void add(int value) {
        if (this.size == this.data.length) {
            // Example: with capacity 4 and growth 8, the fifth add grows the array to 12; growth
            // is linear, not doubling.
            int[] grown = new int[this.size + this.growth];
            System.arraycopy(this.data, 0, grown, 0, this.size);
            this.data = grown;
        }
        this.data[this.size++] = value;
    }

    public final int get(int index) {
        // Only the upper bound is checked here; a negative index still throws, from the array
        // access itself.
        if (index >= this.size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return this.data[index];
    }

    public final void set(int index, int value) {
        if (index >= this.size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        this.data[index] = value;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
