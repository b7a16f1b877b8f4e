/*
 * A shared progress screen. show creates the single instance on first use and replaces its message
 * bubble on every call, placing it beside an animated icon inside a 50-pixel content band. The box
 * is centered vertically, 15 pixels in from each side, and has a rounded title bar and footer. The
 * full-screen background image is drawn only while the static dirty flag is set, so it appears
 * once after each show and later paints redraw only the box. tick drives the animation and returns
 * true when something advanced.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SplashScreen extends BaseScreen
{

	private TextBubble messageBox;
	private AnimatedSprite icon;
	private int x;
	private int y;
	private Font font;
	private int contentTop;
	private int contentBottom;
	private int textX;
	private Image background;
	private static SplashScreen instance;
	private static boolean dirty;

	static
	{
		CalraRel.classLoaded("ep");
		dirty = true;
	}

	public static SplashScreen show(String message)
	{
		if (instance == null)
			instance = new SplashScreen();

		// The bubble's width leaves room for the icon plus 15 pixels of margin. It is centered
		// vertically in the 50-pixel band, so a 30-pixel bubble sits 10 pixels below contentTop.
		instance.messageBox = new TextBubble(instance.width - instance.icon.getWidth() - 15, message);
		instance.messageBox.setPosition(instance.x + instance.icon.getWidth() + 10, instance.contentTop + (50 - instance.messageBox.getHeight()) / 2);
		System.currentTimeMillis();
		dirty = true;
		return instance;
	}

	private SplashScreen()
	{
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		instance = this;
		int oldHeight = height;
		int oldWidth  = width;
		width -= 30;
		// Height is the 50-pixel band plus twice (baseline + 12), because + binds tighter than <<.
		// For example, baseline 14 gives 50 + (26 << 1) = 102.
		height = 50 + (font.getBaselinePosition() + 12 << 1);
		x = 15;
		y = (oldHeight - height) / 2;

		try
		{
			icon = new AnimatedSprite(CalraRel.createImage("/bee.png", "ep"), 2, 1, new int[]{ 0, 0, 1, 1 });
			background = CalraRel.createImage("/fade.png", "ep");
		}
		catch (IOException e)
		{}

		contentTop    = y + 10 + (font.getBaselinePosition() + 2);
		contentBottom = y + height - (font.getBaselinePosition() + 2) - 10;
		// The title is centered against the full screen width, which was saved before width was
		// reduced.
		textX = (oldWidth - font.stringWidth("-Hivey-")) / 2;
	}

	public final void paint(Graphics graphics)
	{
		if (dirty)
		{
			graphics.drawImage(background, 0, 0, 0);
			dirty = false;
		}

		graphics.setColor(0x8C2EB0);
		graphics.fillRoundRect(x - 1,    y - 1,             width + 2,  height + 3,                      20, 20);
		graphics.setColor(0xE399FF);
		graphics.fillRoundRect(x + 1,    y + 1,             width - 2,  font.getBaselinePosition() + 2 + 20,     16, 16);
		graphics.setColor(0xE9ADFF);
		graphics.fillRoundRect(x + 5,    y + 3,             width - 10, 10,                              8, 8);
		graphics.setColor(0xE399FF);
		graphics.fillRoundRect(x + 1,    contentBottom - 10, width - 2,  font.getBaselinePosition() + 2 + 20,     16, 16);
		graphics.setColor(0xE9ADFF);
		graphics.fillRoundRect(x + 3,    contentBottom + 3,  width - 6,  10,                              8, 8);
		graphics.setColor(0xFFFFFF);
		graphics.fillRect(x + 1,         contentTop,        width - 2,  contentBottom - contentTop);
		graphics.setColor(0x8C2EB0);
		graphics.drawLine(x + 1,         contentTop,        x + width - 1,          contentTop);
		graphics.drawLine(x + 1,         contentBottom,     x + width - 1,          contentBottom);
		graphics.setColor(0x8C2EB0);
		graphics.drawString("-Hivey-", textX, y + 5, 0);

		if (messageBox != null)
			messageBox.paint(graphics);

		icon.setPosition(x + 5, contentTop + (50 - icon.getHeight()) / 2);
		icon.paint(graphics);
	}

	public final boolean tick()
	{
		// Because || short-circuits, the icon frame advances only on calls where the bubble
		// reports no change.
		return messageBox != null && (messageBox.advance() || icon.advanceFrame());
	}

	public final void pointerPressed(int x, int y)
	{}

	public final void pointerReleased(int x, int y)
	{}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ep");
		dirty = true;
	}

	public static void staticSuperCleaningRoutine()
	{
		instance = null;
		dirty = false;
	}

}
