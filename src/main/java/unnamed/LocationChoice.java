/*
 * Offers a fixed list of location names as choice options, labelled and sized to the given width.
 * Each option's index is its position in the order they are added.
 */
package unnamed;

import calrarel.CalraRel;

public final class LocationChoice extends ChoiceGroup {
    static {
        CalraRel.classLoaded("r");
    }

     /**
      * Adds 33 short labels as written. The order is not strictly alphabetical (Jambi comes before
      * Jabar, and Bangk.&Bel. sits among the K names), so sorting or inserting entries would shift
      * the index of every option after the change.
      */
     public LocationChoice(int itemWidth) {
        super("Location:", itemWidth);
        this.addOption("Bali");
        this.addOption("Banten");
        this.addOption("Bengkulu");
        this.addOption("DIY");
        this.addOption("DKI Jakarta");
        this.addOption("Gorontalo");
        this.addOption("Jambi");
        this.addOption("Jabar");
        this.addOption("Jateng");
        this.addOption("Jatim");
        this.addOption("Kalbar");
        this.addOption("Kalsel");
        this.addOption("Kalteng");
        this.addOption("Kaltim");
        this.addOption("Bangk.&Bel.");
        this.addOption("Kep.Riau");
        this.addOption("Lampung");
        this.addOption("Maluku");
        this.addOption("Maluku Utr.");
        this.addOption("NAD");
        this.addOption("NTB");
        this.addOption("NTT");
        this.addOption("Papua");
        this.addOption("PapuaBarat");
        this.addOption("Riau");
        this.addOption("Sulbar");
        this.addOption("Sulsel");
        this.addOption("Sulteng");
        this.addOption("Sultenggr");
        this.addOption("Sulut");
        this.addOption("Sumbar");
        this.addOption("Sumsel");
        this.addOption("Sumut");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("r");
    }

    public static void staticSuperCleaningRoutine() {}
}
