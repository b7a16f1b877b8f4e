/*
 * A list whose entries are LabelItems. getText returns the label at the selected index. The fire
 * key reports that label to the listener, and other keys fall through to FormContent's navigation.
 */
package unnamed;

import calrarel.CalraRel;
import javax.microedition.lcdui.Canvas;

public final class TextListItem extends FormContent
{

	static
	{
		CalraRel.classLoaded("eg");
	}

	public TextListItem(int width, int height)
	{
		super(width, height);
	}

	public final String getText()
	{
		return getTextAt(selectedIndex);
	}

	public final String getTextAt(int index)
	{
		// Out-of-range indices give null, and so do entries whose label lookup throws.
		if (index >= 0 && index < items.count)
		{
			try
			{
				return ((LabelItem) items.get(index)).getLabel();
			}
			catch (Exception e)
			{}
		}

		return null;
	}

	public final void handleKey(int keyCode, int action)
	{
		if (items.count == 0) return;
		LabelItem selectedItem = (LabelItem) items.get(selectedIndex);

		if (action == Canvas.FIRE)
		{
			if (listener != null)
				listener.commandAction(this, selectedItem.getLabel());
		}
		else
			super.handleKey(keyCode, action);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("eg");
	}

	public static void staticSuperCleaningRoutine()
	{}
}
