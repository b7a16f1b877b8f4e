/*
 * Checks that ResponseParser turns XML into a ResponseNode tree through the RequestListener
 * callbacks, and that ResponseNode and the stanza classes print XML the parser reads back. Builder
 * keeps a stack through the parent links: a start tag pushes a node whose parent is the current
 * one, text goes to the current node, and an end tag pops. read then returns the last node that
 * closed without a parent.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.Hashtable;

import org.junit.Test;

/**
 * ResponseParser reading and ResponseNode writing.
 */
public class XmlTest {
    /** Builds the tree the way ServerRequest and ChatConnection do, keeping the last root. */
    private static final class Builder implements RequestListener {
        ResponseNode current;
        ResponseNode root;

        public void pushResponseNode(String name, Hashtable attributes) {
            // The new node knows its parent from the start but is added to the parent's children
            // only when it closes.
            this.current = new ResponseNode(name, this.current, attributes);
        }

        public void feedResponseText(String text) {
            this.current.appendText(text);
        }

        public void processResponse() {
            // A node with no parent is a root; if there are several roots, the last one closed
            // wins.
            ResponseNode parent = this.current.getParent();
            if (parent == null) {
                this.root = this.current;
            } else {
                parent.addChild(this.current);
            }
            this.current = parent;
        }
    }

    private static ResponseNode read(String xml) throws Exception {
        Builder builder = new Builder();
        new ResponseParser(builder).parse(new StringReader(xml));
        return builder.root;
    }

    @Test
    public void readsNestedElementsAttributesAndText() throws Exception {
        // The prolog, indentation, comment and self-closing element are all covered. Exactly three
        // children are expected, so neither the whitespace nor the comment adds a child.
        ResponseNode server = read("<?xml version=\"1.0\"?>\n<server type='config'>\n <domain>chat-server.example</domain>"
                + "<port> 5222 </port><!-- note --><empty a=\"1\"/></server>");
        assertEquals("server", server.getType());
        assertEquals("config", server.getAttribute("type"));
        assertEquals("chat-server.example", server.getChild("domain").getText());
        // Text keeps its spaces as written.
        assertEquals(" 5222 ", server.getChild("port").getText());
        assertEquals("1", server.getChild("empty").getAttribute("a"));
        assertEquals(3, server.children.size());
    }

    @Test
    public void decodesEntities() throws Exception {
        // Named entities and numeric ones, decimal and hex, are decoded in attributes and in text
        // alike.
        ResponseNode body = read("<body q=\"&quot;x&quot; &amp; y\">a &lt;b&gt; &#65;&#x42;</body>");
        assertEquals("\"x\" & y", body.getAttribute("q"));
        assertEquals("a <b> AB", body.getText());
    }

    @Test
    public void writesWhatItReadsBack() throws Exception {
        ResponseNode message = new ResponseNode("message", null, null);
        message.setAttribute("to", "bob@chat-server.example");
        ResponseNode body = new ResponseNode("body", message, null);
        body.appendText("1 < 2 & \"ok\"");
        message.addChild(body);
        message.addChild(new ResponseNode("empty", message, null));
        // Printing escapes <, & and " in text, and a node with no text or children prints as
        // <empty/>.
        assertEquals("<message to=\"bob@chat-server.example\"><body>1 &lt; 2 &amp; &quot;ok&quot;</body><empty/></message>",
                message.toString());
        ResponseNode again = read(message.toString());
        assertEquals("bob@chat-server.example", again.getAttribute("to"));
        assertEquals("1 < 2 & \"ok\"", again.getChild("body").getText());
    }

    @Test
    public void writesStanzas() throws Exception {
        // The static username and domain make up the presence's from address.
        AppData.username = "ana";
        ChatConnection.domain = "chat-server.example";
        PresencePacket presence = new PresencePacket();
        assertEquals("<presence from=\"ana@chat-server.example\"/>", presence.toString());
        // The iq is checked by parsing its printed form back, and only the element name and the
        // query's xmlns are compared.
        IqStanza2 iq = new IqStanza2("buzz:online", "get", "buzz:online");
        ResponseNode again = read(iq.toString());
        assertEquals("iq", again.getType());
        assertEquals("buzz:online", again.getChild("query").getAttribute("xmlns"));
    }
}
