/*
 * Paints a list entry with a title, an optional image and an optional smaller, indented subtitle.
 * paint restyles the title on every call from the selected and focused flags. When the entry is
 * selected, it first draws the highlight frame behind both lines. getHeight uses the same formula
 * as that frame, so layout and painting agree.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TwoLineItem extends LabelItem
{
    private TextItem subtitleLabel = null;    // create this only if required
    private TextItem titleLabel;
    private FrameBox highlight;
    private TextRenderer focusStyle;

    static {
        CalraRel.classLoaded("hq");
    }

    public TwoLineItem(String title, String subtitle, Image image, FrameBox highlight, TextRenderer focusStyle, int width)
    {
        this.width = width;
        titleLabel = new TextItem(title, image, width, width, null, null, 0);
        this.highlight = highlight;
        this.focusStyle = focusStyle;
        setSubtitle(subtitle);
    }

    public final void setSubtitle(String subtitle)
    {
        // Null or blank subtitles are ignored and keep any earlier subtitle.
        if ((subtitle == null) || ("".equals(subtitle.trim()))) return;

        // The subtitle wraps 10 pixels narrower, matching its x+10 indent in paint.
        subtitleLabel = new TextItem(subtitle, null, width - 10, width - 10, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL), null, 0);
    }
    
    public final String getSubtitle()
    {
        if (subtitleLabel == null) return null;

        return subtitleLabel.text;
    }

    public final void paint(Graphics g)
    {
        int itemYCoord = y;

        // Focus alone only restyles the title; the frame is drawn only when the entry is selected.
        if (selected || focused)
        {
            titleLabel.decoration = focusStyle;
            titleLabel.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            titleLabel.color = 0xffffff;

            if (selected)
            {
                int extra = (subtitleLabel != null) ? (subtitleLabel.getHeight() + 2) : 0;
                // The frame covers the title, 10 pixels of padding, and the subtitle with its
                // 2-pixel gap; content starts 5 pixels down inside it.
                highlight.setHeight(titleLabel.getHeight() + 10 + extra);
                highlight.setPosition(x - 5, itemYCoord);
                highlight.paint(g);
                itemYCoord += 5;
            }
        }
        else
        {
            titleLabel.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
            titleLabel.decoration = null;
            titleLabel.color = 0;
        }

        titleLabel.setPosition(x + 5, itemYCoord);
        titleLabel.paint(g);

        if (subtitleLabel != null)
        {
            subtitleLabel.setPosition(x + 10, itemYCoord + titleLabel.getHeight() + 2);
            subtitleLabel.paint(g);
        }
    }
    
    public final String getLabel()
    {
        return titleLabel.text;
    }

    public final int getHeight()
    {
        int extra = (subtitleLabel != null) ? (subtitleLabel.getHeight() + 2) : 0;
        // Example: a title 20 high and a subtitle 14 high give 20+10+16 = 46 when selected and 36
        // otherwise.
        if (selected) return (titleLabel.getHeight() + 10 + extra);
        else return (titleLabel.getHeight() + extra);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hq");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
