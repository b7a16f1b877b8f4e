/*
 * Lays out a list row with the image on the left and, to its right, the subject text above a line
 * of rating icons. The constructor fixes the height as the taller of the image and the
 * text-plus-icons column, plus 10. paint draws the FrameBox behind the row only while the row is
 * selected or focused, resizing and moving the frame to this row first.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * List row with a thumbnail, its subject and its rating as icons, framed while selected.
 */
public final class PhotoItem extends LabelItem {
    private Image image;
    private int rating;
    private TextItem subject;
    private FrameBox frame;

    static {
        CalraRel.classLoaded("bs");
    }

    /**
     * screenHeight is not used.
     */
    public PhotoItem(String subject, Image image, int rating, int screenHeight, int width, FrameBox frame) {
        this.image = image;
        this.rating = rating;
        this.width = width;
        this.frame = frame;
        int imageWidth = image != null ? image.getWidth() : 0;
        // The text width leaves room for the image plus 15 pixels: the 5-pixel gap paint puts
        // after the image and 10 pixels to spare.
        this.subject = new TextItem(subject, null, width - imageWidth - 15, width - imageWidth - 15, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL), null, 0);
        Image icon = Constants.getRatingIcon();
        // Example: text 13 pixels high with a 12-pixel icon gives 13 + 2 + 12 = 27; a 40-pixel
        // image raises that to 40, and the final +10 makes 50.
        height = this.subject.getHeight() + 2 + (icon != null ? icon.getHeight() : 0);
        if (image != null && image.getHeight() > height) {
            height = image.getHeight();
        }
        height += 10;
    }

    public final String getLabel() {
        return subject.text;
    }

    public final void paint(Graphics g) {
        if (selected || focused) {
            frame.setHeight(height);
            // The frame starts 5 pixels left of the row, so the row's content sits inside it.
            frame.setPosition(x - 5, y);
            frame.paint(g);
        }
        int left = x;
        if (image != null) {
            g.drawImage(image, x, y + 5, Graphics.TOP | Graphics.LEFT);
            left += image.getWidth() + 5;
        }
        // Set before every paint so that the text colour follows whether the frame is drawn.
        subject.color = selected || focused ? 16777215 : 0;
        subject.setPosition(left, y + 5);
        subject.paint(g);
        Image icon = Constants.getRatingIcon();
        for (int i = 0; icon != null && i < rating; i++) {
            // The icons sit 2 pixels below the text, which is the +2 in the constructor's height.
            g.drawImage(icon, left + i * icon.getWidth(), y + 7 + subject.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        dirty = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bs");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
