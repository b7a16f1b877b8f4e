/*
 * Keeps objects in a public array that grows to twice the count plus 10 when it is full. get,
 * remove and toArray work on the first count slots, and indexOf compares with equals, matching
 * null to null.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Growable array of objects; items[0..count-1] hold the elements.
 */
public final class ObjectList {
    public Object[] items = new Object[10];
    public int count;

    static {
        CalraRel.classLoaded("bw");
    }

    public final void add(Object item) {
        if (this.count == this.items.length) {
            // Example: starting at 10 slots, the eleventh add grows the array to 30.
            Object[] grown = new Object[this.count * 2 + 10];
            System.arraycopy(this.items, 0, grown, 0, this.count);
            this.items = grown;
        }
        this.items[this.count++] = item;
    }

    public final Object get(int index) {
        // Only the upper bound is checked; a negative index fails at the array access instead.
        if (index >= this.count) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return this.items[index];
    }

    public final boolean contains(Object item) {
        return this.indexOf(item) >= 0;
    }

    public final int indexOf(Object item) {
        for (int i = 0; i < this.count; i++) {
            // equals is called on the argument, not on the stored item, so a null slot never
            // throws.
            if (item == null ? this.items[i] == null : item.equals(this.items[i])) {
                return i;
            }
        }
        return -1;
    }

    public final void remove(int index) {
        if (index >= this.count) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        this.count--;
        // Shifts the later elements down by one. Example: with count 5, removing index 1 moves
        // items 2 to 4 into slots 1 to 3.
        System.arraycopy(this.items, index + 1, this.items, index, this.count - index);
        // Clears the vacated last slot so the list no longer holds that reference.
        this.items[this.count] = null;
    }

    public final Object[] toArray() {
        return this.toArray(new Object[this.count]);
    }

    /**
     * Copies the elements into the given array, which must hold at least count elements.
     */
    public final Object[] toArray(Object[] array) {
        // Returns the same array that was passed in, not a copy.
        System.arraycopy(this.items, 0, array, 0, this.count);
        return array;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
