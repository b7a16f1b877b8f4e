/*
 * A background loop that wakes about every 100 ms. It calls tick on the current task's content and
 * refreshes the screen when tick reports a change. On every 100th pass, roughly every ten seconds,
 * it also calls System.gc. Exceptions are printed and the loop continues.
 */
package unnamed;

import calrarel.CalraRel;

public final class MemoryWatcher extends Thread
{

	private boolean running = true;
	static MemoryWatcher instance;
	ScreenCanvas task;
	private int counter = 0;

	static
	{
		CalraRel.classLoaded("em");
	}

	MemoryWatcher()
	{
		instance = this;
	}

	public final void run()
	{
		while (running)
		{
			counter = (counter + 1) % 100;

			if (counter == 0)
				System.gc();

			try
			{
				if (task != null)
					if (task.content != null)
						if (task.content.tick())
							ScreenManager.refresh(task);

				Thread.sleep(100L);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("em");
	}

	public static void staticSuperCleaningRoutine()
	{
		instance = null;
	}
}
