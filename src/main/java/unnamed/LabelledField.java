/*
 * A focusable labelled entry, drawn as a TextItem over a framed background in one of three styles.
 * Style 1 uses outlined text on an AccentFrame, with a 28-pixel left inset. Styles 0 and 2 use a
 * RoundedPanel, and style 2 adds a 5-pixel vertical offset. Focus enlarges the font and, for
 * styles 1 and 2, draws a double rounded outline. Style 0 shows its background only while focused;
 * when unfocused, its height shrinks to the text alone.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class LabelledField extends LabelItem
{

	private int style; // (0/1/2)
	private TextItem textItem;
	private FrameBox background;
	private int offset; // vertical offset of the content

	static
	{
		CalraRel.classLoaded("ej");
	}

	public LabelledField(String text, Image image, int width, int style, int[] colors)
	{
		this.width  = width;
		this.style  = style;
		OutlinedText textStyle = null;
		int textWidth = width - 8;

		if (style == 1)
		{
			textStyle = new OutlinedText(0xffffff, colors[1], colors[0]);
			background = new AccentFrame(width, height, 4, 4);
			textWidth = width - 28;
		}
		else
		{
			background = new RoundedPanel(width, height, 4, 4);
			if (style == 2)
				offset = 5;
		}

		textItem = new TextItem(text, image, textWidth, textWidth, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM), textStyle, 0);
		// Height is the text plus 10 of padding plus the offset above and below. For example, a
		// 20-pixel text in style 2 gives 10 + 20 + 10 = 40, while the background stays 30 tall.
		height   = 10 + textItem.getHeight() + offset * 2;
		background.setHeight(10 + textItem.getHeight());
		background.setColors(colors[0], colors[1], colors[2]);

		if (style == 0)
			textItem.color = 0;
		else
			textItem.color = 0xFFFFFF;
	}

	public final void setPosition(int x, int y)
	{
		super.setPosition(x, y);
		background.setPosition(x, y + offset);

		if (style == 1)
			textItem.setPosition(x + 28, y + offset + 3);
		else
			textItem.setPosition(x + 4, y + offset + 3);
	}

	public final void paint(Graphics graphics)
	{
		if (focused)
		{
			textItem.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
			if (style != 0)
			{
				graphics.setColor(Constants.themeColors[1]);
				// The outline reaches 5 pixels left of the item and 4 pixels past its right edge.
				graphics.drawRoundRect(x - 5, y, width + 9, height, 20, 20);
				graphics.drawRoundRect(x - 4, y + 1, width + 7, height - 2, 20, 20);
			}
		}
		else
			textItem.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

		if (style != 0 || focused)
			background.paint(graphics);

		textItem.paint(graphics);
	}

	public final String getLabel()
	{
		return textItem.text;
	}

	public final int getHeight()
	{
		if (style == 0 && !focused)
			return textItem.getHeight();
		else
			return height;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ej");
	}

	public static void staticSuperCleaningRoutine()
	{}

}
