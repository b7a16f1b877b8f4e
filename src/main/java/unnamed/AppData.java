/*
 * Holds process-wide app state in statics: the nickname read at start, nine three-colour styles
 * and the sound settings. The sound pair is persisted as a two-byte record in the record store
 * named settings, and it is read once at class load and again on each re-initialisation.
 */
package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.CalraRel;

/**
 * User name, sound settings and the colour styles of the main menu entries. A style is
 * {dark, mid, light}: frame fill and text outline, bar, highlight.
 */
public final class AppData {
    public static String username = "";
    public static int[] loginStyle = { 0x8C2EB0, 0xB05CD6, 0xE9ADFF };
    public static int[] registerStyle = { 0x2E6BB0, 0x5C93D6, 0xADCFFF };
    public static int[] activationStyle = { 0x2E9E5B, 0x5CC285, 0xADF0CC };
    public static int[] addPointStyle = { 0xC77A00, 0xE89E2E, 0xFFD699 };
    public static int[] upgradeStyle = { 0xB02E2E, 0xD65C5C, 0xFFADAD };
    public static int[] inviteStyle = { 0x1F9E9E, 0x4DC2C2, 0xA3F0F0 };
    public static int[] unsubscribeStyle = { 0x5C5C5C, 0x858585, 0xCCCCCC };
    public static int[] helpStyle = { 0x6B2EB0, 0x935CD6, 0xCFADFF };
    public static int[] settingStyle = { 0x2E4FB0, 0x5C78D6, 0xADBFFF };
    /** Sound volume in percent (10 to 100). */
    public static int soundLevel = 50;
    public static boolean soundOn = true;

    static {
        CalraRel.classLoaded("cd");
        loadSound();
    }

    /**
     * Keeps the level and stores {on ? 1 : 0, level} as record 1 of the record store "settings".
     */
    public static void setSound(boolean on, int level) {
        soundOn = on;
        soundLevel = level;
        // The level fits in one signed byte because it ranges from 10 to 100, below 127; a level
        // of 50 is stored as the byte 50.
        byte[] record = { (byte) (on ? 1 : 0), (byte) level };
        try {
            RecordStore store = CalraRel.openRecordStore("settings", true, "cd");
            // An empty store gets its first record, which RMS numbers 1, so later saves and
            // loadSound can address record 1.
            if (store.getNumRecords() == 0) {
                store.addRecord(record, 0, record.length);
            } else {
                store.setRecord(1, record, 0, record.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    private static void loadSound() {
        try {
            RecordStore store = CalraRel.openRecordStore("settings", false, "cd");
            byte[] record = store.getRecord(1);
            // Any byte other than 1 reads as sound off.
            soundOn = record[0] == 1;
            soundLevel = record[1];
            store.closeRecordStore();
        } catch (Exception e) {
            // Nothing stored yet: the default stays.
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cd");
        // Defaults are restored before loadSound, so a stored setting overrides them and a missing
        // one leaves them in place.
        username = "";
        soundLevel = 50;
        soundOn = true;
        loadSound();
    }

    public static void staticSuperCleaningRoutine() {
        username = null;
        soundLevel = 0;
    }
}
