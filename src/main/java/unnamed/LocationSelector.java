/*
 * A ChoiceGroup labelled "Location:" that lists 33 province names in a fixed order, with "Bali"
 * shown first. The indices used by getSelectedIndex and setValue follow this order, so inserting
 * or reordering entries changes which name a given index denotes.
 */
package unnamed;

import calrarel.CalraRel;

public final class LocationSelector extends ChoiceGroup
{

	static
	{
		CalraRel.classLoaded("eh");
	}

	public LocationSelector(int width)
	{
		super("Location:", width);
		addOption("Bali");
		addOption("Banten");
		addOption("Bengkulu");
		addOption("DIY");
		addOption("DKI Jakarta");
		addOption("Gorontalo");
		addOption("Jambi");
		addOption("Jabar");
		addOption("Jateng");
		addOption("Jatim");
		addOption("Kalbar");
		addOption("Kalsel");
		addOption("Kalteng");
		addOption("Kaltim");
		addOption("Bangk.&Bel.");
		addOption("Kep.Riau");
		addOption("Lampung");
		addOption("Maluku");
		addOption("Maluku Utr.");
		addOption("NAD");
		addOption("NTB");
		addOption("NTT");
		addOption("Papua");
		addOption("PapuaBarat");
		addOption("Riau");
		addOption("Sulbar");
		addOption("Sulsel");
		addOption("Sulteng");
		addOption("Sultenggr");
		addOption("Sulut");
		addOption("Sumbar");
		addOption("Sumsel");
		addOption("Sumut");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("eh");
	}

	public static void staticSuperCleaningRoutine()
	{}

}
