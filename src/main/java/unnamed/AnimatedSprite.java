/*
 * Shows one frame of a sprite sheet whose frames are equal-width slices of a single image, drawn
 * at the sheet's position. It steps through a caller-given frame order at most once every 100 ms.
 * The text block in this document calls advanceFrame on each tick and repaints only when it
 * returns true.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import calrarel.CalraRel;

public final class AnimatedSprite extends Item {
    SpriteSheet sprite;
    private long lastFrameTime;

    static {
        CalraRel.classLoaded("ct");
    }

    public AnimatedSprite(Image image, int frameCount, int rows, int[] frameOrder) {
        // Frame width is the image width divided evenly by frameCount; for example, a
        // 60-pixel-wide image with 3 frames gives 20-pixel frames at the full image height.
        this.width = image.getWidth() / frameCount;
        this.height = image.getHeight();
        this.sprite = new SpriteSheet(image, this.width, this.height);
        this.sprite.frameOrder = frameOrder;
    }

    public final void setPosition(int x, int y) {
        this.sprite.setPosition(x, y);
    }

    public final int getFrameWidth() {
        return this.sprite.frameWidth;
    }

    public final int getFrameHeight() {
        return this.sprite.frameHeight;
    }

    public final void paint(Graphics graphics) {
        SpriteSheet sheet = this.sprite;
        // frameOrder maps the current step to a sheet frame index, and frameX/frameY give that
        // frame's source corner in the image.
        graphics.drawRegion(sheet.image, sheet.frameX[sheet.frameOrder[sheet.currentFrame]], sheet.frameY[sheet.frameOrder[sheet.currentFrame]], sheet.frameWidth, sheet.frameHeight, Sprite.TRANS_NONE, sheet.drawX, sheet.drawY, Graphics.TOP | Graphics.LEFT);
    }

    public final boolean advanceFrame() {
        // Throttles the animation: until 100 ms have passed since the last advance, the step stays
        // put and false is returned.
        if(System.currentTimeMillis() - this.lastFrameTime < 100L) {
            return false;
        } else {
            this.lastFrameTime = System.currentTimeMillis();
            SpriteSheet sheet;
            int previousFrame = (sheet = this.sprite).frameOrder[sheet.currentFrame];
            sheet.currentFrame = (sheet.currentFrame + 1) % sheet.frameOrder.length;
            // Returns true only when the visible frame changes. With order {0,0,1}, stepping from
            // the first 0 to the second 0 returns false, and an order with a single entry never
            // returns true.
            return previousFrame != sheet.frameOrder[sheet.currentFrame];
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ct");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
