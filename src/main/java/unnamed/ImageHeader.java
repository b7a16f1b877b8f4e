package unnamed;

import calrarel.CalraRel;

public final class ImageHeader {
    Form listPane;
    Form commentsPane;
    public Form commentForm;
    public Form photoPane;
    Form last;
    public Form current;
    public IntList ids = null;
    public int lineSize;
    public int width;
    public int height;
    public int page;
    public int commentCount;
    public int delay;
    public int frameIndex;
    public byte[] data = null;
    String author;
    boolean multiPage;

    static {
        CalraRel.classLoaded("v");
    }

    ImageHeader(ChatCanvas canvas) {
        // The ObjectList created here is not stored.
        new ObjectList();
        this.multiPage = false;
    }

    /**
     * Clears data, size and frame index only. Panes, ids, author, delay and multiPage keep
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
