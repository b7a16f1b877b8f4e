/*
 * Opens a socket stream connection to a host and port at construction and hands out that
 * connection's input and output streams. The host string doubles as the connection's name. If the
 * socket cannot be opened, the constructor throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;

public final class SocketConnection extends NamedConnection {
    private StreamConnection connection = null;

    static {
        CalraRel.classLoaded("cp");
    }

    public SocketConnection(String host, int port) throws IOException {
        super(host);
        StringBuffer address;
        (address = new StringBuffer("socket://")).append(host);
        address.append(':');
        address.append(port);
        this.connection = (StreamConnection)Connector.open(address.toString());
    }

    public final InputStream openInputStream() throws IOException {
        return this.connection.openInputStream();
    }

    public final OutputStream openOutputStream() throws IOException {
        return this.connection.openOutputStream();
    }

    public final void close() throws IOException {
        this.connection.close();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
