/*
 * A drop-down selector item: a label line sits above a one-row box that shows the current choice,
 * with an arrow button at its right end. Toggling selection opens a ListScreen popup, which is
 * painted directly below the box. While the popup is open, key events go to it and the shown text
 * follows its selected index. The first addOption call creates the popup, so options must be added
 * before handleKey while open, paint while open, getHeight while open, setValue or
 * getSelectedIndex.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ChoiceGroup extends Item
{

	private ListScreen popup;
	private String selectedText;
	private int rowHeight;
	private Font font;
	private String label;

	static
	{
		CalraRel.classLoaded("e");
	}

	public ChoiceGroup(String label, int width)
	{
		this.label = label;
		this.width  = width;
		font      = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		// Row height is the label line height (baseline plus 2) plus 4 pixels of padding. paint
		// and getHeight use the same baseline-plus-2 formula for the label line.
		rowHeight = font.getBaselinePosition() + 2 + 4;
	}

	public final void handleKey(int keyCode, int action)
	{
		if (selected)
		{
			popup.handleKey(keyCode, action);
			selectedText = popup.getTextAt(popup.selectedIndex);
			dirty = true;
		}
	}

	public final void toggleSelected()
	{
		selected = !selected;
		dirty = true;
	}

	public final void paint(Graphics graphics)
	{
		graphics.setFont(font);
		graphics.setColor(0x8C2EB0);
		graphics.drawString(label, x, y, 0);
		// The box starts below the label line, after a further 2-pixel gap.
		int rowTop = y + (font.getBaselinePosition() + 2) + 2;

		if (focused && !selected)
			graphics.setColor(0xFFE5FF); // focused
		else
			graphics.setColor(0xFFFFFF);

		graphics.fillRect(x, rowTop, width, rowHeight);
		graphics.setColor(0x8C2EB0);
		// The arrow button is a square of side rowHeight at the right end of the box.
		graphics.fillRect(x + width - rowHeight, rowTop, rowHeight, rowHeight);
		graphics.setColor(0xFFFFFF);
		// The arrow points down when closed and up when open, inset 4 pixels inside the button.
		if (!selected)
			graphics.fillTriangle(x + width - rowHeight + 4, rowTop + 4, x + width - 4, rowTop + 4, x + width - rowHeight / 2, rowTop + rowHeight - 4);
		else
			graphics.fillTriangle(x + width - rowHeight + 4, rowTop + rowHeight - 4, x + width - 4, rowTop + rowHeight - 4, x + width - rowHeight / 2, rowTop + 4);
		graphics.setColor(0x000000);
		if (focused)
			graphics.setColor(0x0000FF); // focused
		graphics.drawRect(x, rowTop, width, rowHeight);
		graphics.setColor(0xE399FF); // inner highlight
		if (focused)
			graphics.setColor(0xFF0080); // focused border
		graphics.drawLine(x + 1, rowTop + 1, x + 1, rowTop + rowHeight - 1);
		graphics.drawLine(x + 1, rowTop + 1, x + width - rowHeight - 1, rowTop + 1);
		graphics.setColor(0xFF0000);
		graphics.drawString(selectedText, x + 5, rowTop + 2, 0);

		if (selected)
		{
			popup.setPosition(x, rowTop + rowHeight + 1);
			popup.paint(graphics);
		}
	}

	public final int getHeight()
	{
		if (selected)
			return rowHeight + popup.getHeight() + (font.getBaselinePosition() + 2) + 4;
		else
			return rowHeight +                  (font.getBaselinePosition() + 2) + 4;
	}

	public final void addOption(String option)
	{
		if (popup == null)
		{
			popup = new ListScreen(width, false);
			popup.configure(false, 3);
			// The first option added becomes the displayed text before any selection is made.
			selectedText = option;
		}
		popup.add(option, (AnimatedSprite) null);
	}

	public final void setValue(int index)
	{
		if (index < 0 || index > popup.size() - 1)
			index = 0;

		popup.selectedIndex = index;
		selectedText         = popup.getTextAt(index);
	}

	public final int getSelectedIndex()
	{
		return popup.selectedIndex;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("e");
	}

	public static void staticSuperCleaningRoutine()
	{}

}
