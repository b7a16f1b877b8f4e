/*
 * A ChoiceGroup labelled "Sex:" with two fixed options. The first, "Cowo", is shown at start.
 */
package unnamed;

import calrarel.CalraRel;

public final class GenderSelector extends ChoiceGroup
{

	static
	{
		CalraRel.classLoaded("ea");
	}

	public GenderSelector(int width)
	{
		super("Sex:", width);
		addOption("Cowo");
		addOption("Cewe");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ea");
	}

	public static void staticSuperCleaningRoutine()
	{}

}
