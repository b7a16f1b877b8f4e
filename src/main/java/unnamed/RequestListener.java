package unnamed;

import java.util.Hashtable;

/**
 * Receives what ResponseParser reads.
 */
public interface RequestListener {
    /** A start tag (also the start of a self-closing tag). */
    void pushResponseNode(String name, Hashtable attributes);

    /** Character data, entities decoded. */
    void feedResponseText(String text);

    /** An end tag (also the end of a self-closing tag). */
    void processResponse();
}
