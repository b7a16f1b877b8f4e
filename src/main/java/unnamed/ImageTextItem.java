/*
 * Lays out a wrapped text block together with one image placed beside it, above it or below it,
 * and paints both. wrapLines runs first. It measures the image, narrows or extends the space given
 * to the parent's text wrapping, and stores the image origin and the text's vertical shift in
 * fields. paint then reads those fields, draws the image, and moves the text origin or borders so
 * the parent paints the text clear of the image. With no image, both steps pass straight to the
 * parent.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class ImageTextItem extends WrappedText
{
    private Image image;
    /**
     * These are padded sizes: imageWidth gains horizontalGap for side placement and imageHeight
     * gains verticalGap for top or bottom placement, and paint shifts the text by these padded
     * values.
     */
    private int imageWidth, imageHeight;
    /**
     * Image origin relative to the item, set by wrapLines and added to the paint position.
     */
    private int imageX, imageY;
    /**
     * Downward shift for the text when a side image is taller than the text.
     */
    private int verticalOffset; // for side-by-side alignment

    private boolean showText = true;

    private int imageAlignment = Graphics.LEFT;
    


    static {
        CalraRel.classLoaded("hs");
    }

    public ImageTextItem(String label, String text, Image image, ItemData style)
    {
        super(label, text, Graphics.HCENTER, style);
        this.image = image;
    }

    /**
     * Must run before paint, since paint relies on the offsets and padded sizes stored here.
     */
    protected void wrapLines(int width, int nextWidth)
    {
        if (image == null)
        {
            super.wrapLines(width, nextWidth);
            return;
        }
        
        imageWidth = image.getWidth();
        imageHeight = image.getHeight();

        int offsetY = 0;

        if ((imageAlignment == Graphics.LEFT) || (imageAlignment == Graphics.RIGHT))
        {
            imageWidth += horizontalGap;     // image pad
            // Both the first-line and the following-line widths shrink by the padded image width,
            // so the text wraps in the column beside the image.
            width -= imageWidth;
            nextWidth -= imageWidth;

            if (showText)
            {
                super.wrapLines(width, nextWidth);
            }
            else
            {
                // Without text the item is just the image, so its height is the image height.
                contentWidth = 0;
                contentHeight = imageHeight;
            }

            // vertical part of the anchor; both or none means centered
            int vertical = anchor & (Graphics.TOP | Graphics.BOTTOM);

            // Example: an image 40 high with text 24 high and a centered anchor gives
            // verticalOffset (40-24)/2 = 8, and the item grows to 40.
            if (imageHeight > contentHeight)    // text smaller than image
            {
                if (vertical == Graphics.BOTTOM)
                {
                    verticalOffset = imageHeight - contentHeight;
                }
                else if (vertical == Graphics.TOP)
                {
                    verticalOffset = 0;
                }
                else
                {
                    verticalOffset = (imageHeight - contentHeight) / 2;
                }
                contentHeight = imageHeight;
            }
            else if (contentHeight > imageHeight)   // text larger than image
            {
                // When the text is taller the image moves instead: offsetY puts it at the bottom
                // or the middle of the text column, or leaves it at the top.
                verticalOffset = 0;
                if (vertical == Graphics.BOTTOM)
                {
                    offsetY = contentHeight - imageHeight;
                }
                else if (vertical != Graphics.TOP)
                {
                    offsetY = (contentHeight - imageHeight) / 2;
                }
            }
            else
            {
                verticalOffset = 0;
            }

            // With fillWidth, the text takes the full remaining width, so a right-hand image lands at
            // the far edge.
            if (fillWidth && (imageAlignment == Graphics.RIGHT))
            {
                contentWidth = width;
            }

            // The padded image width is added back, so the item's width covers both columns.
            contentWidth += imageWidth;
        }
        else     // TOP/BOTTOM
        {
            imageHeight += verticalGap;

            if (showText)
            {
                super.wrapLines(width, nextWidth);
            }
            else
            {
                contentHeight = contentWidth = 0;
            }

            // The image row stacks onto the text height, and the width becomes the wider of the
            // text and the image.
            contentHeight += imageHeight;

            if (imageWidth > contentWidth)
            {
                contentWidth = imageWidth;
            }
        }

        int offsetX = 0;

        // horizontal alignment
        switch (imageAlignment)
        {
            case Graphics.LEFT: offsetX = 0; break;
            // A right-hand image starts where the narrowed text column ends.
            case Graphics.RIGHT: offsetX = width; break;
            default: // top or bottom
                // Example: content 100 wide and an image 40 wide put the image at (100-40)>>1 =
                // 30.
                offsetX = fillWidth ?
                    ((width - imageWidth) >> 1) :
                    ((contentWidth - imageWidth) >> 1);
                if (imageAlignment == Graphics.BOTTOM)
                {
                    // A bottom image starts after the text, because contentHeight minus the padded
                    // image height equals the text height.
                    offsetY += (contentHeight - imageHeight);
                }
        }

        imageX = offsetX;
        imageY = offsetY;
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g)
    {
        if (image != null)
        {
            // The image is drawn first with a top-left anchor; the adjustments below only affect
            // the text painted afterwards.
            g.drawImage(image, x + imageX, y + imageY, Graphics.TOP | Graphics.LEFT);
            if (imageAlignment == Graphics.LEFT)
            {
                x += imageWidth;
                leftBorder += imageWidth;
                y += verticalOffset;
            }
            else if (imageAlignment == Graphics.RIGHT)
            {
                rightBorder -= imageWidth;
                y += verticalOffset;
            }
            else if (imageAlignment == Graphics.TOP)
            {
                // A top image pushes the text down by its padded height; a bottom image needs no
                // change because the text already starts at the top.
                y += imageHeight;
            }
        }

        if (showText)
        {
            super.paint(x, y, leftBorder, rightBorder, g);
        }
    }

    public void applyStyle(final ItemData style)
    {
        super.applyStyle(style);
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hs");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
