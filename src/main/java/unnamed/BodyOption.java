/*
 * Builds a choice group labelled "Body:" at the given width, holding five options added one after
 * another in a fixed order.
 */
package unnamed;

import calrarel.CalraRel;

public final class BodyOption extends ChoiceGroup {

	static {
		CalraRel.classLoaded("x");
	}

	public BodyOption(int width) {
		super("Body:", width);
		addOption("Kurus");
		addOption("Proporsional");
		addOption("Langsing");
		addOption("Athletis");
		addOption("Chubby");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("x");
	}

	public static void staticSuperCleaningRoutine() {}
	
}
