/*
 * Holds a list of distinct string entries, plus a text, a flag and a limit set to 30 at
 * construction.
 */
package unnamed;

import calrarel.CalraRel;

final class OutgoingQueue
{

	ObjectList members;
	String text;
	boolean flag;
	int limit;

	static
	{
		CalraRel.classLoaded("el");
	}

	OutgoingQueue(RoomStore session)
	{
		members = new ObjectList();
		text  = "";
		flag  = false;
		limit = 30;
	}

	/**
	 * Duplicate entries are ignored, so the list keeps distinct strings in the order they were
	 * first added.
	 */
	public final void enqueue(String entry, boolean option)
	{
		if (!members.contains(entry))
			members.add(entry);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("el");
	}

	public static void staticSuperCleaningRoutine()
	{}
}
