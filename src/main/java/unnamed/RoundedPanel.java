/*
 * A frame painted as nested rounded rectangles: a purple 1-pixel edge, a white ring, an inner fill
 * in fillColor, and a bar in barColor. The bar starts barTop pixels down and is inset 5 pixels on
 * each side.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RoundedPanel extends FrameBox
{

	static
	{
		CalraRel.classLoaded("eo");
	}

	public RoundedPanel(int width, int height, int padX, int padY)
	{
		super(width, height, padX, padY);
	}

	public final void paint(Graphics graphics)
	{
		graphics.setColor(0x8C2EB0); // purple
		graphics.fillRoundRect(x, y, width, height, 16, 16);
		graphics.setColor(0xFFFFFF); // white
		graphics.fillRoundRect(x + 1, y + 1, width - 2, height - 2, 12, 12);
		graphics.setColor(fillColor);
		graphics.fillRoundRect(x + 3, y + 3, width - 6, height - 6, 8, 8);
		graphics.setColor(barColor);
		graphics.fillRoundRect(x + 5, y + barTop, width - 10, barHeight, 12, 12);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("eo");
	}

	public static void staticSuperCleaningRoutine()
	{}
}
