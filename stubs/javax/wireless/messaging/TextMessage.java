/*
 * Stand-in for javax.wireless.messaging.TextMessage (JSR-120 Wireless Messaging API), which
 * MicroEmulator 2.0.4 does not ship. Only the members the app calls.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
    void setPayloadText(String text);
}
