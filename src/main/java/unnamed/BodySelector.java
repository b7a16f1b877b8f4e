/*
 * A ChoiceGroup labelled "Body:" whose popup holds five fixed body-type options. The first one
 * added, "Kurus", is the value shown at start.
 */
package unnamed;

import calrarel.CalraRel;

public final class BodySelector extends ChoiceGroup
{

	static
	{
		CalraRel.classLoaded("eb");
	}

	public BodySelector(int width)
	{
		super("Body:", width);
		addOption("Kurus");
		addOption("Proporsional");
		addOption("Langsing");
		addOption("Athletis");
		addOption("Chubby");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("eb");
	}

	public static void staticSuperCleaningRoutine()
	{}
}
