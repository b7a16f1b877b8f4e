package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Hashtable;

import calrarel.CalraRel;

/**
 * The chat client: one socket to domain:port (set from the login reply). Its thread signs in and
 * then reads the stream; each stanza under the stream element is built as a tree and handed to
 * dispatch, and each iq reply by its query namespace to handleIq.
 */
public final class ChatConnection implements Runnable, RequestListener {
    public static String domain = "chat-server.example";
    public static int port = 5222;
    private static ChatConnection instance;
    private SocketConnection connection;
    private OutputStream output;
    /** The element being read; null between stanzas. */
    private ResponseNode current;

    static {
        CalraRel.classLoaded("ci");
    }

    public static ChatConnection getInstance() {
        if (instance == null) {
            instance = new ChatConnection();
        }
        return instance;
    }

    /**
     * Opens the socket on its own thread.
     */
    public final void connect() {
        new Thread(this).start();
    }

    public final void run() {
        try {
            // Kept in a local too: Log out may clear the field while this thread reads.
            SocketConnection socket = new SocketConnection(domain, port);
            this.connection = socket;
            this.output = socket.openOutputStream();
            IqStanza2 auth = new IqStanza2("jabber:iq:auth", "set", "jabber:iq:auth");
            auth.query.setAttribute("username", Constants.nickname);
            auth.query.setAttribute("password", Constants.password);
            this.send(auth);
            new ResponseParser(this).parse(new InputStreamReader(socket.openInputStream(), "UTF-8"));
        } catch (IOException e) {
        }
        // The socket failed or the stream ended; unless close() came first (Log out, a refused
        // login), the user is told and goes to the main menu.
        if (instance == this) {
            this.close();
            Buzzme.setScreen(new AlertDialog("Login", "Error connection. Please activate your gprs", new MainMenuForm()));
        }
    }

    public final void pushResponseNode(String name, Hashtable attributes) {
        if (this.current == null && "stream:stream".equals(name)) {
            return;
        }
        if ("iq".equals(name)) {
            this.current = new IqStanza2(this.current, attributes);
        } else if ("presence".equals(name)) {
            this.current = new PresencePacket(this.current, attributes);
        } else {
            this.current = new ResponseNode(name, this.current, attributes);
        }
    }

    public final void feedResponseText(String text) {
        if (this.current != null) {
            this.current.appendText(text);
        }
    }

    public final void processResponse() {
        if (this.current == null) {
            return;
        }
        ResponseNode parent = this.current.getParent();
        if (parent == null) {
            ResponseNode stanza = this.current;
            this.current = null;
            try {
                this.dispatch(stanza);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else {
            parent.addChild(this.current);
            this.current = parent;
        }
    }

    /**
     * Hands one stanza read from the server to the chat screen.
     */
    private void dispatch(ResponseNode stanza) {
        ChatCanvas canvas = ChatCanvas.getInstance();
        String type = stanza.getAttribute("type");
        if (stanza instanceof IqStanza2) {
            ResponseNode query = stanza.getChild("query");
            ResponseNode error = stanza.getChild("error");
            this.handleIq((IqStanza2) stanza, query == null ? stanza.getAttribute("id") : query.getAttribute("xmlns"),
                    query == null ? new ResponseNode("query", null, null) : query, "error".equals(type) ? (error == null ? "Error" : error.getText()) : null);
        } else if (stanza instanceof PresencePacket && !new User(stanza.getAttribute("from")).isConference) {
            User user = new User(stanza.getAttribute("from"));
            String status = ((PresencePacket) stanza).getStatus();
            canvas.onMessage(user, status == null ? "" : status, "unavailable".equals(type) ? 0 : 1, intOf(stanza.getAttribute("gender"), -1));
        } else if ("message".equals(stanza.getType())) {
            User user = new User(stanza.getAttribute("from"));
            ResponseNode body = stanza.getChild("body");
            if (body != null && "chat".equals(type)) {
                canvas.showChatView(user, new TextBlock(canvas.width - 10, user.name, 255, new Object[]{body.getText()},
                        intOf(stanza.getAttribute("style"), 0), intOf(stanza.getAttribute("size"), 0), intOf(stanza.getAttribute("color"), 0)));
            }
        }
    }

    /**
     * Acts on the reply to a request, by the namespace of its query; error is the error text of a
     * refused request, else null.
     */
    private void handleIq(IqStanza2 iq, String namespace, ResponseNode query, String error) {
        ChatCanvas canvas = ChatCanvas.getInstance();
        if ("jabber:iq:auth".equals(namespace)) {
            if (error != null) {
                this.close();
                Buzzme.setScreen(new AlertDialog("Login", error, new MainMenuForm(), 0));
                return;
            }
            Constants.myName = Constants.nickname;
            Buzzme.setScreen(canvas);
            this.request("get", "jabber:iq:roster", new String[0], new String[0]);
            this.setStatus("online");
            this.requestOnlineUsers();
        } else if (error != null) {
            canvas.showAlert("Error", error);
        } else if ("jabber:iq:roster".equals(namespace)) {
            canvas.clearContacts();
            for (int i = 0; query.children != null && i < query.children.size(); i++) {
                ResponseNode item = (ResponseNode) query.children.elementAt(i);
                User user = new User(item.getAttribute("jid"));
                canvas.onMessage(user, textOf(item.getAttribute("status")), intOf(item.getAttribute("online"), 0),
                        intOf(item.getAttribute("gender"), 0));
            }
        } else if ("buzz:online".equals(namespace)) {
            canvas.setTotalOnline(textOf(query.getAttribute("total")));
            for (int i = 0; query.children != null && i < query.children.size(); i++) {
                ResponseNode item = (ResponseNode) query.children.elementAt(i);
                canvas.addOnlineUser(new User(item.getAttribute("jid")), textOf(item.getAttribute("status")),
                        intOf(item.getAttribute("gender"), 0));
            }
            canvas.refreshScreen();
        } else if ("jabber:iq:profile".equals(namespace)) {
            canvas.appendMessage(iq.getFrom().id, query.getText());
        } else if ("buzz:invite".equals(namespace)) {
            canvas.showAlert("Invite", query.getText());
        }
    }

    private static int intOf(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * Writes the node as XML (UTF-8). Nothing is sent before the socket is open.
     */
    public final synchronized void send(ResponseNode node) {
        if (this.output == null) {
            return;
        }
        try {
            this.output.write(node.toString().getBytes("UTF-8"));
            this.output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the profile of a chat partner.
     */
    public final void queryUser(String id) {
        IqStanza2 query = new IqStanza2("jabber:iq:profile", "get", "jabber:iq:profile");
        query.setAttribute("to", id);
        this.send(query);
    }

    /**
     * Sends an iq of the given type whose query carries the namespace and, as attributes, the
     * named values that are not null.
     */
    private void request(String type, String namespace, String[] names, String[] values) {
        IqStanza2 iq = new IqStanza2(namespace, type, namespace);
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null) {
                iq.query.setAttribute(names[i], values[i]);
            }
        }
        this.send(iq);
    }

    private static String roomJid(String room) {
        return new StringBuffer().append(room).append("@conference.").append(domain).toString();
    }

    public final void sendMessage(String to, String text) {
        this.sendMessage(to, text, 0, 0, 0);
    }

    /**
     * The font style and size and the colour travel as attributes of the message.
     */
    public final void sendMessage(String to, String text, int style, int size, int color) {
        ResponseNode message = new ResponseNode("message", null, null);
        message.setAttribute("style", "" + style);
        message.setAttribute("size", "" + size);
        message.setAttribute("color", "" + color);
        message.setAttribute("to", to.indexOf('@') == -1 ? to + "@" + domain : to);
        message.setAttribute("type", to.indexOf("@conference.") == -1 ? "chat" : "groupchat");
        ResponseNode body = new ResponseNode("body", message, null);
        body.appendText(text);
        message.addChild(body);
        this.send(message);
    }

    public final void joinRoom(String room, String password) {
        PresencePacket packet = new PresencePacket();
        packet.setAttribute("to", roomJid(room));
        if (password != null) {
            ResponseNode child = new ResponseNode("password", packet, null);
            child.appendText(password);
            packet.addChild(child);
        }
        this.send(packet);
    }

    public final void setStatus(String status) {
        PresencePacket packet = new PresencePacket();
        ResponseNode child = new ResponseNode("status", packet, null);
        child.appendText(status);
        packet.addChild(child);
        this.send(packet);
    }

    public final void requestRoomList() {
        this.request("get", "buzz:rooms", new String[0], new String[0]);
    }

    public final void createRoom(String room) {
        this.request("set", "buzz:rooms", new String[] {"name"}, new String[] {room});
    }

    public final void requestRoomTopic(String room) {
        this.request("get", "buzz:topic", new String[] {"room"}, new String[] {room});
    }

    public final void requestRoomConfiguration(String room) {
        this.request("get", "buzz:config", new String[] {"room"}, new String[] {room});
    }

    public final void kickUser(String room, String user, String reason) {
        this.request("set", "buzz:kick", new String[] {"room", "user", "reason"}, new String[] {room, user, reason});
    }

    public final void banUser(String room, String user, String reason) {
        this.request("set", "buzz:ban", new String[] {"room", "user", "reason"}, new String[] {room, user, reason});
    }

    public final void requestBanList(String room) {
        this.request("get", "buzz:ban", new String[] {"room"}, new String[] {room});
    }

    public final void unbanUser(String room, String user) {
        this.request("set", "buzz:unban", new String[] {"room", "user"}, new String[] {room, user});
    }

    public final void requestEvents() {
        this.request("get", "buzz:events", new String[0], new String[0]);
    }

    public final void requestHelp() {
        this.request("get", "buzz:help", new String[0], new String[0]);
    }

    public final void requestDatingUsers() {
        this.request("get", "buzz:dating", new String[0], new String[0]);
    }

    public final void requestOnlineUsers() {
        this.request("get", "buzz:online", new String[0], new String[0]);
    }

    public final void requestPoints() {
        this.request("get", "buzz:points", new String[0], new String[0]);
    }

    public final void requestProfile(String user) {
        this.request("get", "buzz:profile", new String[] {"user"}, new String[] {user});
    }

    public final void updateProfile(int sex, int age, int location, int height, int weight, int ethnicity,
            int slider, int body, int relationship) {
        this.request("set", "buzz:profile", new String[] {"sex", "age", "location", "height", "weight", "ethnicity", "slider", "body", "relationship"},
                new String[] {"" + sex, "" + age, "" + location, "" + height, "" + weight, "" + ethnicity,
                        "" + slider, "" + body, "" + relationship});
    }

    public final void requestBlogs(String user, int page) {
        this.request("get", "buzz:blogs", new String[] {"user", "page"}, new String[] {user, "" + page});
    }

    public final void requestBlog(int id) {
        this.request("get", "buzz:blog", new String[] {"id"}, new String[] {"" + id});
    }

    public final void postBlog(int id, String title, String date, String content) {
        this.request("set", "buzz:blog", new String[] {"id", "title", "date", "content"}, new String[] {"" + id, title, date, content});
    }

    public final void deleteBlog(int id) {
        this.request("set", "buzz:delete", new String[] {"id", "kind"}, new String[] {"" + id, "blog"});
    }

    public final void deleteBlogPhoto(int id) {
        this.request("set", "buzz:delete", new String[] {"id", "kind"}, new String[] {"" + id, "blogphoto"});
    }

    public final void requestComments(int id, boolean photo, int page) {
        this.request("get", "buzz:comments", new String[] {"id", "photo", "page"}, new String[] {"" + id, "" + photo, "" + page});
    }

    public final void postComment(int id, boolean photo, String text) {
        this.request("set", "buzz:comments", new String[] {"id", "photo", "text"}, new String[] {"" + id, "" + photo, text});
    }

    public final void requestPhotos(String user, int page) {
        this.request("get", "buzz:photos", new String[] {"user", "page"}, new String[] {user, "" + page});
    }

    public final void requestPhoto(int id) {
        this.request("get", "buzz:photo", new String[] {"id"}, new String[] {"" + id});
    }

    public final void deletePhoto(int id) {
        this.request("set", "buzz:delete", new String[] {"id", "kind"}, new String[] {"" + id, "photo"});
    }

    public final void setProfilePhoto(int id) {
        this.request("set", "buzz:photo", new String[] {"id", "profile"}, new String[] {"" + id, "true"});
    }

    public final void vote(int id, boolean photo) {
        this.request("set", "buzz:vote", new String[] {"id", "photo"}, new String[] {"" + id, "" + photo});
    }

    public final void addContact(String user) {
        this.request("set", "jabber:iq:roster", new String[] {"add"}, new String[] {user});
    }

    public final void removeContact(String user) {
        this.request("set", "jabber:iq:roster", new String[] {"remove"}, new String[] {user});
    }

    public final void inviteUser(String user) {
        this.request("set", "buzz:invite", new String[] {"user"}, new String[] {user});
    }

    /**
     * Closes the socket; the reading thread ends with it.
     */
    public final void close() {
        try {
            if (this.connection != null) {
                this.connection.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.connection = null;
        this.output = null;
        instance = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ci");
        domain = "chat-server.example";
        port = 5222;
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        domain = null;
        port = 0;
    }
}
