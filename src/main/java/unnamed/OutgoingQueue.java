package unnamed;

import calrarel.CalraRel;

final class OutgoingQueue
{

	ObjectList queue;
	String text;
	boolean flag;
	int limit;

	static
	{
		CalraRel.classLoaded("el");
	}

	OutgoingQueue(Client client)
	{
		queue = new ObjectList();
		text  = "";
		flag  = false;
		limit = 30;
	}

	public final void enqueue(String entry, boolean option)
	{
		if (!queue.contains(entry))
			queue.add(entry);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("el");
	}

	public static void staticSuperCleaningRoutine()
	{}
}
