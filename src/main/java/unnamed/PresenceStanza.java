/*
 * Represents a presence element in the chat stream, either parsed with a parent and an attribute
 * table or built fresh for sending. The no-argument constructor stamps a from address made of the
 * stored username and the connection domain, and getStatus reads the text of the first status
 * child.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

/**
 * Stanza <B>presence</B>
 */
public final class PresenceStanza extends ResponseNode
{
    

    public PresenceStanza(ResponseNode parent, Hashtable attrs)
    {
        super(parent, attrs);
    }

    /** Creates a base stanza, with from set. */
    public PresenceStanza()
    {
        // from is username@domain, read from AppData and ChatConnection at construction.
        super(null, null);
        StringBuffer from = new StringBuffer();
        from.append(AppData.username).append('@').append(ChatConnection.domain);
        setAttribute("from", from.toString());
    }

    public final String getType()
    {
        return "presence";
    }

    public final String getStatus()
    {
        String name = "status";
        // Returns null when there are no children or when no child has type status.
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                ResponseNode child = (ResponseNode) children.elementAt(i);
                if (child.getType().equals(name)) {
                    return child.getText();
                }
            }
        }
        return null;
    }
    
    
    static {
        CalraRel.classLoaded("hu");
    }
    

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hu");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
