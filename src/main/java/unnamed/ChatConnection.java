/*
 * Runs the chat session on one background thread. That thread opens a socket to domain and port,
 * sends an auth iq with the stored nickname and password, and then hands the input to
 * ResponseParser with itself as listener; pushResponseNode, feedResponseText and processResponse
 * build each element as it opens, takes text and closes. Completed top-level stanzas go to
 * dispatch, which updates ChatCanvas, and iq replies are routed by namespace in handleIq. UI code
 * calls the request methods from its own thread, and all of them end in the synchronized send. The
 * static instance marks the live connection: close clears it, and the reader checks it before
 * dispatching or reporting a lost link.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * The chat client: one socket to domain:port (set from the login reply). Its thread signs in and
 * then reads the stream; each stanza under the stream element is built as a tree and handed to
 * dispatch, and each iq reply by its query namespace to handleIq.
 */
public final class ChatConnection implements Runnable, RequestListener {
    /**
     * staticClinitSuperClone restores this default, and roomJid and sendMessage build addresses
     * from domain.
     */
    public static String domain = "chat-server.example";
    public static int port = 5222;
    /**
     * The live connection. getInstance creates one on demand, and close sets this back to null so
     * that the next getInstance builds a fresh object.
     */
    private static ChatConnection instance;
    private SocketConnection connection;
    /**
     * This is null before run opens the socket and after close, and send then writes nothing.
     */
    private OutputStream output;
    /** The element being read; null between stanzas. */
    private ResponseNode current;

    static {
        CalraRel.classLoaded("ci");
    }

    /**
     * This only builds the object; nothing is opened until connect is called.
     */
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
        // connect returns at once. Every later reply arrives on the new thread, so screen changes
        // made from dispatch happen off the UI thread.
        new Thread(this).start();
    }

    public final void run() {
        try {
            // Kept in a local too: Log out may clear the field while this thread reads.
            SocketConnection socket = new SocketConnection(domain, port);
            this.connection = socket;
            this.output = socket.openOutputStream();
            // The auth iq is sent before the parser starts, so the first reply the server can give
            // is the one handleIq turns into the login result.
            IqStanza2 auth = new IqStanza2("jabber:iq:auth", "set", "jabber:iq:auth");
            auth.query.setAttribute("username", Constants.nickname);
            auth.query.setAttribute("password", Constants.password);
            this.send(auth);
            // The parser reads the socket on this thread; when it returns or throws, the code
            // below handles the ended connection.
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
        // The stream's opening element is skipped when nothing is open, so it never becomes a
        // parent and each stanza below it arrives with a null parent.
        if (this.current == null && "stream:stream".equals(name)) {
            return;
        }
        // Each element is created with the currently open element as its parent and becomes the
        // new current one. iq and presence get their own classes so that dispatch can tell them
        // apart with instanceof.
        if ("iq".equals(name)) {
            this.current = new IqStanza2(this.current, attributes);
        } else if ("presence".equals(name)) {
            this.current = new PresencePacket(this.current, attributes);
        } else {
            this.current = new ResponseNode(name, this.current, attributes);
        }
    }

    public final void feedResponseText(String text) {
        // Text outside any stanza, such as whitespace between stanzas, is dropped.
        if (this.current != null) {
            this.current.appendText(text);
        }
    }

    public final void processResponse() {
        // The closing of the stream element arrives with nothing open and is ignored.
        if (this.current == null) {
            return;
        }
        // An element with no parent is a finished top-level stanza. Otherwise the element is
        // attached to its parent only now, when it closes, and the parent becomes current again.
        ResponseNode parent = this.current.getParent();
        if (parent == null) {
            ResponseNode stanza = this.current;
            // current is cleared before dispatch so that the next stanza starts fresh even if
            // dispatch throws.
            this.current = null;
            try {
                // A connection left by a closed or restarted app reads on, but reaches no screen.
                if (instance == this) {
                    this.dispatch(stanza);
                }
            } catch (RuntimeException e) {
                // A RuntimeException from a malformed stanza, such as a missing from attribute or
                // bad hex pixels, is printed, and the stream keeps being read.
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
            // For an iq the routing key is the query's xmlns, or the iq's id when there is no
            // query. In that case an empty query node is passed instead, so handleIq reads
            // attributes and children without null checks. The error text, taken from the error
            // child or else "Error", is passed only when type is error.
            this.handleIq((IqStanza2) stanza, query == null ? stanza.getAttribute("id") : query.getAttribute("xmlns"),
                    query == null ? new ResponseNode("query", null, null) : query, "error".equals(type) ? (error == null ? "Error" : error.getText()) : null);
        } else if (stanza instanceof PresencePacket && !new User(stanza.getAttribute("from")).isConference) {
            // Presence from an ordinary user updates the contact list: unavailable gives 0, any
            // other type gives 1, and a missing or non-numeric gender becomes -1.
            User user = new User(stanza.getAttribute("from"));
            String status = ((PresencePacket) stanza).getStatus();
            canvas.updateContact(user, status == null ? "" : status, "unavailable".equals(type) ? 0 : 1, intOf(stanza.getAttribute("gender"), -1));
        } else if (stanza instanceof PresencePacket) {
            // A room's member, from room@conference.<domain>/nick, or the room refusing a join.
            String from = stanza.getAttribute("from");
            ResponseNode error = stanza.getChild("error");
            if ("error".equals(type)) {
                canvas.showAlert("Room", error == null ? "Error" : error.getText());
            } else {
                // The nick is everything after the first slash, so lobby@conference.<domain>/guest
                // gives guest; with no slash, indexOf returns -1 and the whole address is used.
                // Gender defaults to 0 here.
                canvas.onRoomPresence(new User(from), from.substring(from.indexOf('/') + 1), "unavailable".equals(type),
                        "moderator".equals(stanza.getAttribute("role")), ((PresencePacket) stanza).getStatus(),
                        intOf(stanza.getAttribute("gender"), 0));
            }
        } else if ("message".equals(stanza.getType())) {
            User user = new User(stanza.getAttribute("from"));
            ResponseNode body = stanza.getChild("body");
            // A room's message comes from room@conference.<domain>/nick and is shown under the nick.
            String from = stanza.getAttribute("from");
            // Only chat and groupchat messages with a body reach the chat view; style, size and
            // color default to 0 when they are absent.
            if (body != null && ("chat".equals(type) || "groupchat".equals(type))) {
                canvas.showChatView(user, new TextBlock(canvas.width - 10, (user.isConference ? from.substring(from.indexOf('/') + 1) : user.name) + ": ", 255, new Object[]{body.getText()},
                        intOf(stanza.getAttribute("style"), 0), intOf(stanza.getAttribute("size"), 0), intOf(stanza.getAttribute("color"), 0)));
                // Groupchat messages never play the sound, even when sound is on.
                if (AppData.soundOn && "chat".equals(type)) {
                    canvas.playSound();
                }
            } else if (body != null && "headline".equals(type)) {
                // A server message: its subject is the title of the alert.
                ResponseNode subject = stanza.getChild("subject");
                canvas.showAlert(subject == null ? "Info" : subject.getText(), body.getText());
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
            // A refused login closes the connection before the alert, so the reader thread finds
            // instance cleared and does not also report a lost connection.
            if (error != null) {
                this.close();
                Buzzme.setScreen(new AlertDialog("Login", error, new MainMenuForm(), 0));
                return;
            }
            // After a successful login the canvas is shown, and three requests go out in order:
            // the roster, a presence with status online, and then the list of online users.
            Constants.myName = Constants.nickname;
            Buzzme.setScreen(canvas);
            this.request("get", "jabber:iq:roster", new String[0], new String[0]);
            this.setStatus("online");
            this.requestOnlineUsers();
        } else if (error != null) {
            canvas.showAlert("Error", error);
        } else if ("jabber:iq:roster".equals(namespace)) {
            // The roster reply replaces the whole contact list; online and gender default to 0,
            // and a missing status becomes an empty string.
            canvas.clearContacts();
            // The children null check covers a query with no items, where the loop runs zero
            // times.
            for (int i = 0; query.children != null && i < query.children.size(); i++) {
                ResponseNode item = (ResponseNode) query.children.elementAt(i);
                User user = new User(item.getAttribute("jid"));
                canvas.updateContact(user, textOf(item.getAttribute("status")), intOf(item.getAttribute("online"), 0),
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
            // The profile text goes to the tab keyed by the id of the iq's sender.
            canvas.updateTabText(iq.getFrom().id, query.getText());
        } else if ("buzz:rooms".equals(namespace)) {
            ObjectList rooms = new ObjectList();
            for (int i = 0; query.children != null && i < query.children.size(); i++) {
                ResponseNode item = (ResponseNode) query.children.elementAt(i);
                Room room = new Room();
                room.name = item.getAttribute("name");
                room.ownerName = item.getAttribute("owner");
                room.topic = item.getAttribute("topic");
                // Both room flags are true only for the exact string 1; any other value or a
                // missing attribute gives false.
                room.hasPassword = "1".equals(item.getAttribute("password"));
                room.isMember = "1".equals(item.getAttribute("membersonly"));
                rooms.add(room);
            }
            canvas.setJoinMenu();
            canvas.showRoomList(rooms);
        } else if ("buzz:topic".equals(namespace)) {
            canvas.showAlert("Room Topik", query.getText());
        } else if ("buzz:config".equals(namespace)) {
            canvas.showAlert("Room Configuration", query.getText());
        } else if ("buzz:ban".equals(namespace) && query.getAttribute("room") != null) {
            // The ban list (a ban's own reply names no room).
            ObjectList names = new ObjectList();
            for (int i = 0; query.children != null && i < query.children.size(); i++) {
                names.add(((ResponseNode) query.children.elementAt(i)).getAttribute("name"));
            }
            canvas.showBanList(names);
        } else if ("buzz:profile".equals(namespace)) {
            // A profile names its user; saving one answers with a text.
            if (query.getAttribute("user") == null) {
                canvas.showAlert("Dating Profile", query.getText());
            } else {
                // Every profile field defaults to 0 when it is missing or not a number.
                canvas.showProfile(intOf(query.getAttribute("sex"), 0), intOf(query.getAttribute("age"), 0),
                        intOf(query.getAttribute("location"), 0), intOf(query.getAttribute("height"), 0),
                        intOf(query.getAttribute("weight"), 0), intOf(query.getAttribute("ethnicity"), 0),
                        intOf(query.getAttribute("slider"), 0), intOf(query.getAttribute("body"), 0),
                        intOf(query.getAttribute("relationship"), 0));
            }
        } else if ("buzz:dating".equals(namespace)) {
            ObjectList users = new ObjectList();
            IntList genders = new IntList(10, 10);
            ObjectList statuses = new ObjectList();
            for (int i = 0; query.children != null && i < query.children.size(); i++) {
                ResponseNode item = (ResponseNode) query.children.elementAt(i);
                users.add(new User(item.getAttribute("jid")));
                genders.add(intOf(item.getAttribute("gender"), 0));
                statuses.add(textOf(item.getAttribute("status")));
            }
            canvas.showRoomUsers("Dating", users, genders, statuses, Constants.colorsDefault, Constants.colorsPhoto);
        } else if (("buzz:blogs".equals(namespace) || "buzz:photos".equals(namespace)) && canvas.tabs.selectedIndex < 3) {
            // Blog rows carry a date and whether the entry has a picture, photo rows a thumbnail and a rating.
            boolean photos = "buzz:photos".equals(namespace);
            ObjectList titles = new ObjectList();
            ObjectList others = new ObjectList();
            IntList ids = new IntList(10, 10);
            IntList numbers = new IntList(10, 10);
            for (int i = 0; query.children != null && i < query.children.size(); i++) {
                ResponseNode item = (ResponseNode) query.children.elementAt(i);
                titles.add(textOf(item.getAttribute("title")));
                ids.add(intOf(item.getAttribute("id"), -1));
                // For photos the others list holds an Image, or null when the item's pixels are
                // missing or short; for blogs it holds the date text.
                others.add(photos ? (Object) imageOf(item) : textOf(item.getAttribute("date")));
                // numbers holds each photo's rating or, for a blog entry, its picture attribute,
                // and defaults to 0.
                numbers.add(intOf(item.getAttribute(photos ? "rating" : "picture"), 0));
            }
            if (photos) {
                // Photo paging values are passed as text; blog ones are passed as numbers, with
                // page and pages defaulting to 1 and total to 0.
                canvas.showPhotos(query.getAttribute("author"), others, titles, ids, numbers, 0,
                        textOf(query.getAttribute("total")), textOf(query.getAttribute("page")));
            } else {
                canvas.showBlogPage(query.getAttribute("author"), titles, others, ids, intOf(query.getAttribute("total"), 0),
                        intOf(query.getAttribute("page"), 1), intOf(query.getAttribute("pages"), 1), numbers);
            }
        } else if (("buzz:blog".equals(namespace) || "buzz:photo".equals(namespace)) && query.getAttribute("author") != null
                && canvas.tabs.selectedIndex < 3) {
            // One blog entry or photo; its comments follow.
            boolean photo = "buzz:photo".equals(namespace);
            // The three lines are the title, then the rating or date, then the date or the entry's
            // text. A photo's pixels sit on the query itself and a blog entry's in its picture
            // child, and imageOf returns null when either is absent.
            canvas.showDetail(query.getAttribute("author"), new String[] {textOf(query.getAttribute("title")),
                    photo ? "Rating: " + textOf(query.getAttribute("rating")) : textOf(query.getAttribute("date")),
                    photo ? textOf(query.getAttribute("date")) : textOf(query.getText())}, imageOf(photo ? query : query.getChild("picture")));
            // Showing an entry always asks for page 1 of its comments, whose reply is handled by
            // the comments branch below.
            this.requestComments(intOf(query.getAttribute("id"), -1), photo, 1);
        } else if (("buzz:photo".equals(namespace) || "buzz:vote".equals(namespace)) && query.getAttribute("author") == null) {
            // A photo reply without an author attribute is shown only as its text, just as a vote
            // reply is.
            canvas.showAlert("buzz:vote".equals(namespace) ? "Rate" : "Photo", query.getText());
        } else if ("buzz:comments".equals(namespace) && query.getAttribute("total") != null && canvas.tabs.selectedIndex < 3) {
            ObjectList authors = new ObjectList();
            ObjectList bodies = new ObjectList();
            ObjectList dates = new ObjectList();
            for (int i = 0; query.children != null && i < query.children.size(); i++) {
                ResponseNode item = (ResponseNode) query.children.elementAt(i);
                authors.add(textOf(item.getAttribute("author")));
                bodies.add(textOf(item.getText()));
                dates.add(textOf(item.getAttribute("date")));
            }
            // total defaults to 0 and page to 1.
            canvas.showComments(intOf(query.getAttribute("total"), 0), authors, bodies, dates, intOf(query.getAttribute("page"), 1));
            canvas.refreshScreen();
        } else if ("buzz:invite".equals(namespace)) {
            canvas.showAlert("Invite", query.getText());
        } else if ("buzz:events".equals(namespace)) {
            ObjectList events = new ObjectList();
            for (int i = 0; query.children != null && i < query.children.size(); i++) {
                ResponseNode item = (ResponseNode) query.children.elementAt(i);
                EventItem event = new EventItem();
                event.title = textOf(item.getAttribute("title"));
                event.body = textOf(item.getAttribute("body"));
                // Event colours default to 0 when they are missing or not numeric.
                event.colorA = intOf(item.getAttribute("colorA"), 0);
                event.colorB = intOf(item.getAttribute("colorB"), 0);
                events.add(event);
            }
            canvas.showEvents(events);
        } else if ("buzz:help".equals(namespace)) {
            canvas.showAlert("Help Desk", query.getText());
        } else if ("buzz:points".equals(namespace)) {
            canvas.showAlert("Cek Poin", query.getText());
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException, a RuntimeException, for null as well as for
     * bad text. So intOf("12", 0) is 12, and both intOf(null, -1) and intOf("abc", -1) are -1.
     */
    private static int intOf(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /**
     * Absent attributes become empty strings instead of null in the UI lists.
     */
    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * The picture a node carries as hex RGB pixels (six digits a pixel) sized by its width and
     * height attributes, else null.
     */
    private static Image imageOf(ResponseNode node) {
        int width = node == null ? 0 : intOf(node.getAttribute("width"), 0);
        int height = node == null ? 0 : intOf(node.getAttribute("height"), 0);
        String pixels = node == null ? null : node.getText();
        // The text must hold at least six hex digits per pixel, and any extra text is ignored. For
        // width 2 and height 1 it needs 12 digits, so ff000000ff00 yields a red pixel and then a
        // green one.
        if (width < 1 || height < 1 || pixels == null || pixels.length() < width * height * 6) {
            return null;
        }
        int[] rgb = new int[width * height];
        for (int i = 0; i < rgb.length; i++) {
            // A non-hex digit throws NumberFormatException here, which processResponse catches.
            rgb[i] = Integer.parseInt(pixels.substring(i * 6, i * 6 + 6), 16);
        }
        // false means the pixels carry no alpha, so the image is fully opaque.
        return Image.createRGBImage(rgb, width, height, false);
    }

    /**
     * Writes the node as XML (UTF-8). Nothing is sent before the socket is open.
     */
    public final synchronized void send(ResponseNode node) {
        if (this.output == null) {
            return;
        }
        try {
            // Each stanza is written whole and flushed under the object lock, so stanzas sent from
            // the reader thread after login never interleave with ones sent from the UI thread.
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
        // The iq is addressed to the partner through its to attribute; the reply comes back under
        // jabber:iq:profile and lands in that partner's tab.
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
        // values must be at least as long as names. A null value drops its attribute, so kickUser
        // with a null reason sends only room and user.
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null) {
                iq.query.setAttribute(names[i], values[i]);
            }
        }
        this.send(iq);
    }

    static String roomJid(String room) {
        // roomJid("lobby") gives lobby@conference. followed by domain.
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
        // The three formatting attributes are always sent, as 0 when the short overload is used,
        // and dispatch reads them back under the same names.
        message.setAttribute("style", "" + style);
        message.setAttribute("size", "" + size);
        message.setAttribute("color", "" + color);
        // A bare name gets @domain appended and an address already containing @ is kept, so friend
        // becomes friend@<domain>. Any address containing @conference. is sent as groupchat and
        // all others as chat.
        message.setAttribute("to", to.indexOf('@') == -1 ? to + "@" + domain : to);
        message.setAttribute("type", to.indexOf("@conference.") == -1 ? "chat" : "groupchat");
        // The body's parent is set at construction and it is also added as a child, matching how
        // processResponse links parsed nodes.
        ResponseNode body = new ResponseNode("body", message, null);
        body.appendText(text);
        message.addChild(body);
        this.send(message);
    }

    public final void joinRoom(String room, String password) {
        PresencePacket packet = new PresencePacket();
        packet.setAttribute("to", roomJid(room));
        // Without a password the presence carries only its to address; with one, a password child
        // holds the text.
        if (password != null) {
            ResponseNode child = new ResponseNode("password", packet, null);
            child.appendText(password);
            packet.addChild(child);
        }
        this.send(packet);
    }

    public final void setStatus(String status) {
        // The status text is sent as a presence child, and login sends online this way.
        PresencePacket packet = new PresencePacket();
        ResponseNode child = new ResponseNode("status", packet, null);
        child.appendText(status);
        packet.addChild(child);
        this.send(packet);
    }

    public final void requestRoomList() {
        // A get with no attributes; handleIq turns the reply's items into a Room list.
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
        // All nine values travel as decimal text, under the same names handleIq reads from a
        // buzz:profile reply.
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
        // All three delete kinds share buzz:delete and differ only in the kind attribute.
        this.request("set", "buzz:delete", new String[] {"id", "kind"}, new String[] {"" + id, "blog"});
    }

    public final void deleteBlogPhoto(int id) {
        this.request("set", "buzz:delete", new String[] {"id", "kind"}, new String[] {"" + id, "blogphoto"});
    }

    public final void requestComments(int id, boolean photo, int page) {
        // photo is sent as the text true or false.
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

    /**
     * Sends a picture as hex RGB pixels, since MIDP has no image encoder: to the user's photos,
     * or with blog true to the blog entry being written.
     */
    public final void uploadPhoto(Image image, boolean blog) {
        // Every pixel becomes six hex digits, so a 100 by 100 picture sends 60,000 characters in
        // one stanza.
        int width = image.getWidth();
        int height = image.getHeight();
        int[] rgb = new int[width * height];
        image.getRGB(rgb, 0, width, 0, 0, width, height);
        StringBuffer pixels = new StringBuffer(rgb.length * 6);
        for (int i = 0; i < rgb.length; i++) {
            // The mask drops alpha: 0xFF00FF00 gives ff00, which the loop pads to 00ff00 so that
            // imageOf can cut fixed six-digit groups.
            String hex = Integer.toHexString(rgb[i] & 0xFFFFFF);
            for (int pad = hex.length(); pad < 6; pad++) {
                pixels.append('0');
            }
            pixels.append(hex);
        }
        IqStanza2 iq = new IqStanza2("buzz:photo", "set", "buzz:photo");
        iq.query.setAttribute("width", "" + width);
        iq.query.setAttribute("height", "" + height);
        // Without blog, the attribute is left out rather than sent as false.
        if (blog) {
            iq.query.setAttribute("blog", "true");
        }
        iq.query.appendText(pixels.toString());
        this.send(iq);
    }

    public final void deletePhoto(int id) {
        this.request("set", "buzz:delete", new String[] {"id", "kind"}, new String[] {"" + id, "photo"});
    }

    public final void setProfilePhoto(int id) {
        // Makes an existing photo, chosen by id, the profile picture through a set on buzz:photo
        // with profile true.
        this.request("set", "buzz:photo", new String[] {"id", "profile"}, new String[] {"" + id, "true"});
    }

    public final void vote(int id, boolean photo) {
        this.request("set", "buzz:vote", new String[] {"id", "photo"}, new String[] {"" + id, "" + photo});
    }

    public final void addContact(String user) {
        // Adding and removing both use a set on the roster namespace, told apart by the attribute
        // name add or remove.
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
        // Cleared first: the reading thread, woken by the closed socket, must not find itself
        // still the connection and report a lost connection.
        instance = null;
        try {
            // connection may be null when close runs before run has opened the socket, or when
            // close runs twice in a row.
            if (this.connection != null) {
                this.connection.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Clearing output makes later send calls return without writing.
        this.connection = null;
        this.output = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ci");
        // Puts domain and port back to their initial values on re-initialisation.
        domain = "chat-server.example";
        port = 5222;
    }

    public static void staticSuperCleaningRoutine() {
        // A live connection is closed first. close clears instance, so its reading thread neither
        // dispatches nor shows the lost-connection alert.
        if (instance != null) {
            instance.close();
        }
        domain = null;
        port = 0;
    }
}
