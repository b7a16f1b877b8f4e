/*
 * An iq stanza node in a ResponseNode tree. It can be built from parsed attributes, built empty,
 * or built as an outgoing request with an id, a type and a query child that carries the given
 * xmlns.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class IqStanza extends ResponseNode
{

	public ResponseNode queryElement;

	static
	{
		CalraRel.classLoaded("ek");
	}

	public IqStanza(ResponseNode parent, Hashtable attributes)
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
			queryElement = new ResponseNode("query", null, null);
			queryElement.setAttribute("xmlns", namespace);
			this.addChild(queryElement);
		}
	}

	public final User getFrom()
	{
		// Builds a new User from the from attribute on every call.
		return new User(getAttribute("from"));
	}

	public final String getType()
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
