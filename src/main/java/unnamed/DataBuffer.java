package unnamed;

import calrarel.CalraRel;

public final class DataBuffer
{

	public byte[]     data;
	public int        position;
	public int        start;
	public int        end;
	public int        length;
	public Header     header;
	public int        capacity;
	Entry             firstEntry;
	Entry             lastEntry;
	public Entry      current;
	public Entry      next;
	Entry             previous;
	String            name;
	boolean           closed;
	public Entry      head;
	public int        flags;
	public int        total;

	static
	{
		CalraRel.classLoaded("ed");
	}

	DataBuffer(SocialScreen screen)
	{
		data       = null;
		header     = null;
		new ObjectList();
		closed     = false;
	}

	public final void reset()
	{
		data     = null;
		position = 0;
		start    = 0;
		end      = 0;
		length   = 0;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ed");
	}

	public static void staticSuperCleaningRoutine()
	{}
	
}
