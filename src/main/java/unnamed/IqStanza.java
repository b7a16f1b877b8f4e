package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class IqStanza extends XmlElement
{

	public XmlElement queryElement;

	static
	{
		CalraRel.classLoaded("ek");
	}

	public IqStanza(XmlElement parent, Hashtable attributes)
	{
		super(parent, attributes);
	}

	public IqStanza()
	{
		super(null, null);
	}

	public IqStanza(String id, String type, String namespace)
	{
		this();
		setAttribute("id",   id);
		setAttribute("type", type);

		if (queryElement == null)
		{
			queryElement = new XmlElement("query", null, null);
			queryElement.setAttribute("xmlns", namespace);
			this.addChild(queryElement);
		}
	}

	public final Jid getFrom()
	{
		return new Jid(getAttribute("from"));
	}

	public final String getName()
	{
		return "iq";
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ek");
	}

	public static void staticSuperCleaningRoutine()
	{}

}
