/*
 * A mutable holder for a byte array and its position, start, end and length cursors, plus paging
 * counters, item ids, owner data and references to several Form objects. reset clears only the
 * byte array and its four cursors; the forms, ids and page counters keep their values.
 */
package unnamed;

import calrarel.CalraRel;

public final class DataBuffer
{

	public byte[]     data;
	public int        position;
	public int        start;
	public int        end;
	public int        length;
	public IntList     itemIds;
	public int        page;
	Form             blogForm;
	Form             detailForm;
	public Form      writeForm;
	public Form      photoForm;
	Form             previous;
	String            ownerName;
	boolean           hasPhoto;
	public Form      head;
	public int        commentPage;
	public int        total;

	static
	{
		CalraRel.classLoaded("ed");
	}

	DataBuffer(SocialScreen screen)
	{
		data       = null;
		itemIds     = null;
		new ObjectList();
		hasPhoto     = false;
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
