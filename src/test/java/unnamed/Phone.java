package unnamed;

import com.dream.buzzme2.Buzzme;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the MIDlet once per JVM on MicroEmulator's headless device and presses its
 * keys the way the device does.
 */
public final class Phone {
    public static final int SOFT1 = -6, SOFT2 = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, CLEAR = -8;
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (!started) {
            Headless.main(new String[] {"--appclassloader", "system", "com.dream.buzzme2.Buzzme"});
            started = true;
        }
        waitFor(new Condition() {
            public boolean holds() {
                return Buzzme.mainScreen != null && Buzzme.mainScreen.content instanceof MainMenuForm;
            }
        });
    }

    /** Destroys the MIDlet and starts it again, as the emulator's launcher does. */
    public static void restart() throws Exception {
        MIDletBridge.getMIDletAccess().destroyApp(true);
        Buzzme midlet = new Buzzme();
        MIDletBridge.getMIDletAccess(midlet).startApp();
    }

    /** A fresh main menu: the MIDlet is destroyed and started again. */
    public static void home() throws Exception {
        start();
        restart();
        start();
    }

    public static BaseScreen screen() {
        return Buzzme.mainScreen.content;
    }

    public static void press(int keyCode) throws Exception {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.keyPressed(keyCode);
        display.keyReleased(keyCode);
    }

    /** Types text on the keypad with multi-tap, waiting out the tap timeout between letters. */
    public static void type(String keys) throws Exception {
        for (int i = 0; i < keys.length(); i++) {
            press(keys.charAt(i));
            if (i + 1 < keys.length() && keys.charAt(i + 1) == keys.charAt(i)) {
                Thread.sleep(1200);
            }
        }
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    public static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }
}
