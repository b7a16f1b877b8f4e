/*
 * Builds a choice group labelled "Sex:" at the given width with two options, added in a fixed
 * order.
 */
package unnamed;

import calrarel.CalraRel;

public final class SexOption extends ChoiceGroup {

	static {
		CalraRel.classLoaded("y");
	}

	public SexOption(int width) {
		super("Sex:", width);
		addOption("Cowo");
		addOption("Cewe");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("y");
	}

	public static void staticSuperCleaningRoutine() {}
	
}
