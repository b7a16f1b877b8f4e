/*
 * A single full-screen canvas that hosts custom screens. show makes a ScreenCanvas the hosted
 * screen of a lazily created shared instance, and that instance forwards paint, size and
 * visibility events to it; any other displayable goes straight to the display. Key events pass
 * through CalraRel's global handlers first and reach the hosted screen through the __ methods. The
 * static helpers send repaints and visibility checks through the shared canvas whenever it hosts
 * the screen in question.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import calrarel.FakeDisplay;
import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class ScreenManager extends Canvas implements PublicKeys {
    /**
     * Created by the first show of a ScreenCanvas and set back to null by the cleaning routine.
     */
    public static ScreenManager instance;
    private ScreenCanvas currentScreen;
    private Displayable currentDisplayable;

    static {
        CalraRel.classLoaded("cu");
    }

    private ScreenManager() {
    }

    protected final void hideNotify() {
        if (this.currentScreen != null) {
            this.currentScreen.hideNotify();
        }

    }

    protected final void showNotify() {
        // Full-screen mode is set again every time the canvas is shown.
        this.setFullScreenMode(true);
        if (this.currentScreen != null) {
            this.currentScreen.showNotify();
        }

    }

    /**
     * Key events go first to CalraRel's global handlers. The __ variants pass them on to the hosted
     * screen.
     */
    public void keyPressed(int keyCode) {
        CalraRel.globalKeyPressed(this, keyCode);
    }

    public void __keyPressed(int keyCode) {
        if (this.currentScreen != null) {
            this.currentScreen.__keyPressed(keyCode);
        }

    }

    public void keyRepeated(int keyCode) {
        CalraRel.globalKeyRepeated(this, keyCode);
    }

    public void __keyRepeated(int keyCode) {
        if (this.currentScreen != null) {
            this.currentScreen.__keyRepeated(keyCode);
        }

    }

    public void keyReleased(int keyCode) {
        CalraRel.globalKeyReleased(this, keyCode);
    }

    public void __keyReleased(int keyCode) {
        if (this.currentScreen != null) {
            this.currentScreen.__keyReleased(keyCode);
        }
    }

    protected final void sizeChanged(int width, int height) {
        if (this.currentScreen != null) {
            this.currentScreen.sizeChanged(width, height);
        }

    }

    protected final void paint(Graphics graphics) {
        if (this.currentScreen != null) {
            this.currentScreen.paint(graphics);
        }

    }

    /**
     * Shows a displayable. Screens drawn by this canvas are hosted in the shared
     * instance; any other displayable is handed to the display directly.
     */
    public static void show(FakeDisplay display, Displayable displayable) {
        boolean handled = false;
        // A null displayable clears the display and leaves the hosted screen as it is.
        if (displayable == null) {
            display.setCurrent((Displayable)null);
        } else {
            // Showing the screen that is already hosted just repaints it, without any
            // notifications.
            if (instance != null && instance.currentScreen == displayable) {
                instance.repaint();
                handled = true;
            }

            if (!handled) {
                if (!(displayable instanceof ScreenCanvas)) {
                    // Switching to a plain displayable hides and drops the hosted screen, so
                    // showing that screen again later runs showNotify once more.
                    if (instance != null && instance.currentScreen != null && instance.currentDisplayable != displayable) {
                        instance.currentScreen.hideNotify();
                        instance.currentScreen = null;
                        instance.currentDisplayable = null;
                    }

                    display.setCurrent(displayable);
                } else {
                    ScreenCanvas previous = null;
                    if (instance == null) {
                        instance = new ScreenManager();
                    } else {
                        previous = instance.currentScreen;
                    }

                    ScreenCanvas screen = (ScreenCanvas)displayable;
                    ScreenWithParent withParent;
                    // A screen with a parent slot receives, only once, the displayable that was
                    // current before it: the hosted one if there is one, otherwise the display's
                    // current one.
                    if (displayable instanceof ScreenWithParent && instance.currentDisplayable != displayable && (withParent = (ScreenWithParent)displayable).parent == null) {
                        withParent.parent = instance.currentDisplayable != null ? instance.currentDisplayable : display.getCurrent();
                    }

                    // The new screen is notified before the previous one is hidden. Because it
                    // becomes current between the two calls, events that arrive in between go to
                    // the new screen.
                    screen.showNotify();
                    instance.currentScreen = screen;
                    instance.currentDisplayable = displayable;
                    if (previous != null) {
                        previous.hideNotify();
                    }

                    // The canvas is set on the display only if it is not already shown; otherwise
                    // a repaint is enough.
                    if (!instance.isShown()) {
                        display.setCurrent(instance);
                    } else {
                        instance.repaint();
                    }
                }
            }
        }
    }

    public static Displayable getCurrentDisplayable(FakeDisplay display) {
        // Before any ScreenCanvas has been shown, or while another displayable is shown directly,
        // this falls back to the display's current displayable.
        return instance != null && instance.currentDisplayable != null ? instance.currentDisplayable : display.getCurrent();
    }

    public static void refresh(Canvas canvas) {
        if (canvas != null) {
            // Repaints for hosted screens go to the shared canvas, because a ScreenCanvas is drawn
            // through it rather than set on the display.
            if (canvas instanceof ScreenCanvas && instance != null) {
                instance.repaint();
            } else {
                canvas.repaint();
            }
        }
    }

    public static void refreshRegion(Canvas canvas, int x, int y, int width, int height) {
        if (canvas != null) {
            if (canvas instanceof ScreenCanvas && instance != null) {
                instance.repaint(x, y, width, height);
            } else {
                canvas.repaint(x, y, width, height);
            }
        }
    }

    public static boolean isShowing(Displayable displayable) {
        // While the canvas is shown, only the hosted displayable counts as showing; otherwise the
        // displayable's own isShown decides.
        if (instance != null && instance.isShown()) {
            return displayable == instance.currentDisplayable;
        } else {
            return displayable.isShown();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cu");
    }

    public static void staticSuperCleaningRoutine() {
        // With the instance cleared, the next show of a ScreenCanvas creates a new canvas.
        instance = null;
    }
}
