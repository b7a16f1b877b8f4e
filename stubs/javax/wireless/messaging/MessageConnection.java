/*
 * Stand-in for javax.wireless.messaging.MessageConnection (JSR-120 Wireless Messaging API), which
 * MicroEmulator 2.0.4 does not ship. Only the members the app calls (close() comes from
 * javax.microedition.io.Connection).
 */
package javax.wireless.messaging;

import java.io.IOException;

public interface MessageConnection extends javax.microedition.io.Connection {
    Message newMessage(String type);

    void send(Message message) throws IOException;
}
