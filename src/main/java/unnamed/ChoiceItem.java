/*
 * Builds one selectable row: a TextItem drawn over a frame, laid out by a numeric style. Style 1
 * uses an outlined text renderer and an AccentFrame and moves the text right to leave room; any
 * other style uses a RoundedFrame, and style 2 adds vertical padding. The constructor sizes the
 * row from the text, setPosition places frame and text relative to the row, and paint swaps the
 * text font by focus, so the reported height depends on both style and focus.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ChoiceItem extends LabelItem {
    private int style;
    private TextItem textItem;
    private FrameBox frame;
    private int padding;

    static {
        CalraRel.classLoaded("p");
    }

    public ChoiceItem(String text, Image image, int itemWidth, int itemStyle, int[] colors) {
        this.width = itemWidth;
        this.style = itemStyle;
        TextRenderer textStyle = null;
        // The text area is 8 pixels narrower than the row, or 28 for style 1, matching the
        // 28-pixel text offset that setPosition uses for that style.
        int textWidth = this.width - 8;
        if(itemStyle == 1) {
            textStyle = new OutlinedText(16777215, colors[1], colors[0]);
            // The frame is built with whatever height the superclass holds now; its real height is
            // set once the text height is known.
            this.frame = new AccentFrame(this.width, this.height, 4, 4);
            textWidth = this.width - 28;
        } else {
            this.frame = new RoundedFrame(this.width, this.height, 4, 4);
            if(itemStyle == 2) {
                this.padding = 5;
            }
        }

        this.textItem = new TextItem(text, image, textWidth, textWidth, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM), textStyle, 0);
        // Worked example: text height 20 with style 2 (padding 5) gives a row height of 20 + 10 +
        // 10 = 40 and a frame height of 30, so the frame sits 5 pixels below the row top and
        // leaves 5 below.
        this.height = this.textItem.getHeight() + 10 + 2 * this.padding;
        this.frame.setHeight(this.textItem.getHeight() + 10);
        this.frame.setColors(colors[0], colors[1], colors[2]);
        if(itemStyle == 0) {
            this.textItem.color = 0;
        } else {
            this.textItem.color = 16777215;
        }
    }

    public final void setPosition(int posX, int posY) {
        super.setPosition(posX, posY);
        this.frame.setPosition(posX, posY + this.padding);
        if(this.style == 1) {
            // In both layouts the text sits 3 pixels below the frame top.
            this.textItem.setPosition(posX + 28, posY + this.padding + 3);
        } else {
            this.textItem.setPosition(posX + 4, posY + this.padding + 3);
        }

    }

    public final void paint(Graphics graphics) {
        if(this.focused) {
            this.textItem.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
            if(this.style != 0) {
                graphics.setColor(Constants.themeColors[1]);
                // Two nested rounded rectangles one pixel apart form a two-pixel focus outline
                // that reaches a few pixels past the row's left and right edges.
                graphics.drawRoundRect(this.x - 5, this.y, this.width + 9, this.height, 20, 20);
                graphics.drawRoundRect(this.x - 4, this.y + 1, this.width + 7, this.height - 2, 20, 20);
            }
        } else {
            this.textItem.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        }

        // Style 0 draws no frame until focused, so an unfocused style-0 row shows bare text.
        if(this.style != 0 || this.focused) {
            this.frame.paint(graphics);
        }

        this.textItem.paint(graphics);
    }

    public final String getLabel() {
        return this.textItem.text;
    }

    public final int getHeight() {
        // This matches paint: an unframed style-0 row reports only its text height, so the row
        // grows when it gains focus.
        return this.style != 0 || this.focused?this.height:this.textItem.getHeight();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("p");
    }

    public static void staticSuperCleaningRoutine() {}
}
