/*
 * Tests chat rooms from end to end: the app is driven by keys, and the test chat server's store is
 * read and changed directly to set up rooms and check members, owners and bans. Helpers move the
 * selection to a labelled row, open the room list, fire a room to reach its join form, and wait
 * for the room's tab to be selected. Peers made by peerIn join rooms over the same protocol, so
 * the tests can check what other members see and can act as owners or members who kick and ban.
 * Private state of the client's screens is reached by reflection through field().
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import com.dream.buzzme2.Buzzme;

import org.junit.Test;

import standin.Rooms;

/**
 * Chat rooms, driven by keys against the stand-in server (ChatTest.server()); the other member is
 * a ChatTest.Peer. Multi-tap: 2 a, 3 d, 4 g, 5 j, 6 m, 7 p, 8 t, 9 w.
 */
public class RoomTest {
    /**
     * Appended to a room name to form the room's address in presence and message stanzas, with
     * "/nick" added for one member.
     */
    private static final String CONFERENCE = "@conference.chat-server.example";

    /** Logs in from a fresh main menu and waits for the chat screen. */
    private static ChatCanvas login(String nick, String nicknameKeys) throws Exception {
        // The account's password must match the keys typed below: by the mapping above, "5252" is
        // the password stored here.
        ChatTest.server().store.add(nick, "jaja");
        return Phone.chat(nicknameKeys, "5252");
    }

    /**
     * Adds the room to the server's store under its name before login, so the room list fetched
     * later includes it.
     */
    private static Rooms.Room room(String name, String owner) {
        Rooms.Room room = new Rooms.Room(name, owner);
        ChatTest.server().store.rooms.put(name, room);
        return room;
    }

    /** Opens the main tab's Room entry and waits for the room list to show this room. */
    private static void openRoomList(final ChatCanvas canvas, final String room) throws Exception {
        // The row is looked up again on each pass, and the loop moves down or up depending on
        // which side the Room row lies.
        FormContent rows = canvas.getCurrentPane().list;
        while (rows.selectedIndex != row(canvas, "Room")) {
            Phone.press(rows.selectedIndex < row(canvas, "Room") ? Phone.DOWN : Phone.UP);
        }
        Phone.press(Phone.FIRE);
        // The room list arrives from the server after the fire, so the test waits until the given
        // room appears as a row.
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return row(canvas, room) != -1;
            }
        });
    }

    private static int row(ChatCanvas canvas, String label) {
        // The current pane can be null while panes are being swapped, and row() is polled from
        // waits, so it returns -1 instead of failing.
        FormContent rows = canvas.getCurrentPane() == null ? null : canvas.getCurrentPane().list;
        for (int i = 0; rows != null && i < rows.size(); i++) {
            // Only LabeledItem rows count, and the first row with the label wins; the result is -1
            // when none matches.
            if (rows.getItem(i) instanceof LabeledItem && label.equals(((LabeledItem) rows.getItem(i)).getLabel())) {
                return i;
            }
        }
        return -1;
    }

    /** Moves the room list's selection down to the room's row and fires it: the join form. */
    private static void pickRoom(ChatCanvas canvas, String room) throws Exception {
        final FormContent rows = canvas.getCurrentPane().list;
        // The selection only moves down, as the list opens with its selection above the room rows;
        // if the room has no row, row() returns -1 and the loop ends at once.
        while (rows.selectedIndex < row(canvas, room)) {
            Phone.press(Phone.DOWN);
        }
        Phone.press(Phone.FIRE);
    }

    /** Waits for the room's tab to be open and selected. */
    private static Tab joined(final ChatCanvas canvas, final String room) throws Exception {
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                // Indexes 0 to 2 are the fixed tabs, so a selected index above 2 with the room's
                // id means the room's own tab is open.
                return canvas.tabs.selectedIndex > 2 && room.equals(canvas.tabs.getSelectedId());
            }
        });
        return (Tab) canvas.tabs.entries.get(canvas.tabs.selectedIndex);
    }

    /** Opens the popup of the current soft-key menu and picks its item at this index. */
    private static void menu(int index) throws Exception {
        // Index 0 is the popup's first item; each DOWN moves one row, so menu(11) ends on the
        // twelfth item.
        Phone.press(Phone.SOFT2);
        for (int i = 0; i < index; i++) {
            Phone.press(Phone.DOWN);
        }
        Phone.press(Phone.FIRE);
    }

    private static Object field(Object object, String name) throws Exception {
        // Walks up the superclasses, since a field may be declared in a parent of the object's
        // class; if no class declares it, the lookup fails with NoSuchFieldException.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Waits for a screen with this title and returns it. */
    private static FormScreen screenTitled(final String title) throws Exception {
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                // Both parts are read again on each poll, because a new screen object replaces the
                // old one when it appears.
                return Phone.screen() instanceof FormScreen && title.equals(field(Phone.screen(), "title"));
            }
        });
        return (FormScreen) Phone.screen();
    }

    private static void waitUntil(Phone.Condition condition) throws Exception {
        Phone.waitFor(condition);
    }

    private static ChatTest.Peer peerIn(String nick, String room) throws Exception {
        // The account is added only when the nick is new, so a nick that already exists keeps the
        // password it was first given.
        if (!ChatTest.server().store.accounts.containsKey(nick)) {
            ChatTest.server().store.add(nick, "pass");
        }
        ChatTest.Peer peer = new ChatTest.Peer(nick, "pass");
        peer.send("<presence to=\"" + room + CONFERENCE + "\"/>");
        // The server echoes the member's own presence with the nick as resource once the join is
        // accepted, so this wait makes sure the peer is in the room before it returns.
        peer.expect("presence", room + CONFERENCE + "/" + nick);
        return peer;
    }

    private static Image iconOf(ChatCanvas canvas, int row) throws Exception {
        // Each room row keeps its icon in a titleItem child, and both levels are private, so both
        // are read by reflection.
        return (Image) field(field(canvas.getCurrentPane().list.getItem(row), "titleItem"), "icon");
    }

    @Test
    public void theRoomListShowsItsIconsAndARoomMadeWithTheHiddenEntryIsJoinedByItsOwner() throws Exception {
        // One room with a password, one members-only and one plain, so each kind of room gets a
        // row whose icon can be compared.
        room("gapura", "siti").password = "rahasia";
        room("pintu", "siti").membersOnly = true;
        room("lapang", "siti");
        final ChatCanvas canvas = login("gata", "4282");
        openRoomList(canvas, "lapang");
        Image password = iconOf(canvas, row(canvas, "gapura"));
        Image membersOnly = iconOf(canvas, row(canvas, "pintu"));
        Image plain = iconOf(canvas, row(canvas, "lapang"));
        assertNotNull(plain);
        // Identity checks show that each kind of room uses its own Image object; their pixels are
        // not compared.
        assertNotSame(plain, password);
        assertNotSame(plain, membersOnly);
        assertNotSame(password, membersOnly);

        menu(1); // the hidden entry: a new room
        // By the mapping above, "5242" names the new room.
        Phone.type("5242"); // jaga
        Phone.press(Phone.SOFT2); // OK
        waitUntil(new Phone.Condition() {
            public boolean holds() {
                return row(canvas, "jaga") != -1;
            }
        });
        // The room created from the phone belongs to the user who created it.
        assertEquals("gata", ChatTest.server().store.rooms.get("jaga").owner);

        pickRoom(canvas, "jaga");
        Phone.press(Phone.SOFT2); // Join
        Tab tab = joined(canvas, "jaga");
        assertTrue(tab.isRoom);
        // The creator joins as moderator, which the owner's tab records.
        assertTrue(tab.isModerator);
        assertTrue(ChatTest.server().store.rooms.get("jaga").members.contains("gata"));

        // Closing must remove the tab, bringing the count back to the three fixed tabs, and must
        // also leave the room on the server.
        menu(11); // Close
        waitUntil(new Phone.Condition() {
            public boolean holds() {
                return canvas.tabs.entries.count == 3 && ChatTest.server().store.rooms.get("jaga").members.isEmpty();
            }
        });
    }

    @Test
    public void aWrongRoomPasswordIsRefusedAndTheRightOneLetsIn() throws Exception {
        room("gapa", "siti").password = "tata";
        final ChatCanvas canvas = login("mada", "6232");
        openRoomList(canvas, "gapa");
        pickRoom(canvas, "gapa");
        // On the join form the password field is the row below the one selected first.
        Phone.press(Phone.DOWN); // the password field
        Phone.type("3232"); // dada
        Phone.press(Phone.SOFT2); // Join
        // A wrong password brings an alert titled Room instead of a tab, and the server does not
        // add the user as a member.
        screenTitled("Room");
        assertFalse(ChatTest.server().store.rooms.get("gapa").members.contains("mada"));
        assertEquals(3, canvas.tabs.entries.count);
        Phone.press(Phone.SOFT2); // OK

        openRoomList(canvas, "gapa");
        pickRoom(canvas, "gapa");
        Phone.press(Phone.DOWN);
        // "8282" is the room's password by the mapping above; joining a room one does not own
        // gives no moderator rights.
        Phone.type("8282"); // tata
        Phone.press(Phone.SOFT2);
        assertFalse(joined(canvas, "gapa").isModerator);
        assertTrue(ChatTest.server().store.rooms.get("gapa").members.contains("mada"));
    }

    @Test
    public void twoUsersTalkInARoomAndAKickedMemberLeavesIt() throws Exception {
        room("dapa", "budi");
        // The peer joins before the phone user, so the peer receives the phone user's join
        // presence, which is checked below.
        ChatTest.Peer budi = peerIn("budi", "dapa");
        final ChatCanvas canvas = login("pata", "7282");
        openRoomList(canvas, "dapa");
        pickRoom(canvas, "dapa");
        Phone.press(Phone.SOFT2); // Join
        joined(canvas, "dapa");
        // Not the owner: the member menu.
        assertSame(field(canvas, "memberMenu"), field(canvas, "currentMenu"));
        // The peer gets the presence as sent from the phone user's nick in the room.
        budi.expect("presence", "dapa" + CONFERENCE + "/pata");

        // "23" types "ad", which the peer must receive as the message body.
        Phone.type("23");
        menu(0); // Send
        assertEquals("ad", budi.expect("message", "dapa" + CONFERENCE + "/pata").getChild("body").getText());

        budi.send("<message to=\"dapa" + CONFERENCE + "\" type=\"groupchat\"><body>halo</body></message>");
        // The room is the only one open, so its pane is the first of the canvas's private
        // chatPanes list.
        final FormContent messages = ((ChatPane) ((ObjectList) field(canvas, "chatPanes")).get(0)).messages;
        waitUntil(new Phone.Condition() {
            public boolean holds() throws Exception {
                // The own message comes first, then the peer's, which shows as the peer's nick
                // followed by ": ".
                return messages.size() == 2 && "budi: ".equals(field(messages.getItem(1), "label"));
            }
        });
        assertEquals("pata: ", field(messages.getItem(0), "label"));

        // LEFT moves to the tab at index 2, so the kick arrives while the room's tab is not the
        // one selected.
        Phone.press(Phone.LEFT); // the online tab
        // The owner's peer kicks the phone user with a buzz:kick iq; the phone then shows an alert
        // titled Room and closes the room's tab.
        budi.send("<iq id=\"k\" type=\"set\"><query xmlns=\"buzz:kick\" room=\"dapa\" user=\"pata\" reason=\"ribut\"/></iq>");
        screenTitled("Room");
        assertEquals(3, canvas.tabs.entries.count);
        assertEquals("the selection stays on the online tab", 2, canvas.tabs.selectedIndex);
        assertFalse(ChatTest.server().store.rooms.get("dapa").members.contains("pata"));
        Phone.press(Phone.SOFT2); // OK
        budi.close();
    }

    @Test
    public void theOwnerListsKicksBansAndReleasesAMember() throws Exception {
        Rooms.Room room = room("taman", "daga");
        room.topic = "kebun";
        final ChatCanvas canvas = login("daga", "3242");
        openRoomList(canvas, "taman");
        pickRoom(canvas, "taman");
        Phone.press(Phone.SOFT2); // Join
        joined(canvas, "taman");
        // As owner, the joined user gets the admin menu, unlike the member menu of the test
        // before.
        assertSame(field(canvas, "adminMenu"), field(canvas, "currentMenu"));
        // The member's gender is set to 1 before joining; the owner's is left unset, and below the
        // owner's row must show the male icon and the member's the female icon.
        ChatTest.server().store.add("rina", "pass").gender = 1;
        ChatTest.Peer rina = peerIn("rina", "taman");

        waitUntil(new Phone.Condition() {
            public boolean holds() {
                // The member list is read from the client's own room buffer, which fills from
                // presences, so the menu is opened only after the member has arrived.
                return ((ChatBuffer) canvas.session.rooms.get("taman")).members.contains("rina");
            }
        });
        // Admin menu indexes as used here: 4 List User, 5 Room Topik, 6 Room Configuration, 7
        // Kick, 8 Ban, 9 Ban Release.
        menu(4); // List User
        FormScreen members = screenTitled("Room List");
        assertEquals(2, members.content.size());
        assertSame(canvas.maleOnlineImage, field(field(members.content.getItem(0), "titleItem"), "icon"));
        assertSame(canvas.femaleOnlineImage, field(field(members.content.getItem(1), "titleItem"), "icon"));
        Phone.press(Phone.SOFT1); // Back
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return Phone.screen() == canvas;
            }
        });

        menu(7); // Kick
        screenTitled("Room List");
        // The owner's row comes first, so one DOWN selects the member.
        Phone.press(Phone.DOWN); // rina
        Phone.press(Phone.SOFT2); // Kick
        screenTitled("Kick User");
        // Two DOWN presses move past the form's other rows to the Reason field, where "23" types
        // "ad".
        Phone.press(Phone.DOWN);
        Phone.press(Phone.DOWN); // Reason
        Phone.type("23");
        Phone.press(Phone.SOFT2); // OK
        // The kicked member gets an unavailable presence whose status ends with the reason typed.
        ResponseNode kicked = rina.expect("presence", "taman" + CONFERENCE + "/rina");
        assertEquals("unavailable", kicked.getAttribute("type"));
        assertTrue(kicked.getChild("status").getText().endsWith(": ad"));
        assertFalse(room.members.contains("rina"));

        // A kick does not bar the member, so the same presence lets the member join again, which
        // the ban below needs.
        rina.send("<presence to=\"taman" + CONFERENCE + "\"/>");
        rina.expect("presence", "taman" + CONFERENCE + "/rina");
        waitUntil(new Phone.Condition() {
            public boolean holds() {
                return ((ChatBuffer) canvas.session.rooms.get("taman")).members.contains("rina");
            }
        });
        menu(8); // Ban
        screenTitled("Room List");
        Phone.press(Phone.DOWN);
        Phone.press(Phone.SOFT2); // Ban
        screenTitled("Ban User");
        Phone.press(Phone.SOFT2); // OK
        assertEquals("unavailable", rina.expect("presence", "taman" + CONFERENCE + "/rina").getAttribute("type"));
        rina.send("<presence to=\"taman" + CONFERENCE + "\"/>");
        // After a ban the join is refused with an error presence, sent from the room's address
        // without a nick.
        assertEquals("error", rina.expect("presence", "taman" + CONFERENCE).getAttribute("type"));

        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return Phone.screen() == canvas;
            }
        });
        menu(9); // Ban Release
        // The banned member is the only row in the Ban Release list.
        assertEquals(1, screenTitled("Ban Release").content.size());
        Phone.press(Phone.SOFT2); // OK: releases the selected user
        waitUntil(new Phone.Condition() {
            public boolean holds() {
                return room.banned.isEmpty();
            }
        });
        rina.send("<presence to=\"taman" + CONFERENCE + "\"/>");
        // After the release the join succeeds again; an ordinary join presence carries no type
        // attribute.
        assertNull(rina.expect("presence", "taman" + CONFERENCE + "/rina").getAttribute("type"));

        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return Phone.screen() == canvas;
            }
        });
        // The topic and configuration screens are only opened and closed again with SOFT2; their
        // content is not checked here.
        menu(5); // Room Topik
        screenTitled("Room Topik");
        Phone.press(Phone.SOFT2);
        menu(6); // Room Configuration
        screenTitled("Room Configuration");
        Phone.press(Phone.SOFT2);
        rina.close();
    }

    @Test
    public void onlyTheOwnerModeratesAndABanKeepsOut() throws Exception {
        // No phone user here: two peers talk to the server directly, to check the server's owner
        // and ban rules.
        room("kelas", "ucok");
        ChatTest.Peer ucok = peerIn("ucok", "kelas");
        ChatTest.Peer wati = peerIn("wati", "kelas");
        wati.send("<iq id=\"k\" type=\"set\"><query xmlns=\"buzz:kick\" room=\"kelas\" user=\"ucok\"/></iq>");
        // A member who does not own the room gets an error for both kick and ban, and the owner
        // stays in the room.
        assertEquals("error", wati.expect("iq", null).getAttribute("type"));
        wati.send("<iq id=\"b\" type=\"set\"><query xmlns=\"buzz:ban\" room=\"kelas\" user=\"ucok\"/></iq>");
        assertEquals("error", wati.expect("iq", null).getAttribute("type"));
        assertTrue(ChatTest.server().store.rooms.get("kelas").members.contains("ucok"));

        ucok.send("<iq id=\"b\" type=\"set\"><query xmlns=\"buzz:ban\" room=\"kelas\" user=\"wati\"/></iq>");
        // The owner's ban succeeds, and the banned member's next join is refused with an error
        // presence.
        assertEquals("result", ucok.expect("iq", null).getAttribute("type"));
        wati.send("<presence to=\"kelas" + CONFERENCE + "\"/>");
        assertEquals("error", wati.expect("presence", "kelas" + CONFERENCE).getAttribute("type"));
        // A banned user's messages do not reach the room.
        wati.send("<message to=\"kelas" + CONFERENCE + "\" type=\"groupchat\"><body>x</body></message>");
        // The owner's first received message must be its own "y", which shows the banned member's
        // "x" was not passed on.
        ucok.send("<message to=\"kelas" + CONFERENCE + "\" type=\"groupchat\"><body>y</body></message>");
        assertEquals("y", ucok.expect("message", null).getChild("body").getText());
        ucok.close();
        wati.close();
    }
}
