/*
 * Holds one XML element as a mutable tree node and writes it back out as XML. A node is built with
 * a name, or with a type a subclass supplies through getType. It is filled through setAttribute
 * and appendText and linked with addChild, which sets the child's parent and creates the children
 * vector on first use. toString walks the tree recursively: it writes the attributes, then the
 * node's text, then each child, and every value passes through the shared escape helper.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import calrarel.CalraRel;

/**
 * An XML element: name, attributes, text and child elements. toString() writes it as XML.
 */
public class ResponseNode {
    /**
     * Null until the first addChild, so readers must check for null before iterating.
     */
    public Vector children;
    private String name;
    private ResponseNode parent;
    private Hashtable attributes;
    /**
     * Starts empty rather than null, so appendText and toString never need a null check.
     */
    private String text = "";

    static {
        CalraRel.classLoaded("cf");
    }

    /**
     * The parent is only remembered; addChild attaches a node to its parent.
     */
    public ResponseNode(String name, ResponseNode parent, Hashtable atts) {
        this.name = name;
        this.parent = parent;
        this.attributes = atts;
    }

    /**
     * For subclasses that supply their name through getType().
     */
    public ResponseNode(ResponseNode parent, Hashtable atts) {
        this(null, parent, atts);
    }

    public String getType() {
        return this.name;
    }

    public final ResponseNode getParent() {
        return this.parent;
    }

    public final String getAttribute(String key) {
        // A Hashtable holds no null values, so null here means the key is absent or the node has
        // no attributes at all.
        return this.attributes == null ? null : (String) this.attributes.get(key);
    }

    /**
     * A null value removes the attribute.
     */
    public final void setAttribute(String key, String value) {
        if (this.attributes == null) {
            this.attributes = new Hashtable();
        }
        if (value == null) {
            this.attributes.remove(key);
        } else {
            this.attributes.put(key, value);
        }
    }

    /**
     * Returns "" when the node has no text.
     */
    public final String getText() {
        return this.text;
    }

    public final void appendText(String more) {
        // Each call concatenates, so text that arrives in several pieces accumulates, and text
        // found between different children is merged into this one string.
        this.text = this.text + more;
    }

    /**
     * Returns the first direct child with this name, or null.
     */
    public final ResponseNode getChild(String type) {
        if (this.children != null) {
            for (int i = 0; i < this.children.size(); i++) {
                ResponseNode child = (ResponseNode) this.children.elementAt(i);
                // type must be non-null, because equals is called on it; a child's own type may be
                // null.
                if (type.equals(child.getType())) {
                    return child;
                }
            }
        }
        return null;
    }

    public final void addChild(ResponseNode child) {
        if (this.children == null) {
            this.children = new Vector();
        }
        // Replaces any parent that was passed to the child's constructor.
        child.parent = this;
        this.children.addElement(child);
    }

    public String toString() {
        StringBuffer xml = new StringBuffer();
        xml.append('<').append(this.getType());
        if (this.attributes != null) {
            // Attributes are written in Hashtable enumeration order, which need not match the
            // order they were set.
            for (Enumeration keys = this.attributes.keys(); keys.hasMoreElements();) {
                String key = (String) keys.nextElement();
                xml.append(' ').append(key).append("=\"");
                xml.append(escape((String) this.attributes.get(key))).append('"');
            }
        }
        // With no text and no children the element is written self-closing, e.g. <ping/>, or <user
        // id="7"/> when it has only attributes.
        if (this.text.length() == 0 && (this.children == null || this.children.size() == 0)) {
            return xml.append("/>").toString();
        }
        // All text is written before the first child, whatever order they were added in: text "hi"
        // with a child <b/> gives <msg>hi<b/></msg>.
        xml.append('>').append(escape(this.text));
        if (this.children != null) {
            for (int i = 0; i < this.children.size(); i++) {
                // Each child serializes itself, so deep trees recurse once per level.
                xml.append(this.children.elementAt(i).toString());
            }
        }
        return xml.append("</").append(this.getType()).append('>').toString();
    }

    /**
     * Replaces the five XML special characters with their named entities, e.g. a<b & "c" becomes
     * a&lt;b &amp; &quot;c&quot;.
     */
    private static String escape(String value) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '&') {
                out.append("&amp;");
            } else if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '"') {
                out.append("&quot;");
            } else if (c == '\'') {
                out.append("&apos;");
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
