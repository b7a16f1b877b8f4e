/*
 * Streams XML from a Reader into RequestListener callbacks without building a tree. parse keeps
 * the Reader in a field so that the private helpers can pull characters through next. next turns
 * an end of stream inside a tag into an EOFException, while parse itself stops quietly at an end
 * of stream between tags. Each '<' first flushes the pending text, then the next character picks
 * the path: end tag, skipping of a processing instruction, comment or declaration, or
 * readStartTag, which collects the name and attributes.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

import calrarel.CalraRel;

/**
 * A small XML reader. It reads one char at a time and reports each tag to the listener as soon as
 * its '>' is read, so it also serves an endless stream. Text is reported when the next tag starts,
 * with entities decoded; text that is only whitespace is dropped. &lt;?...?&gt;, comments and
 * &lt;!...&gt; declarations are skipped, and end tag names are not checked.
 */
public final class ResponseParser {
    private RequestListener listener;
    private Reader reader;

    static {
        CalraRel.classLoaded("ch");
    }

    public ResponseParser(RequestListener listener) {
        this.listener = listener;
    }

    /**
     * Returns at the end of the stream.
     */
    public final void parse(Reader reader) throws IOException {
        // Stored so that next() can read from it; one parser instance reads one stream at a time.
        this.reader = reader;
        StringBuffer text = new StringBuffer();
        int c;
        // Only here is -1 treated as a normal end. Text read after the last tag is never reported,
        // because text is flushed only when a '<' arrives.
        while ((c = reader.read()) != -1) {
            if (c != '<') {
                text.append((char) c);
                continue;
            }
            // An empty buffer counts as blank, so adjacent tags send no text; non-blank text keeps
            // its leading and trailing whitespace.
            if (!isBlank(text)) {
                this.listener.feedResponseText(decode(text.toString()));
            }
            text.setLength(0);
            c = this.next();
            if (c == '/') {
                // The end tag's name is read and discarded, so the listener only learns that the
                // current element ended.
                while (this.next() != '>') {
                }
                this.listener.processResponse();
            } else if (c == '?') {
                this.skipPast('?');
            } else if (c == '!') {
                // For a comment the second '-' is consumed here, so skipPast starts inside the
                // comment body.
                if ((c = this.next()) == '-') {
                    this.next();
                    this.skipPast('-');
                } else {
                    // Other declarations end at the first '>', e.g. <!DOCTYPE x> is skipped whole.
                    while (c != '>') {
                        c = this.next();
                    }
                }
            } else {
                this.readStartTag(c);
            }
        }
    }

    /**
     * c is the first character after '<'. Each start tag gets a fresh attribute table, which is
     * handed to the listener together with the name.
     */
    private void readStartTag(int c) throws IOException {
        StringBuffer name = new StringBuffer();
        while (!isSpace(c) && c != '/' && c != '>') {
            name.append((char) c);
            c = this.next();
        }
        Hashtable attributes = new Hashtable();
        while (true) {
            while (isSpace(c)) {
                c = this.next();
            }
            if (c == '>') {
                this.listener.pushResponseNode(name.toString(), attributes);
                return;
            }
            if (c == '/') {
                // Consumes the character after '/', which is expected to be '>', then reports the
                // start and the end together for a self-closing tag.
                this.next();
                this.listener.pushResponseNode(name.toString(), attributes);
                this.listener.processResponse();
                return;
            }
            StringBuffer key = new StringBuffer();
            while (!isSpace(c) && c != '=' && c != '/' && c != '>') {
                key.append((char) c);
                c = this.next();
            }
            while (isSpace(c)) {
                c = this.next();
            }
            // An attribute without a value is ignored.
            if (c != '=') {
                // c already holds the next attribute's first character, or '/' or '>', and the top
                // of the loop handles it.
                continue;
            }
            c = this.next();
            while (isSpace(c)) {
                c = this.next();
            }
            // Whatever character follows '=' becomes the delimiter, so single and double quotes
            // both work, and the value runs up to the next occurrence of that character.
            int quote = c;
            StringBuffer value = new StringBuffer();
            while ((c = this.next()) != quote) {
                value.append((char) c);
            }
            // A repeated key replaces the earlier value.
            attributes.put(key.toString(), decode(value.toString()));
            // Steps past the closing delimiter.
            c = this.next();
        }
    }

    /**
     * Reads up to and including "mark mark &gt;" ("?&gt;" when mark is '?', "--&gt;" when it is
     * '-').
     */
    private void skipPast(int mark) throws IOException {
        int before = 0;
        int last = 0;
        int c;
        // before and last are the two characters read before c. For a comment body " x -->", at
        // '>' both last and before are '-', so the loop stops; for '?' only last must match, as in
        // "xml ?>".
        while ((c = this.next()) != '>' || last != mark || (mark == '-' && before != mark)) {
            before = last;
            last = c;
        }
    }

    /**
     * Every read inside a tag goes through here, so a stream that ends mid-tag raises EOFException
     * out of parse.
     */
    private int next() throws IOException {
        int c = this.reader.read();
        if (c == -1) {
            throw new EOFException();
        }
        return c;
    }

    private static boolean isSpace(int c) {
        return c == ' ' || c == '\n' || c == '\r' || c == '\t';
    }

    private static boolean isBlank(StringBuffer text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isSpace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decodes the five named entities and numeric character references; anything else stays.
     */
    private static String decode(String raw) {
        // Without an '&' there is nothing to decode, and the same string is returned.
        int amp = raw.indexOf('&');
        if (amp < 0) {
            return raw;
        }
        StringBuffer out = new StringBuffer();
        int done = 0;
        int semi;
        // Each pass handles the text from one '&' to the next ';'. An '&' with no later ';' ends
        // the loop, and the rest is copied verbatim.
        while (amp >= 0 && (semi = raw.indexOf(';', amp)) > 0) {
            out.append(raw.substring(done, amp));
            String entity = raw.substring(amp + 1, semi);
            if (entity.equals("amp")) {
                out.append('&');
            } else if (entity.equals("lt")) {
                out.append('<');
            } else if (entity.equals("gt")) {
                out.append('>');
            } else if (entity.equals("quot")) {
                out.append('"');
            } else if (entity.equals("apos")) {
                out.append('\'');
            } else {
                // Stays -1 for an unknown name or for a number that fails to parse, and the
                // reference is then written back unchanged, e.g. &nbsp; stays &nbsp;.
                int code = -1;
                try {
                    if (entity.startsWith("#x")) {
                        // &#x41; and &#65; both yield A.
                        code = Integer.parseInt(entity.substring(2), 16);
                    } else if (entity.startsWith("#")) {
                        code = Integer.parseInt(entity.substring(1));
                    }
                } catch (NumberFormatException e) {
                }
                if (code >= 0) {
                    out.append((char) code);
                } else {
                    out.append('&').append(entity).append(';');
                }
            }
            // Example: "a&lt;b&amp;c" appends "a", "<", "b" and "&", and the final copy adds "c".
            done = semi + 1;
            amp = raw.indexOf('&', done);
        }
        out.append(raw.substring(done));
        return out.toString();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ch");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
