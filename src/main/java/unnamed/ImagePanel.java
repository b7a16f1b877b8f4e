/*
 * Shows an image slot that starts as an 80 by 80 box with an animated spinner and later holds
 * either a loaded image or a wrapped not-found message. Other code hands the image in through
 * setImage; until then tick counts its calls and, on the thirtieth, loads a bundled placeholder
 * itself. tick reports whether a repaint is needed, and paint clears the dirty flag that setImage
 * sets, so a redraw stays pending until it has been drawn. Once loaded, the spinner is dropped and
 * a real image gives the panel its own size.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImagePanel extends Item {
    private Font font;
    private Image image;
    private boolean loaded = false;
    private AnimatedSprite spinner;
    private String[] errorLines;
    private int[] errorLineX;
    private int errorLineY;

    private int missCount = 0;

    static {
        CalraRel.classLoaded("it");
    }

    public ImagePanel() {
        try {
            // Six frames in one row, played in order. If the resource fails to load, the spinner
            // stays null, the stack trace is printed and construction goes on.
            spinner = new AnimatedSprite(CalraRel.createImage("/muter.png", "it"), 6, 1,
                                new int[] { 0, 1, 2, 3, 4, 5 });
        } catch (java.io.IOException e) {
            
            e.printStackTrace();
        }

        // Placeholder size until an image arrives; setImage replaces it with the image's size.
        this.width = this.height = 80;
        this.font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    }

    public final void setPosition(int posX, int posY) {
        super.setPosition(posX, posY);
        // The spinner is centred in the box. This is skipped once loaded, because setImage has set
        // the spinner to null.
        if (!this.loaded) {
            this.spinner.setPosition(posX + (this.width - this.spinner.getFrameWidth()) / 2,
                           posY + (this.height - this.spinner.getFrameHeight()) / 2);
        }

    }

    public final void setImage(Image img) {
        this.loaded = true;
        this.image = img;
        if (this.image == null) {
            this.errorLines = TextWrapper2.wrap("Image not Found",
                                         this.font, this.width - 10,
                                         this.width - 10);
            this.errorLineX = new int[this.errorLines.length];

            for (int line = 0; line < this.errorLines.length; ++line) {
                this.errorLineX[line] = (this.width - this.font
                        .stringWidth(this.errorLines[line])) / 2;
            }

            // The line pitch is baseline plus 2, the same step paint uses, so the block is centred
            // vertically. With baseline 12 and two lines the block is 28 tall and starts at (80 -
            // 28) / 2 = 26.
            this.errorLineY = (this.height - (this.font
                    .getBaselinePosition() + 2) * this.errorLines.length)
                                 / 2;
        } else {
            this.width = img.getWidth();
            this.height = img.getHeight();
        }

        // Because the spinner is released here, paint and tick check loaded before they touch it.
        this.spinner = null;
        this.dirty = true;
    }

    public final boolean tick() {
        if (!this.loaded) {
            ++this.missCount;
            // after 30 ticks without an image, fall back to the placeholder picture
            if (this.missCount == 30) {
                try {
                    // If the placeholder also fails, the count has passed 30 and never equals it
                    // again, so the spinner keeps running.
                    this.setImage(CalraRel.createImage("/miss2.jpg", "it"));
                    // This returns false even though setImage marked the panel dirty; the next
                    // tick reports the change.
                    return false;
                } catch (java.io.IOException e) {
                    
                    e.printStackTrace();
                }
            }

            // The non-short-circuit OR makes the frame advance even when dirty is already set.
            return this.spinner.advanceFrame() | this.dirty;
        } else {
            return this.dirty;
        }
    }

    public final void paint(Graphics graphics) {
        // The waiting state and the not-found state draw the same framed box; only what goes
        // inside differs.
        if (!this.loaded || this.image == null) {
            graphics.setColor(16777215);
            graphics.fillRoundRect(this.x, this.y, this.width, this.height, 10, 10);
            if (this.focused) {
                graphics.setColor(9186992);
            } else {
                graphics.setColor(0);
            }

            graphics.drawRoundRect(this.x, this.y, this.width, this.height, 10, 10);
            graphics.setStrokeStyle(Graphics.DOTTED);
            graphics.drawRoundRect(this.x + 2, this.y + 2, this.width - 4,
                               this.height - 4, 10, 10);
            graphics.setStrokeStyle(Graphics.SOLID);
            if (!this.loaded) {
                this.spinner.paint(graphics);
            } else {
                int lineY = this.errorLineY;
                graphics.setFont(this.font);
                graphics.setColor(9186992);

                for (int line = 0; line < this.errorLines.length; ++line) {
                    graphics.drawString(this.errorLines[line],
                                    this.x + this.errorLineX[line],
                                    this.y + lineY, 0);
                    lineY += this.font.getBaselinePosition() + 2;
                }
            }
        } else {
            graphics.drawImage(this.image, this.x, this.y, 0);
            // The focus outline is drawn on the image's own bounds.
            if (this.focused) {
                graphics.setColor(9186992);
                graphics.drawRect(this.x, this.y, this.width, this.height);
            }
        }

        // dirty is cleared only after a full paint, so tick keeps reporting changes until then.
        if (this.dirty) {
            this.dirty = false;
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("it");
    }

    public static void staticSuperCleaningRoutine() {}
}
