/*
 * Stand-in for the chat service's servers (not to be had): one program with the HTTP register
 * plugin (Accounts) and the chat socket its login reply names. The chat socket speaks the
 * XMPP-shaped stanzas of the README's protocol section, read and written with the app's own
 * ResponseParser and ResponseNode.
 *
 * Features plug in here: an iq namespace maps to an IqHandler in iqHandlers; stanzas addressed to
 * a room (to="...@conference.<domain>") go to the StanzaHandler that conferenceHandlers holds
 * for the stanza's name; logoutHandlers run when a signed-in user's connection ends.
 */
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpServer;

import unnamed.RequestListener;
import unnamed.ResponseNode;
import unnamed.ResponseParser;

public class ChatServer {
    public static final String DOMAIN = Accounts.DOMAIN;
    public static final String CONFERENCE = "conference." + DOMAIN;

    /** Answers one iq request; fills the result query or throws Refused. */
    public interface IqHandler {
        void handle(Session session, ResponseNode iq, ResponseNode query, ResponseNode result);
    }

    /** Acts on one presence or message stanza of a signed-in user. */
    public interface StanzaHandler {
        void handle(Session session, ResponseNode stanza);
    }

    /** Turns a request into an error reply carrying this text. */
    public static class Refused extends RuntimeException {
        public Refused(String text) {
            super(text);
        }
    }

    public final Store store;
    public final Map<String, IqHandler> iqHandlers = new ConcurrentHashMap<String, IqHandler>();
    public final Map<String, StanzaHandler> conferenceHandlers = new ConcurrentHashMap<String, StanzaHandler>();
    /** Run with a null stanza when a signed-in user's connection ends. */
    public final List<StanzaHandler> logoutHandlers = new CopyOnWriteArrayList<StanzaHandler>();
    /** Signed-in users by nickname. */
    private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
    private final int httpPort;
    private final int chatPort;
    private HttpServer http;
    private ServerSocket chat;

    public ChatServer(Store store, int httpPort, int chatPort) {
        this.store = store;
        this.httpPort = httpPort;
        this.chatPort = chatPort;
        new Rooms(this);
        new Extras(this);
        new Social(this);
        this.iqHandlers.put("jabber:iq:roster", new IqHandler() {
            public void handle(Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                roster(session, query, result);
            }
        });
        this.iqHandlers.put("buzz:online", new IqHandler() {
            public void handle(Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                online(result);
            }
        });
        this.iqHandlers.put("jabber:iq:profile", new IqHandler() {
            public void handle(Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                Store.Account account = account(nodeOf(iq.getAttribute("to")));
                result.appendText(account.nick + ": " + statusOf(account));
            }
        });
        this.iqHandlers.put("buzz:invite", new IqHandler() {
            public void handle(Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                Store.Account account = account(nodeOf(query.getAttribute("user")));
                result.appendText("Undangan sudah dikirim ke " + account.nick + ".");
            }
        });
    }

    public void start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        this.chat = new ServerSocket(this.chatPort, 50, loopback);
        this.http = HttpServer.create(new InetSocketAddress(loopback, this.httpPort), 0);
        this.http.createContext("/plugins/register/action", new Accounts(this.store, this));
        this.http.setExecutor(Executors.newCachedThreadPool());
        this.http.start();
        Thread acceptor = new Thread("chat accept") {
            public void run() {
                accept();
            }
        };
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void stop() {
        if (this.http != null) {
            this.http.stop(0);
        }
        try {
            if (this.chat != null) {
                this.chat.close();
            }
        } catch (IOException e) {
        }
        for (Session session : this.sessions.values()) {
            session.close();
        }
    }

    public int getChatPort() {
        return this.chat.getLocalPort();
    }

    private void accept() {
        while (!this.chat.isClosed()) {
            try {
                final Session session = new Session(this.chat.accept());
                Thread reader = new Thread("chat session") {
                    public void run() {
                        session.read();
                    }
                };
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The signed-in session of this nickname, or null. */
    public Session sessionOf(String nick) {
        return nick == null ? null : this.sessions.get(nick);
    }

    /** Sends the stanza if the user is signed in; returns whether it was sent. */
    public boolean sendTo(String nick, ResponseNode stanza) {
        Session session = this.sessionOf(nick);
        if (session != null) {
            session.send(stanza);
        }
        return session != null;
    }

    /** Sends the stanza to every signed-in user who has this user on the contact list. */
    public void sendToContacts(String nick, ResponseNode stanza) {
        for (Session session : this.sessions.values()) {
            if (session.account.contacts.contains(nick)) {
                session.send(stanza);
            }
        }
    }

    /** The account of this nickname, or Refused. */
    public Store.Account account(String nick) {
        Store.Account account = nick == null ? null : this.store.accounts.get(nick);
        if (account == null || !account.active) {
            throw new Refused("User " + nick + " tidak ditemukan.");
        }
        return account;
    }

    public static String jid(String nick) {
        return nick + "@" + DOMAIN;
    }

    /** The node of a JID ("bob" of "bob@chat-server.example/res"); a plain nick stays. */
    public static String nodeOf(String jid) {
        if (jid == null) {
            return null;
        }
        int at = jid.indexOf('@');
        return at >= 0 ? jid.substring(0, at) : jid;
    }

    public boolean isOnline(String nick) {
        return this.sessions.containsKey(nick);
    }

    public String statusOf(Store.Account account) {
        return this.isOnline(account.nick) ? account.status : "offline";
    }

    public static ResponseNode child(ResponseNode parent, String name, String text) {
        ResponseNode child = new ResponseNode(name, parent, null);
        child.appendText(text);
        parent.addChild(child);
        return child;
    }

    /** Roster get, or set with add= / remove=; either way the reply is the whole roster. */
    private void roster(Session session, ResponseNode query, ResponseNode result) {
        String add = nodeOf(query.getAttribute("add"));
        String remove = nodeOf(query.getAttribute("remove"));
        if (add != null) {
            if (add.equals(session.account.nick)) {
                throw new Refused("Tidak bisa menambah diri sendiri.");
            }
            session.account.contacts.add(this.account(add).nick);
        }
        if (remove != null) {
            session.account.contacts.remove(remove);
        }
        for (String nick : session.account.contacts) {
            Store.Account contact = this.store.accounts.get(nick);
            if (contact != null) {
                ResponseNode item = this.item(result, contact);
                item.setAttribute("online", this.isOnline(nick) ? "1" : "0");
            }
        }
    }

    private void online(ResponseNode result) {
        List<Session> online = new ArrayList<Session>(this.sessions.values());
        result.setAttribute("total", String.valueOf(online.size()));
        for (Session session : online) {
            this.item(result, session.account);
        }
    }

    private ResponseNode item(ResponseNode parent, Store.Account account) {
        ResponseNode item = new ResponseNode("item", parent, null);
        item.setAttribute("jid", jid(account.nick));
        item.setAttribute("name", account.nick);
        item.setAttribute("gender", String.valueOf(account.gender));
        item.setAttribute("status", this.statusOf(account));
        parent.addChild(item);
        return item;
    }

    /** The presence of this user as the contacts see it. */
    private ResponseNode presenceOf(Store.Account account, boolean available) {
        ResponseNode presence = new ResponseNode("presence", null, null);
        presence.setAttribute("from", jid(account.nick));
        presence.setAttribute("gender", String.valueOf(account.gender));
        if (available) {
            child(presence, "status", account.status);
        } else {
            presence.setAttribute("type", "unavailable");
        }
        return presence;
    }

    /** One client connection: it reads stanzas and acts on each under the store's lock. */
    public class Session implements RequestListener {
        private final Socket socket;
        private final OutputStream out;
        /** Null until the auth iq succeeds. */
        public Store.Account account;
        private ResponseNode current;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
            this.write("<stream:stream from=\"" + DOMAIN + "\">");
        }

        public void send(ResponseNode stanza) {
            this.write(stanza.toString());
        }

        private synchronized void write(String xml) {
            try {
                this.out.write(xml.getBytes("UTF-8"));
                this.out.flush();
            } catch (IOException e) {
                this.close();
            }
        }

        public void close() {
            try {
                this.socket.close();
            } catch (IOException e) {
            }
        }

        void read() {
            try {
                new ResponseParser(this).parse(new InputStreamReader(this.socket.getInputStream(), "UTF-8"));
            } catch (IOException e) {
            }
            this.close();
            synchronized (store) {
                if (this.account != null && sessions.remove(this.account.nick, this)) {
                    sendToContacts(this.account.nick, presenceOf(this.account, false));
                    for (StanzaHandler handler : logoutHandlers) {
                        handler.handle(this, null);
                    }
                }
            }
        }

        public void pushResponseNode(String name, Hashtable attributes) {
            this.current = new ResponseNode(name, this.current, attributes);
        }

        public void feedResponseText(String text) {
            if (this.current != null) {
                this.current.appendText(text);
            }
        }

        public void processResponse() {
            if (this.current == null) {
                return;
            }
            ResponseNode parent = this.current.getParent();
            if (parent != null) {
                parent.addChild(this.current);
                this.current = parent;
                return;
            }
            ResponseNode stanza = this.current;
            this.current = null;
            synchronized (store) {
                try {
                    this.dispatch(stanza);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }

        private void dispatch(ResponseNode stanza) {
            String name = stanza.getType();
            String to = stanza.getAttribute("to");
            if ("iq".equals(name)) {
                this.iq(stanza);
            } else if (this.account == null) {
                // Nothing but the auth iq counts before sign-in.
            } else if (to != null && to.indexOf("@" + CONFERENCE) >= 0) {
                StanzaHandler handler = conferenceHandlers.get(name);
                if (handler != null) {
                    handler.handle(this, stanza);
                }
            } else if ("presence".equals(name)) {
                ResponseNode status = stanza.getChild("status");
                if (status != null) {
                    this.account.status = status.getText();
                }
                sendToContacts(this.account.nick, presenceOf(this.account, !"unavailable".equals(stanza.getAttribute("type"))));
            } else if ("message".equals(name)) {
                stanza.setAttribute("from", jid(this.account.nick));
                Store.Account target = store.accounts.get(nodeOf(to));
                if (target != null && !sendTo(target.nick, stanza)) {
                    target.offline.add(stanza);
                }
            }
        }

        private void iq(ResponseNode iq) {
            ResponseNode query = iq.getChild("query");
            String namespace = query == null ? null : query.getAttribute("xmlns");
            ResponseNode reply = new ResponseNode("iq", null, null);
            reply.setAttribute("id", iq.getAttribute("id"));
            reply.setAttribute("from", iq.getAttribute("to"));
            ResponseNode result = new ResponseNode("query", reply, null);
            result.setAttribute("xmlns", namespace);
            reply.addChild(result);
            try {
                if ("jabber:iq:auth".equals(namespace)) {
                    this.auth(query);
                } else if (this.account == null) {
                    throw new Refused("Belum login.");
                } else {
                    IqHandler handler = namespace == null ? null : iqHandlers.get(namespace);
                    if (handler == null) {
                        throw new Refused("Tidak tersedia: " + namespace);
                    }
                    handler.handle(this, iq, query, result);
                }
                reply.setAttribute("type", "result");
            } catch (Refused e) {
                reply = new ResponseNode("iq", null, null);
                reply.setAttribute("id", iq.getAttribute("id"));
                reply.setAttribute("type", "error");
                ResponseNode empty = new ResponseNode("query", reply, null);
                empty.setAttribute("xmlns", namespace);
                reply.addChild(empty);
                child(reply, "error", e.getMessage());
            }
            this.send(reply);
            if ("jabber:iq:auth".equals(namespace) && this.account != null) {
                for (ResponseNode message : this.account.offline) {
                    this.send(message);
                }
                this.account.offline.clear();
            }
        }

        private void auth(ResponseNode query) {
            Store.Account account = store.login(query.getAttribute("username"), query.getAttribute("password"));
            if (account == null) {
                throw new Refused(Accounts.WRONG_LOGIN);
            }
            account.status = "online";
            Session old = sessions.put(account.nick, this);
            if (old != null && old != this) {
                old.close();
            }
            this.account = account;
        }
    }

    public static void main(String[] args) throws IOException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 9090;
        int chatPort = args.length > 1 ? Integer.parseInt(args[1]) : 5222;
        ChatServer server = new ChatServer(new Store(), httpPort, chatPort);
        server.start();
        System.out.println("HTTP on http://" + DOMAIN + ":" + httpPort + "/plugins/register/action, chat on "
                + DOMAIN + ":" + server.getChatPort());
    }
}
