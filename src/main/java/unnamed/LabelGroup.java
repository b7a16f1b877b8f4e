package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Labels stacked top to bottom, with height equal to the sum of their heights.
 */
public final class LabelGroup extends Item
{
    private TextItem[] labels;

    static {
        CalraRel.classLoaded("hr");
    }

    /**
     * All arrays are indexed in parallel, so colors, style and size must be at least as long as
     * labelText.
     */
    public LabelGroup(int width, String[] labelText, int[] colors, int[] style, int[] size)
    {
        this.width = width;
        labels = new TextItem[labelText.length];
        height = 0;

        for (int variable = 0; variable < labelText.length; ++variable)
        {
            Font labelFont = Font.getFont(Font.FACE_MONOSPACE, style[variable], size[variable]);
            labels[variable] = new TextItem(labelText[variable], null, this.width, this.width, labelFont, null, 0);
            labels[variable].color = colors[variable];
            height += labels[variable].getHeight();
        }
    }

    /**
     * Each label is placed directly below the previous one, with no gap.
     */
    public final void setPosition(int x, int y)
    {
        int sum = y;

        for (int variable = 0; variable < labels.length; ++variable)
        {
            labels[variable].setPosition(x, sum);
            sum += labels[variable].getHeight();
        }
    }

    public final void paint(Graphics g1)
    {
        for (int variable = 0; variable < labels.length; ++variable)
        {
            labels[variable].paint(g1);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hr");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
