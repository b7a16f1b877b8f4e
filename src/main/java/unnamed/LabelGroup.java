/*
 * Stacks several single-font text items in one column and paints them together. The constructor
 * builds one monospace item per string, each as wide as the group, and sums their heights into the
 * group height. setPosition then places each item directly under the one before it.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class LabelGroup extends Item
{
    private TextItem[] labels;

    static {
        CalraRel.classLoaded("hr");
    }

    /**
     * colors, style and size are read at the same index as labelText, so each must have at least
     * labelText.length entries.
     */
    public LabelGroup(int width, String[] labelText, int[] colors, int[] style, int[] size)
    {
        this.width = width;
        labels = new TextItem[labelText.length];
        height = 0;

        for (int i = 0; i < labelText.length; ++i)
        {
            Font labelFont = Font.getFont(Font.FACE_MONOSPACE, style[i], size[i]);
            labels[i] = new TextItem(labelText[i], null, this.width, this.width, labelFont, null, 0);
            labels[i].color = colors[i];
            height += labels[i].getHeight();
        }
    }

    public final void setPosition(int x, int y)
    {
        int labelY = y;

        for (int i = 0; i < labels.length; ++i)
        {
            labels[i].setPosition(x, labelY);
            labelY += labels[i].getHeight();
        }
    }

    public final void paint(Graphics g)
    {
        for (int i = 0; i < labels.length; ++i)
        {
            labels[i].paint(g);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hr");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
