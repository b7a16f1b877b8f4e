/*
 * Starts and stops the app. A fresh start cleans and re-initialises every class CalraRel has
 * recorded, reads the stored nickname, and then creates the single ScreenCanvas and shows it.
 * Screens are switched by putting one into mainScreen.content and refreshing, so instance and
 * mainScreen must be set before setScreen or any BaseScreen constructor runs.
 */
package com.dream.buzzme2;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;
import calrarel.ClassManager;
import calrarel.FakeDisplay;
import unnamed.AppData;
import unnamed.BaseScreen;
import unnamed.RegisterForm;
import unnamed.ScreenCanvas;
import unnamed.ScreenManager;

/**
 * The MIDlet. All widget screens are painted by mainScreen; setScreen makes one of them the
 * active screen.
 */
public class Buzzme extends MIDlet {
    public static Buzzme instance;
    public static ScreenCanvas mainScreen;
    public static RegisterForm registerForm;

    static {
        CalraRel.classLoaded("com.dream.buzzme2.Buzzme");
    }

    public Buzzme() {
    }

    protected void startApp() {
        // Resumed after pauseApp.
        if (instance == this) {
            return;
        }

        // Statics left by an earlier run in this JVM are dropped, then every recorded class is
        // initialised again.
        destroyApp(true);
        // Re-initialisation runs before the nickname is read because AppData's
        // staticClinitSuperClone sets username back to an empty string.
        String[] keys = CalraRel.getLoadedKeys();
        for (int i = 0; i < keys.length; i++) {
            ClassManager.reinitClass(keys[i]);
        }
        // The nickname the first registration stored; without it the name stays empty.
        try {
            RecordStore store = CalraRel.openRecordStore("buzz", false, "b");
            AppData.username = new String(store.getRecord(1));
            store.closeRecordStore();
        } catch (Exception e) {
        }

        instance = this;
        // The canvas must exist before any screen is built, since the BaseScreen constructor reads
        // its width and height.
        mainScreen = new ScreenCanvas();
        ScreenManager.show(FakeDisplay.getDisplay(this), mainScreen);
        mainScreen.start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        String[] keys = CalraRel.getLoadedKeys();
        for (int i = 0; i < keys.length; i++) {
            ClassManager.cleanClass(keys[i]);
        }
    }

    /** Exit: the emulator calls no destroyApp after notifyDestroyed, so the statics are cleaned first. */
    public void exit() {
        destroyApp(true);
        notifyDestroyed();
    }

    /** Shows mainScreen and makes screen its active screen. */
    public static void setScreen(BaseScreen screen) {
        // The canvas is put back on the display first, in case another Displayable was current,
        // and only then is its content swapped.
        ScreenManager.show(FakeDisplay.getDisplay(instance), mainScreen);
        setActiveScreen(screen);
    }

    public static void setActiveScreen(BaseScreen screen) {
        mainScreen.content = screen;
        ScreenManager.refresh(mainScreen);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.dream.buzzme2.Buzzme");
    }

    public static void staticSuperCleaningRoutine() {
        // These are cleared with the other statics, so the next startApp on this object no longer
        // counts as a resume.
        instance = null;
        mainScreen = null;
        registerForm = null;
    }
}
