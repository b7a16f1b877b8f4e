/*
 * Stand-in for the chat service's info features (not to be had): the Hot Info events with their
 * colours, the Help Desk text, the user's points, and server messages pushed to a signed-in
 * user. Status changes need nothing here: ChatServer relays a user's presence to the contacts.
 */
package standin;

import unnamed.ResponseNode;

public class Extras {
    /** The events: title, text, title colour, text colour (RGB). */
    public static final Object[][] EVENTS = {
        {"Kopdar HOT CHAT", "Sabtu ini jam 19.00 di Taman Suropati. Ajak teman kamu!", 0xB02E2E, 0x333333},
        {"Bonus Poin", "Upgrade ke Premium minggu ini dapat 100 poin gratis.", 0x2E6BB0, 0x2E9E5B},
    };
    public static final String HELP = "Hot Info: acara terbaru. Room: ngobrol bareng di room. Dating: cari teman. "
            + "My Blog, My Photo, My Profile: halaman kamu. Cek Poin: sisa poin kamu. Status: ubah status kamu. "
            + "Sound: atur suara pesan. Pertanyaan lain: sms ke 838.";

    public Extras(ChatServer server) {
        server.iqHandlers.put("buzz:events", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                for (Object[] event : EVENTS) {
                    ResponseNode item = new ResponseNode("item", result, null);
                    item.setAttribute("title", (String) event[0]);
                    item.setAttribute("body", (String) event[1]);
                    item.setAttribute("colorA", String.valueOf(event[2]));
                    item.setAttribute("colorB", String.valueOf(event[3]));
                    result.addChild(item);
                }
            }
        });
        server.iqHandlers.put("buzz:help", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                result.appendText(HELP);
            }
        });
        server.iqHandlers.put("buzz:points", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                result.setAttribute("points", String.valueOf(session.account.points));
                result.appendText("Poin kamu: " + session.account.points);
            }
        });
    }

    /**
     * Pushes a server message (shown as an alert with this title) to a signed-in user; returns
     * whether the user was signed in.
     */
    public static boolean alert(ChatServer server, String nick, String title, String text) {
        ResponseNode message = new ResponseNode("message", null, null);
        message.setAttribute("from", ChatServer.DOMAIN);
        message.setAttribute("to", ChatServer.jid(nick));
        message.setAttribute("type", "headline");
        ChatServer.child(message, "subject", title);
        ChatServer.child(message, "body", text);
        synchronized (server.store) {
            return server.sendTo(nick, message);
        }
    }
}
