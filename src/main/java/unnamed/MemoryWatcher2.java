/*
 * Runs a background loop that wakes about every 100 milliseconds. Each pass calls tick on the
 * pending screen's content, refreshes that screen when tick reports a change, and requests garbage
 * collection every hundredth pass. Other code sets pendingTask; the static cleanup ends the loop.
 */
package unnamed;

import calrarel.CalraRel;

public final class MemoryWatcher2 extends Thread {

    static MemoryWatcher2 instance = null;
    private boolean running = true;
    ScreenCanvas pendingTask;
     private int tickCount = 0;

    static {
        CalraRel.classLoaded("m");
    }

    MemoryWatcher2() {
        instance = this;
    }

    public final void run() {
        while (this.running) {
            // The counter wraps at 100, so gc runs once per 100 passes, roughly every ten seconds
            // plus tick time.
            this.tickCount = (this.tickCount + 1) % 100;
            if (tickCount == 0) {
                System.gc();
            }
            try {
                ScreenCanvas task;
                // The local task holds the screen whose content was checked, so the refresh goes
                // to that same screen.
                if (pendingTask != null && 
                        (task = pendingTask).content != null
                        && task.content.tick()) {
                    ScreenManager.refresh(task);
                }
                sleep(100);
            } catch (Exception e) {
                // Any exception from tick, refresh or sleep is printed and the loop carries on.
                e.printStackTrace();
            }
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("m");
    }

    public static void staticSuperCleaningRoutine() {
        // Ends the loop of the running watcher.
        if (instance != null) {
            instance.running = false;
        }
        instance = null;
    }
}
