/*
 * Paints a border made of size nested rounded rectangles in one color, each inset one pixel from
 * the last.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Draws a rounded rectangular border around the item.
 * 
 */
public final class RoundedBorder extends Border
{
    private int color, arcWidth, arcHeight;

    public RoundedBorder(int color, int size, int arcWidth, int arcHeight)
    {
        this.color = color;
        this.size = size;
        this.arcWidth = 10;
        this.arcHeight = 10;
    }

    public final void paint(final int x, final int y, final int w, final int h, final Graphics g)
    {
        g.setColor(color);

        // drawRoundRect covers width+1 by height+1 pixels, so one is subtracted to stay inside w
        // by h.
        int bw = w - 1, bh = h - 1;
        g.drawRoundRect(x, y, bw, bh, arcWidth, arcHeight);
        if (size > 1)
        {
            // Example: size 3 draws the outer ring, then rings inset by 2 and by 1. Each is 2i
            // narrower and shorter, so all four sides move in equally.
            for (int i = this.size - 1; i > 0; --i)
            {
                g.drawRoundRect(x + i, y + i, bw - (i << 1), bh - (i << 1), arcWidth, arcHeight);
            }
        }
    }

    public RoundedBorder(){};

    static {
        CalraRel.classLoaded("hv");
    }
    

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hv");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
