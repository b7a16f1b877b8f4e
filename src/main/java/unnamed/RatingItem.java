/*
 * A rating control drawn as a GridItem that is as many icons wide as the rating. The left and
 * right keys move the rating between 0 and 5, update the "Rating: n" label and resize the grid to
 * rating by 1. It starts selected, at rating 1.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RatingItem extends GridItem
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
		selected = true;
	}

	public final void paint(Graphics graphics)
	{
		super.paint(graphics);
		// Clearing dirty after the superclass paints means only a later key change marks the item
		// for repaint again.
		dirty = false;
	}

	public final void handleKey(int keyCode, int action)
	{
		if (action == Canvas.LEFT)
		{
			if (rating > 0)
			{
				--rating;
				label.setText(new StringBuffer().append("Rating: ").append(rating).toString());
				dirty = true;
				setDimensions(rating, 1);
			}
		}
		else if (action == Canvas.RIGHT && rating < 5)
		{
			++rating;
			label.setText(new StringBuffer().append("Rating: ").append(rating).toString());
			dirty = true;
			setDimensions(rating, 1);
		}
	}

	public final void toggleSelected()
	{
		selected = !selected;
	}

	public final int getHeight()
	{
		return Constants.getRatingIcon().getHeight() + label.getHeight() + 5;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ei");
	}

	public static void staticSuperCleaningRoutine()
	{}

}
