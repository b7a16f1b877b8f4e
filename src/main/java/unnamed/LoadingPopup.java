/*
 * Draws a modal loading panel: a framed box with a title, an animated bee sprite and a text bubble
 * holding the current message. A single instance is created lazily by show, which replaces the
 * bubble on each call and asks for the background fade to be drawn again; paint then draws the
 * fade only on its first call. tick advances the bubble and the sprite, and the static cleanup
 * drops the instance so the next show rebuilds it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class LoadingPopup extends BaseScreen {
    private TextBubble bubble;
    private AnimatedSprite beeAnimation;
    private Font font;
    private Image fadeImage;
    private int marginX;
    private int top;
    private int textX;
    private int contentTop;
    private int contentBottom;
    private static LoadingPopup instance = null;
    private static boolean fadeNeeded = true;

    static {
        CalraRel.classLoaded("j");
    }

    /**
     * Callers go through show; each call reuses the one instance and only swaps the message
     * bubble.
     */
    public static LoadingPopup show(String message) {
        if(instance == null) {
            instance = new LoadingPopup();
        }

        // The bubble width leaves room for the sprite plus 15 pixels. The bubble sits 10 pixels
        // right of the sprite and is centred vertically in the 50-pixel content band.
        instance.bubble = new TextBubble(instance.width - instance.beeAnimation.getFrameWidth() - 15, message);
        instance.bubble.setPosition(instance.marginX + instance.beeAnimation.getFrameWidth() + 10, instance.contentTop + (50 - instance.bubble.getHeight()) / 2);
        System.currentTimeMillis();
        fadeNeeded = true;
        return instance;
    }

    private LoadingPopup() {
        this.font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        instance = this;
        int fullHeight = this.height;
        int fullWidth = this.width;
        // The panel is 30 pixels narrower than the size the superclass set, which leaves a
        // 15-pixel margin on each side.
        this.width -= 30;
        // The height is the 50-pixel content band plus a header and a footer, each baseline plus
        // 12. With baseline 12 that is 50 + 48 = 98, and top centres it.
        this.height = 50 + (this.font.getBaselinePosition() + 12 << 1);
        this.marginX = 15;
        this.top = (fullHeight - this.height) / 2;

        try {
            this.beeAnimation = new AnimatedSprite(CalraRel.createImage("/bee.png", "j"), 2, 1, new int[]{0, 0, 1, 1});
            this.fadeImage = CalraRel.createImage("/fade.png", "j");
        } catch (IOException e) {
            // A failure of either image is ignored and leaves that field null.
            ;
        }

        // contentTop is the header line, one text line plus 10 below top; contentBottom mirrors it
        // above the bottom edge.
        this.contentTop = this.top + 10 + (this.font.getBaselinePosition() + 2);
        this.contentBottom = this.top + this.height - (this.font.getBaselinePosition() + 2) - 10;
        // The title is centred on the full width. Because the margins are equal, that is also the
        // centre of the panel.
        this.textX = (fullWidth - this.font.stringWidth("-Lumora-")) / 2;
    }

    public final void paint(Graphics graphics) {
        // The fade is drawn once per show, so later paints draw only the panel over it.
        if(fadeNeeded) {
            graphics.drawImage(this.fadeImage, 0, 0, 0);
            fadeNeeded = false;
        }

        graphics.setColor(9186992);
        // Order matters: the outer border comes first, then the header and footer caps with their
        // highlight strips, and the white body painted afterwards covers the part of each cap that
        // runs past the content lines.
        graphics.fillRoundRect(this.marginX - 1, this.top - 1, this.width + 2, this.height + 3, 20, 20);
        graphics.setColor(14916095);
        graphics.fillRoundRect(this.marginX + 1, this.top + 1, this.width - 2, this.font.getBaselinePosition() + 2 + 20, 16, 16);
        graphics.setColor(15314431);
        graphics.fillRoundRect(this.marginX + 5, this.top + 3, this.width - 10, 10, 8, 8);
        graphics.setColor(14916095);
        graphics.fillRoundRect(this.marginX + 1, this.contentBottom - 10, this.width - 2, this.font.getBaselinePosition() + 2 + 20, 16, 16);
        graphics.setColor(15314431);
        graphics.fillRoundRect(this.marginX + 3, this.contentBottom + 3, this.width - 6, 10, 8, 8);
        graphics.setColor(16777215);
        // White body between the header line at contentTop and the footer line at contentBottom.
        graphics.fillRect(this.marginX + 1, this.contentTop, this.width - 2, this.contentBottom - this.contentTop);
        graphics.setColor(9186992);
        graphics.drawLine(this.marginX + 1, this.contentTop, this.marginX + this.width - 1, this.contentTop);
        graphics.drawLine(this.marginX + 1, this.contentBottom, this.marginX + this.width - 1, this.contentBottom);
        graphics.setColor(9186992);
        graphics.drawString("-Lumora-", this.textX, this.top + 5, 0);
        if(this.bubble != null) {
            this.bubble.paint(graphics);
        }

        // The sprite is centred in the content band again on every paint.
        this.beeAnimation.setPosition(this.marginX + 5, this.contentTop + (50 - this.beeAnimation.getFrameHeight()) / 2);
        this.beeAnimation.paint(graphics);
    }

    public final boolean tick() {
        // Without a bubble nothing animates. Because || stops early, the sprite advances only on
        // ticks where the bubble reports no change.
        return this.bubble != null && (this.bubble.advance() || this.beeAnimation.advanceFrame())?true:false;
    }

    /**
     * Touch input is ignored while the popup is showing.
     */
    public final void pointerPressed(int pointerX, int pointerY) {
    }

    public final void pointerReleased(int pointerX, int pointerY) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("j");
        // Running the load hook again also re-arms the one-time fade.
        fadeNeeded = true;
    }

    /**
     * Clearing the instance makes the next show build a fresh popup.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        fadeNeeded = false;
    }
}
