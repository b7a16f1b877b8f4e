/*
 * Base for the screens drawn inside the single canvas. Each screen captures the canvas size when
 * it is built and overrides paint, plus any of the tick, key, pointer and show hooks it needs;
 * those hooks do nothing by default.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A full-screen view painted by Buzzme.mainScreen while it is the active screen.
 */
public abstract class BaseScreen {
    public int width, height;

    static {
        CalraRel.classLoaded("aj");
    }

    protected BaseScreen() {
        // The size is read only once, so a screen built before the canvas changes size keeps the
        // old dimensions; mainScreen must already exist.
        this.width = Buzzme.mainScreen.getWidth();
        this.height = Buzzme.mainScreen.getHeight();
    }

    public abstract void paint(Graphics g);

    /**
     * Called every 100 ms while the screen is active; true asks for a repaint.
     */
    public boolean tick() {
        return false;
    }

    public void handleKey(int keyCode, int action) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    /**
     * Called before the first paint after the screen becomes active.
     */
    protected void onShow() {
    }

    public void refreshScreen() {
        ScreenManager.refresh(Buzzme.mainScreen);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("aj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
