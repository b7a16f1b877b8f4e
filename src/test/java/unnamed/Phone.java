/*
 * Drives one MIDlet instance on MicroEmulator's headless device for all the tests in a JVM.
 * start() launches it once, restart() asks the emulator to start it anew, and home() also clears
 * its record store first, so every caller gets a fresh main menu. Keys go straight to the
 * display's DisplayAccess, and settle() then waits until the display's event thread has handled
 * them, so a check made after press() sees the key's effect. waitFor() polls for states that come
 * about asynchronously, such as a screen arriving after a server reply.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Test helper: starts the MIDlet once per JVM on MicroEmulator's headless device and presses its
 * keys the way the device does.
 */
public final class Phone {
    /**
     * Key codes as the device passes them; letter keys have no constant, because type() sends each
     * character's own char code.
     */
    public static final int SOFT1 = -6, SOFT2 = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, CLEAR = -8;
    /**
     * Set only after the first launch, so later calls start the app again through restart()
     * instead of launching a second emulator.
     */
    private static boolean started;

    /** Starts the MIDlet on its main menu once per JVM, or again after Exit. */
    public static synchronized void start() throws Exception {
        if (!started) {
            // With the system class loader the MIDlet's classes are the same ones the tests load,
            // so statics such as Buzzme.mainScreen read here are the ones the running MIDlet sets.
            Headless.main(new String[] {"--appclassloader", "system", "com.dream.buzzme2.Buzzme"});
            started = true;
            waitForMainMenu();
        } else if (!running()) {
            // Exit left the emulator's launcher on the display.
            restart();
        }
    }

    private static void waitForMainMenu() throws Exception {
        waitFor(new Condition() {
            public boolean holds() {
                // All four parts must hold: a restart can leave the old MIDlet's statics or
                // display in place for a while, so the current MIDlet must be the new instance and
                // its ScreenManager must be the shown Displayable.
                return Buzzme.mainScreen != null && Buzzme.mainScreen.content instanceof MainMenuForm
                        && MIDletBridge.getCurrentMIDlet() == Buzzme.instance
                        && MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent() == ScreenManager.instance
                        && ScreenManager.instance.isShown();
            }
        });
    }

    /**
     * Destroys the MIDlet (or, after Exit, the emulator's launcher) and starts it again, as the
     * emulator's launcher does.
     */
    public static void restart() throws Exception {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        // initMIDlet returns before the new instance has built its menu, so the wait is needed
        // before any key is pressed.
        waitForMainMenu();
    }

    /** True while the emulator runs the app (not its launcher, shown after Exit). */
    public static boolean running() {
        // After Exit the current MIDlet may be the emulator's launcher, so the context's launcher
        // flag is checked as well as the MIDlet's type.
        return MIDletBridge.getCurrentMIDlet() instanceof Buzzme && !MIDletBridge.getMIDletContext().isLauncher();
    }

    /**
     * The device's framebuffer once the pending repaints are done; also saved as /tmp/name.png
     * to be looked at.
     */
    public static BufferedImage snapshot(String name) throws Exception {
        // The first settle lets queued keys and repaint requests run; after the pause a second
        // settle flushes the repaints they scheduled, so the framebuffer shows the finished
        // screen.
        settle();
        Thread.sleep(300);
        settle();
        BufferedImage image = (BufferedImage) ((J2SEMutableImage) ((J2SEDeviceDisplay) DeviceFactory.getDevice()
                .getDeviceDisplay()).getDisplayImage()).getImage();
        ImageIO.write(image, "png", new File("/tmp/" + name + ".png"));
        return image;
    }

    /** A fresh main menu with no stored nickname: the MIDlet is destroyed and started again. */
    public static void home() throws Exception {
        start();
        try {
            // The record store is removed while the old instance runs, and the restart below makes
            // the new instance start with no stored nickname.
            RecordStore.deleteRecordStore("buzz");
        } catch (RecordStoreException e) {
            // None stored.
        }
        restart();
    }

    /** From a fresh main menu: the login entry, nickname and password typed on the keypad, OK. */
    public static void login(String nicknameKeys, String passwordKeys) throws Exception {
        // Called first so the chat server exists before the MIDlet tries to log in.
        ChatTest.server();
        home();
        // On a fresh menu row 0 is selected, and firing it brings up the ConfirmScreen that holds
        // the nickname and password fields.
        press(FIRE);
        waitFor(() -> screen() instanceof ConfirmScreen);
        type(nicknameKeys);
        // DOWN moves from the nickname field to the password field; SOFT2 below confirms.
        press(DOWN);
        type(passwordKeys);
        press(SOFT2);
    }

    /** Logs in and returns the chat screen. */
    public static ChatCanvas chat(String nicknameKeys, String passwordKeys) throws Exception {
        login(nicknameKeys, passwordKeys);
        return chatScreen();
    }

    /** The chat screen, once the login has brought it. */
    public static ChatCanvas chatScreen() throws Exception {
        waitFor(() -> screen() instanceof ChatCanvas);
        return (ChatCanvas) screen();
    }

    public static BaseScreen screen() {
        // Every screen the app shows is kept in the single ScreenCanvas's content field, so this
        // is what the user sees now.
        return Buzzme.mainScreen.content;
    }

    public static void press(int keyCode) throws Exception {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // A press followed by an immediate release counts as one tap on the device.
        display.keyPressed(keyCode);
        display.keyReleased(keyCode);
        settle();
    }

    /** Waits until the display's event thread has handled every event queued so far. */
    public static void settle() throws Exception {
        // A one-element array lets the anonymous Runnable set the flag, and it also serves as the
        // lock for wait and notify.
        final boolean[] done = new boolean[1];
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // A null display means Exit has already run, so no marker could ever be handled.
        if (display == null) {
            // Exit has already taken the app's display away.
            return;
        }
        // callSerially runs the marker only after the events queued before it, so once it has run
        // those keys have been handled.
        display.getDisplay().callSerially(new Runnable() {
            public void run() {
                synchronized (done) {
                    done[0] = true;
                    done.notifyAll();
                }
            }
        });
        synchronized (done) {
            long end = System.currentTimeMillis() + 5000;
            // After Exit the app's display is gone and never runs the marker.
            while (!done[0] && System.currentTimeMillis() < end && running()) {
                // The wait is capped at 5 seconds overall and ends early when the app stops, so a
                // press that exits the MIDlet never hangs the test.
                done.wait(50);
            }
        }
    }

    /** Types text on the keypad with multi-tap, waiting out the tap timeout between letters. */
    public static void type(String keys) throws Exception {
        for (int i = 0; i < keys.length(); i++) {
            // The char is widened to its code, so '2' sends the key code 50, as the keypad's 2 key
            // does.
            press(keys.charAt(i));
            // Two equal keys in a row would count as a second tap on one letter, so the pause lets
            // the first letter be accepted; "22" types two letters with one 1200 ms pause, while
            // "5252" types without any pause.
            if (i + 1 < keys.length() && keys.charAt(i + 1) == keys.charAt(i)) {
                Thread.sleep(1200);
            }
        }
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    public static void waitFor(Condition condition) throws Exception {
        // Polls every 50 ms for up to 10 seconds; the failure message says whether the app was
        // still running and which screen it showed, to help explain the timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; app " + (running() ? "running" : "not running") + ", screen "
                        + (Buzzme.mainScreen == null ? null : Buzzme.mainScreen.content));
            }
            Thread.sleep(50);
        }
    }
}
