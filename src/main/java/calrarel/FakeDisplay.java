/*
 * Caches one wrapper around the Display of the MIDlet it was last asked about, and passes
 * setCurrent and getCurrent straight through to that Display.
 */
package calrarel;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Wraps the Display of a MIDlet (Display cannot be subclassed).
 */
public final class FakeDisplay {
    private static FakeDisplay instance;
    private final MIDlet midlet;
    private final Display display;

    private FakeDisplay(MIDlet midlet) {
        this.midlet = midlet;
        this.display = Display.getDisplay(midlet);
    }

    public static FakeDisplay getDisplay(MIDlet midlet) {
        // A different MIDlet object replaces the cached wrapper, so after a restart calls from the
        // new MIDlet never reach the old Display.
        if (instance == null || instance.midlet != midlet) {
            instance = new FakeDisplay(midlet);
        }
        return instance;
    }

    public void setCurrent(Displayable displayable) {
        this.display.setCurrent(displayable);
    }

    public Displayable getCurrent() {
        return this.display.getCurrent();
    }
}
