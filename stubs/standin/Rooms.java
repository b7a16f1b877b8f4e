/*
 * Stand-in for the chat service's conference rooms (not to be had): the room list and creation
 * (buzz:rooms), topic (buzz:topic), configuration (buzz:config), kick, ban and ban release
 * (buzz:kick, buzz:ban, buzz:unban), joining and leaving by presence to room@conference.<domain>,
 * and groupchat messages, delivered to every member from room@conference.<domain>/nick.
 * Only the owner moderates; a wrong password, a members-only room and a ban refuse a join.
 */
package standin;

import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.ResponseNode;

public class Rooms {
    /** One room; tests may set its fields. */
    public static class Room {
        public final String name;
        public final String owner;
        public String topic;
        /** Null or empty: no password. */
        public String password;
        /** Only the owner and the allowed may join. */
        public boolean membersOnly;
        public final Set<String> allowed = new LinkedHashSet<String>();
        /** Nicknames in the room now. */
        public final Set<String> members = new LinkedHashSet<String>();
        public final Set<String> banned = new LinkedHashSet<String>();

        public Room(String name, String owner) {
            this.name = name;
            this.owner = owner;
        }

        boolean hasPassword() {
            return this.password != null && this.password.length() > 0;
        }
    }

    private final ChatServer server;

    public Rooms(ChatServer server) {
        this.server = server;
        server.iqHandlers.put("buzz:rooms", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                list(session, query.getAttribute("name"), result);
            }
        });
        server.iqHandlers.put("buzz:topic", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                Room room = room(query);
                result.appendText(room.topic == null ? "Room " + room.name + " belum punya topik." : room.topic);
            }
        });
        server.iqHandlers.put("buzz:config", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                Room room = owned(session, query);
                result.appendText("Room: " + room.name + "\nOwner: " + room.owner + "\nPassword: "
                        + (room.hasPassword() ? "ya" : "tidak") + "\nKhusus anggota: " + (room.membersOnly ? "ya" : "tidak")
                        + "\nAnggota: " + room.members.size() + "\nBanned: " + room.banned.size());
            }
        });
        server.iqHandlers.put("buzz:kick", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                remove(session, query, false);
            }
        });
        server.iqHandlers.put("buzz:ban", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                if ("get".equals(iq.getAttribute("type"))) {
                    Room room = owned(session, query);
                    // The room attribute marks the ban list (a ban's own reply has none).
                    result.setAttribute("room", room.name);
                    for (String nick : room.banned) {
                        ResponseNode item = new ResponseNode("item", result, null);
                        item.setAttribute("name", nick);
                        result.addChild(item);
                    }
                } else {
                    remove(session, query, true);
                }
            }
        });
        server.iqHandlers.put("buzz:unban", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                Room room = owned(session, query);
                if (!room.banned.remove(query.getAttribute("user"))) {
                    throw new ChatServer.Refused(query.getAttribute("user") + " tidak di-ban.");
                }
            }
        });
        server.conferenceHandlers.put("presence", new ChatServer.StanzaHandler() {
            public void handle(ChatServer.Session session, ResponseNode stanza) {
                presence(session, stanza);
            }
        });
        server.conferenceHandlers.put("message", new ChatServer.StanzaHandler() {
            public void handle(ChatServer.Session session, ResponseNode stanza) {
                Room room = server.store.rooms.get(ChatServer.nodeOf(stanza.getAttribute("to")));
                if (room != null && room.members.contains(session.account.nick)) {
                    stanza.setAttribute("from", jid(room, session.account.nick));
                    stanza.setAttribute("type", "groupchat");
                    broadcast(room, stanza);
                }
            }
        });
        server.logoutHandlers.add(new ChatServer.StanzaHandler() {
            public void handle(ChatServer.Session session, ResponseNode stanza) {
                for (Room room : server.store.rooms.values()) {
                    leave(room, session.account.nick, null);
                }
            }
        });
    }

    static String jid(Room room, String nick) {
        return room.name + "@" + ChatServer.CONFERENCE + (nick == null ? "" : "/" + nick);
    }

    /** Creates the room named (if any), then lists every room. */
    private void list(ChatServer.Session session, String name, ResponseNode result) {
        if (name != null) {
            if (name.length() == 0 || name.indexOf('@') >= 0 || name.indexOf('/') >= 0) {
                throw new ChatServer.Refused("Nama room tidak valid.");
            }
            if (this.server.store.rooms.containsKey(name)) {
                throw new ChatServer.Refused("Room " + name + " sudah ada.");
            }
            this.server.store.rooms.put(name, new Room(name, session.account.nick));
        }
        for (Room room : this.server.store.rooms.values()) {
            ResponseNode item = new ResponseNode("item", result, null);
            item.setAttribute("name", room.name);
            item.setAttribute("owner", room.owner);
            if (room.topic != null) {
                item.setAttribute("topic", room.topic);
            }
            item.setAttribute("password", room.hasPassword() ? "1" : "0");
            item.setAttribute("membersonly", room.membersOnly ? "1" : "0");
            result.addChild(item);
        }
    }

    private Room room(ResponseNode query) {
        Room room = this.server.store.rooms.get(query.getAttribute("room"));
        if (room == null) {
            throw new ChatServer.Refused("Room " + query.getAttribute("room") + " tidak ada.");
        }
        return room;
    }

    private Room owned(ChatServer.Session session, ResponseNode query) {
        Room room = this.room(query);
        if (!room.owner.equals(session.account.nick)) {
            throw new ChatServer.Refused("Hanya owner room yang boleh.");
        }
        return room;
    }

    /** Kick or ban: the member is told why and leaves; a ban also keeps the user out. */
    private void remove(ChatServer.Session session, ResponseNode query, boolean ban) {
        Room room = this.owned(session, query);
        String user = query.getAttribute("user");
        if (room.owner.equals(user)) {
            throw new ChatServer.Refused("Owner tidak bisa dikeluarkan.");
        }
        if (!ban && !room.members.contains(user)) {
            throw new ChatServer.Refused(user + " tidak ada di room.");
        }
        if (ban) {
            room.banned.add(user);
        }
        String reason = query.getAttribute("reason");
        this.leave(room, user, (ban ? "Anda di-ban dari room " : "Anda dikeluarkan dari room ") + room.name
                + (reason == null || reason.length() == 0 ? "." : ": " + reason));
    }

    private void presence(ChatServer.Session session, ResponseNode stanza) {
        String nick = session.account.nick;
        String name = ChatServer.nodeOf(stanza.getAttribute("to"));
        Room room = this.server.store.rooms.get(name);
        if ("unavailable".equals(stanza.getAttribute("type"))) {
            if (room != null) {
                this.leave(room, nick, null);
            }
            return;
        }
        ResponseNode given = stanza.getChild("password");
        String password = given == null ? "" : given.getText();
        String refusal = null;
        if (room == null) {
            refusal = "Room " + name + " tidak ada.";
        } else if (room.banned.contains(nick)) {
            refusal = "Anda di-ban dari room " + name + ".";
        } else if (room.membersOnly && !room.owner.equals(nick) && !room.allowed.contains(nick)) {
            refusal = "Room " + name + " khusus anggota.";
        } else if (room.hasPassword() && !room.password.equals(password)) {
            refusal = "Password room salah.";
        }
        if (refusal != null) {
            ResponseNode error = new ResponseNode("presence", null, null);
            error.setAttribute("from", name + "@" + ChatServer.CONFERENCE);
            error.setAttribute("type", "error");
            ChatServer.child(error, "error", refusal);
            session.send(error);
            return;
        }
        // The newcomer learns who is there, ending with its own presence; the others learn of it.
        // A member joining again (a new login) is only told.
        boolean added = room.members.add(nick);
        for (String member : room.members) {
            if (!member.equals(nick)) {
                session.send(this.presenceOf(room, member));
            }
        }
        if (added) {
            this.broadcast(room, this.presenceOf(room, nick));
        } else {
            session.send(this.presenceOf(room, nick));
        }
    }

    /** A member's presence in the room; the owner's carries role="moderator". */
    private ResponseNode presenceOf(Room room, String nick) {
        ResponseNode presence = new ResponseNode("presence", null, null);
        presence.setAttribute("from", jid(room, nick));
        Store.Account account = this.server.store.accounts.get(nick);
        presence.setAttribute("gender", String.valueOf(account == null ? 0 : account.gender));
        if (room.owner.equals(nick)) {
            presence.setAttribute("role", "moderator");
        }
        return presence;
    }

    /** Takes the nick out of the room; everyone in it, and the nick itself, gets its unavailable presence. */
    private void leave(Room room, String nick, String status) {
        if (!room.members.remove(nick)) {
            return;
        }
        ResponseNode presence = new ResponseNode("presence", null, null);
        presence.setAttribute("from", jid(room, nick));
        presence.setAttribute("type", "unavailable");
        if (status != null) {
            ChatServer.child(presence, "status", status);
        }
        this.server.sendTo(nick, presence);
        this.broadcast(room, presence);
    }

    private void broadcast(Room room, ResponseNode stanza) {
        for (String member : room.members) {
            this.server.sendTo(member, stanza);
        }
    }
}
