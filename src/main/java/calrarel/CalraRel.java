/*
 * Keeps a lock-guarded, duplicate-free list of class keys in the order classes first report
 * themselves. It hands out snapshots of that list for the restart and cleanup loops, and otherwise
 * forwards resource, record store and key calls to MIDP or to a PublicKeys canvas. Each class
 * reports from its static initialiser and again from staticClinitSuperClone, so the list is filled
 * once and does not grow when the app is started again.
 */
package calrarel;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.misc.PublicKeys;

/**
 * Runtime glue of the app: records which classes were initialised (for ClassManager), loads
 * resources and record stores, and passes key events and commands through.
 */
public final class CalraRel {
    /** Debug log. */
    public static PrintStream out = System.out;
    /** Keys of the initialised classes, in load order. */
    private static final Vector keys = new Vector();

    private CalraRel() {
    }

    /** Runs inside static initialisers: cheap, never throws, touches no lcdui. */
    public static void classLoaded(String key) {
        synchronized (keys) {
            // The contains check makes repeated reports harmless, so the second report from
            // staticClinitSuperClone after a restart leaves the order and size of the list
            // unchanged.
            if (!keys.contains(key)) {
                keys.addElement(key);
            }
        }
    }

    public static String[] getLoadedKeys() {
        synchronized (keys) {
            // The copy is made under the lock, so callers loop over a fixed array while other
            // classes may still be registering.
            String[] result = new String[keys.size()];
            keys.copyInto(result);
            return result;
        }
    }

    /** Loads a resource of the MIDlet jar; a missing resource throws IOException. */
    public static Image createImage(String path, String key) throws IOException {
        return Image.createImage(path);
    }

    public static RecordStore openRecordStore(String name, boolean create, String key) throws RecordStoreException {
        return RecordStore.openRecordStore(name, create);
    }

    public static void globalKeyPressed(PublicKeys canvas, int keyCode) {
        canvas.__keyPressed(keyCode);
    }

    public static void globalKeyRepeated(PublicKeys canvas, int keyCode) {
        canvas.__keyRepeated(keyCode);
    }

    public static void globalKeyReleased(PublicKeys canvas, int keyCode) {
        canvas.__keyReleased(keyCode);
    }

    /** Returns true when the command was consumed here; the app then skips it. */
    public static boolean previewCommandAction(CommandListener listener, Command command, Displayable displayable) {
        return false;
    }
}
