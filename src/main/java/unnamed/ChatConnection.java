package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;
import java.io.OutputStream;

import calrarel.CalraRel;

/**
 * The chat client: one socket to domain:port (set from the login reply).
 */
public final class ChatConnection implements Runnable {
    public static String domain = "chat-server.example";
    public static int port = 5222;
    private static ChatConnection instance;
    private SocketConnection connection;
    private OutputStream output;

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
            this.connection = new SocketConnection(domain, port);
            this.output = this.connection.openOutputStream();
        } catch (IOException e) {
            Buzzme.setScreen(new AlertDialog("Login", "Error connection. Please activate your gprs", new MainMenuForm()));
        }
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
        IqStanza2 query = new IqStanza2("profile", "get", "jabber:iq:profile");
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
        ResponseNode message = new ResponseNode("message", null, null);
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
