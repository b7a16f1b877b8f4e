/*
 * Paints a title bar in three purple shades: a full fill, a darker 5-pixel strip along the top,
 * and a lighter rounded 12-pixel highlight inset 4 pixels. The highlight overlaps the bottom row
 * of the strip by one pixel.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TitleBarPainter extends Drawable2
{

	private int darkColor;
	private int bgColor;
	private int accentColor;

	static
	{
		CalraRel.classLoaded("ec");
	}

	public TitleBarPainter()
	{
		darkColor    = 0x8022A4;
		bgColor      = 0x8C2EB0;
		accentColor  = 0xA446C8;
	}

	public final void paint(Graphics graphics, int x, int y, int width, int height)
	{
		graphics.setColor(bgColor);
		graphics.fillRect(x, y, width, height);
		graphics.setColor(darkColor);
		graphics.fillRect(x, y, width, 5);
		graphics.setColor(accentColor);
		graphics.fillRoundRect(x + 4, y + 4, width - 8, 12, 10, 10);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ec");
	}

	public static void staticSuperCleaningRoutine()
	{}
}
