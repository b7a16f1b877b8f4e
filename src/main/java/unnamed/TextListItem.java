package unnamed;

import calrarel.CalraRel;

public final class TextListItem extends ListItem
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
		if (index >= 0 && index < items.size)
		{
			try
			{
				return ((FormItem) items.get(index)).getLabelText();
			}
			catch (Exception e)
			{}
		}

		return null;
	}

	public final void onKey(int keyCode, int action)
	{
		if (items.size == 0) return;
		FormItem form_item = (FormItem) items.get(selectedIndex);

		if (action == 8)
		{
			if (listener != null)
				listener.onSelect(this, form_item.getLabelText());
		}
		else
			super.onKey(keyCode, action);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("eg");
	}

	public static void staticSuperCleaningRoutine()
	{}
}
