/*
 * Stand-in for the phone's SMS sending, which MicroEmulator 2.0.4 lacks. MicroEmulator's Connector
 * loads org.microemu.cldc.<scheme>.Connection for "sms://" URLs. Instead of an SMS, send() hands
 * the text to the stand-in chat server:
 * GET <gateway>/plugins/register/action?a=sms&from=<address>&text=<text>, where <gateway> is the
 * system property "sms.gateway" (default "http://chat-server.example:9090").
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection {
    private String address;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
        this.address = name;
        return this;
    }

    /**
     * The type is ignored and a text message is always returned, whereas JSR-120 newMessage throws
     * IllegalArgumentException for an unknown type.
     */
    public Message newMessage(String type) {
        Text message = new Text();
        message.address = this.address;
        return message;
    }

    public void send(Message message) throws IOException {
        Text text = (Text) message;
        if (text.address == null || text.payload == null) {
            throw new IOException("SMS without address or text");
        }
        String gateway = System.getProperty("sms.gateway", "http://chat-server.example:9090");
        URL url = new URL(gateway + "/plugins/register/action?a=sms&from="
                + encode(text.address) + "&text=" + encode(text.payload));
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        try {
            if (http.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("SMS gateway answered " + http.getResponseCode());
            }
            InputStream in = http.getInputStream();
            while (in.read() != -1) {
            }
            in.close();
        } finally {
            http.disconnect();
        }
    }

    private static String encode(String value) throws IOException {
        // Like the app's own requests: one %XX per char (ISO-8859-1), so the server reads both alike.
        return URLEncoder.encode(value, "ISO-8859-1").replace("+", "%20");
    }

    /**
     * Empty, so send still works after close, unlike a closed javax.microedition.io connection.
     */
    public void close() {
    }

    private static final class Text implements TextMessage {
        String address;
        String payload;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPayloadText(String text) {
            this.payload = text;
        }
    }
}
