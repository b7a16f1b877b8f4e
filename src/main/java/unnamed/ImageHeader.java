package unnamed;

import calrarel.CalraRel;

public final class ImageHeader {
    ItemList2 first;
    ItemList2 second;
    public ItemList2 previousFrame;
    public ItemList2 nextFrame;
    ItemList2 last;
    public ItemList2 current;
    public IntList decoder = null;
    public int lineSize;
    public int width;
    public int height;
    public int total;
    public int repeat;
    public int delay;
    public int frameIndex;
    public byte[] data = null;
    String name;
    boolean closed;

    static {
        CalraRel.classLoaded("v");
    }

    ImageHeader(ChatCanvas canvas) {
        // The LineBuffer created here is not stored.
        new LineBuffer();
        this.closed = false;
    }

    /**
     * Clears data, size and frame index only. Frame links, decoder, name, delay and closed keep
     * their values.
     */
    public final void reset() {
        this.data = null;
        this.lineSize = 0;
        this.width = 0;
        this.height = 0;
        this.frameIndex = 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("v");
    }

    public static void staticSuperCleaningRoutine() {}
}
