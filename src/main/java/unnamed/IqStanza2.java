/*
 * Represents an iq stanza node built on ResponseNode. The three-argument constructor sets id and
 * type and attaches a query child that carries the given namespace; callers reach that child
 * through the query field, and getFrom wraps the sender attribute.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class IqStanza2 extends ResponseNode {

    public ResponseNode query;

    static {
        CalraRel.classLoaded("o");
    }

    public IqStanza2(ResponseNode parent, Hashtable attributes) {
        super(parent, attributes);
    }

    public IqStanza2() {
        super((ResponseNode) null, (Hashtable) null);
    }

    public IqStanza2(String id, String type, String namespace) {
        this();
        this.setAttribute("id", id);
        this.setAttribute("type", type);
        if (this.query == null) {
            this.query = new ResponseNode("query", null, null);
            this.query.setAttribute("xmlns", namespace);
            this.addChild(this.query);
        }

    }

    public final User getFrom() {
        // Wraps the "from" attribute in a User each time it is called.
        return new User(this.getAttribute("from"));
    }

    /**
     * Returns the element name, which is fixed whatever type attribute the constructor set.
     */
    public final String getType() {
        return "iq";
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("o");
    }

    public static void staticSuperCleaningRoutine() {}
}
