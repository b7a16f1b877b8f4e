/*
 * Splits one image into a grid of equal frames and records each frame's top-left corner, indexed
 * row by row.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Cuts an image into equal frames, numbered left to right, then top to bottom.
 */
public final class SpriteSheet {
    public Image image;
    public int[] frameOrder, frameX, frameY;
    public int currentFrame, frameWidth, frameHeight, drawX, drawY;

    static {
        CalraRel.classLoaded("bh");
    }

    public SpriteSheet(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        // Integer division drops any partial frame at the right or bottom edge. Example: a 64x32
        // image with 16x16 frames gives 4 columns and 8 frames, and frame 5 starts at (16, 16).
        int columns = image.getWidth() / frameWidth;
        int count = columns * (image.getHeight() / frameHeight);
        frameX = new int[count];
        frameY = new int[count];
        for (int i = 0; i < count; i++) {
            frameX[i] = (i % columns) * frameWidth;
            frameY[i] = (i / columns) * frameHeight;
        }
    }

    public void setPosition(int x, int y) {
        drawX = x;
        drawY = y;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
