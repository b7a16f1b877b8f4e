/*
 * Stand-in for javax.wireless.messaging.Message (JSR-120 Wireless Messaging API), which
 * MicroEmulator 2.0.4 does not ship. Only the members the app calls. Platform API: keep it on the
 * JVM class path, never in the app jar.
 */
package javax.wireless.messaging;

public interface Message {
    void setAddress(String address);
}
