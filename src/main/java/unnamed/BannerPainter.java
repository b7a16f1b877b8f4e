/*
 * Paints a banner in a given rectangle as three layered fills: background, a five-pixel top band,
 * then a rounded box over both.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Banner painter
 * 
 */
public final class BannerPainter extends Drawable {

	private int topColor = 0x8022a4;
	private int bgColor = 0x8c2eb0;
	private int boxColor = 0xa446c8;

	static {
		CalraRel.classLoaded("w");
	}

	public void paint(Graphics g, int x, int y, int w, int h) {

		// Fill with background color
		g.setColor(bgColor);
		g.fillRect(x, y, w, h);

		// Draw top color
		g.setColor(topColor);
		g.fillRect(x, y, w, 5);

		// Draw round box
		g.setColor(boxColor);
		// Inset 4 pixels per side, e.g. w = 100 gives a 92-wide, 12-high box.
		g.fillRoundRect(x + 4, y + 4, w - 8, 12, 10, 10);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("w");
	}

	public static void staticSuperCleaningRoutine() {}
	
}
