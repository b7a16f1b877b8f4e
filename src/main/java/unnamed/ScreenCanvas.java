/*
 * Full-screen MIDP canvas that hands painting and key handling to whichever BaseScreen is in
 * content. paint calls onShow once each time content changes to a different screen. showNotify
 * clears that memory, so the screen is refreshed again when the canvas comes back after being
 * hidden. Key presses are turned into game actions before they reach the screen, and key repeats
 * are treated as presses.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The app canvas (Buzzme.mainScreen), hosted by ScreenManager. It paints the active BaseScreen,
 * content, and passes keys to it.
 */
public class ScreenCanvas extends Canvas {
    public BaseScreen content;
    /** The screen painted last; a different content is refreshed before its first paint. */
    private BaseScreen shown;

    static {
        CalraRel.classLoaded("al");
    }

    public ScreenCanvas() {
        // Sizes are read before the canvas is shown, so full screen is set first.
        this.setFullScreenMode(true);
    }

    /**
     * Starts the repaint loop on this canvas and shows the main menu.
     */
    public void start() {
        // The watcher gets this canvas as its task and is started before the main menu is created.
        MemoryWatcher2 watcher = new MemoryWatcher2();
        watcher.pendingTask = this;
        watcher.start();
        new MainMenuForm();
    }

    protected void paint(Graphics graphics) {
        // content is read once, so onShow and paint always go to the same screen even if content
        // changes meanwhile.
        BaseScreen screen = this.content;
        if (screen != null) {
            if (screen != this.shown) {
                this.shown = screen;
                screen.onShow();
            }
            screen.paint(graphics);
        }
    }

    protected void showNotify() {
        // Whatever covered the canvas is painted over completely.
        this.shown = null;
    }

    protected void hideNotify() {
    }

    protected void sizeChanged(int width, int height) {
    }

    public void __keyPressed(int keyCode) {
        BaseScreen screen = this.content;
        if (screen != null) {
            int action = 0;
            try {
                // Action 0 is passed when the key has no game action or getGameAction rejects the
                // code.
                action = this.getGameAction(keyCode);
            } catch (IllegalArgumentException e) {
                // Not a key of this device: no game action.
            }
            screen.handleKey(keyCode, action);
        }
    }

    public void __keyRepeated(int keyCode) {
        // A held key repeats the press handling, so lists and sliders keep moving.
        this.__keyPressed(keyCode);
    }

    public void __keyReleased(int keyCode) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("al");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
