package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RatingItem extends RatingBase
{

	public int rating;

	static
	{
		CalraRel.classLoaded("ei");
	}

	public RatingItem()
	{
		super(1, 1);
		rating   = 1;
		expanded = true;
	}

	public final void paint(Graphics graphics)
	{
		super.paint(graphics);
		dirty = false;
	}

	public final void onAction(int keyCode, int action)
	{
		if (action == 2)
		{
			if (rating > 0)
			{
				--rating;
				textItem.setText(new StringBuffer().append("Rating: ").append(rating).toString());
				dirty = true;
				notifyChange(rating, 1);
			}
		}
		else if (action == 5 && rating < 5)
		{
			++rating;
			textItem.setText(new StringBuffer().append("Rating: ").append(rating).toString());
			dirty = true;
			notifyChange(rating, 1);
		}
	}

	public final void toggleFocus()
	{
		expanded = !expanded;
	}

	public final int getPreferredHeight()
	{
		return Session.getFont().getHeight() + textItem.getHeight() + 5;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ei");
	}

	public static void staticSuperCleaningRoutine()
	{}

}
