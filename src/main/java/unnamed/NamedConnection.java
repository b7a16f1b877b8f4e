/*
 * Base for connections that carry a name fixed at construction and expose an input and an output
 * stream. Subclasses decide how the streams are opened and may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import calrarel.CalraRel;

public abstract class NamedConnection {
    private String name;

    static {
        CalraRel.classLoaded("cn");
    }

    public NamedConnection(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public abstract InputStream openInputStream() throws IOException;

    public abstract OutputStream openOutputStream() throws IOException;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
