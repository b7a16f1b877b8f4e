/*
 * Exercises login, roster presence, one-to-one messages, the chat menu and the online tab by
 * pressing keys on the emulated phone while a Peer plays the other user over a raw socket. The
 * server is created once per JVM and shared with the other test classes, so its store keeps every
 * account added; each test therefore picks nicknames no other test uses. Tabs of the ChatCanvas
 * are addressed by index: 0 main, 1 contacts, 2 online, 3 onward the open chats.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.Buzzme;

import org.junit.Test;

import standin.ChatServer;
import standin.Store;

/**
 * Login and one-to-one chat, driven by keys against the stand-in server; the other side of a chat
 * is a Peer, a plain socket client speaking the protocol. Multi-tap: 2 a, 3 d, 4 g, 5 j, 6 m, 8 t.
 */
public class ChatTest {
    /**
     * Created lazily by server() and never reset between tests.
     */
    private static ChatServer server;

    /** The stand-in server of this JVM: HTTP on 9090, the chat socket on a free port. */
    public static synchronized ChatServer server() {
        // synchronized keeps two first callers from each creating and starting a server.
        if (server == null) {
            server = new ChatServer(new Store(), 9090, 0);
            try {
                server.start();
            } catch (IOException e) {
                // Rethrown unchecked so server() stays free of checked exceptions.
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Presses a key and waits until the app has acted on it. */
    private static void press(int key, Phone.Condition done) throws Exception {
        // Waiting on a caller-given condition, rather than a fixed delay, keeps the next key from
        // arriving before this one is handled.
        Phone.press(key);
        Phone.waitFor(done);
    }

    private static Phone.Condition tab(final ChatCanvas canvas, final int index) {
        return new Phone.Condition() {
            public boolean holds() {
                // Holds once the tab bar's selection reaches index.
                return canvas.tabs.selectedIndex == index;
            }
        };
    }

    /** The icon of a row of the selected pane. */
    private static Image iconOf(ChatCanvas canvas, int row) throws Exception {
        Object item = canvas.getCurrentPane().list.getItem(row);
        // titleItem and icon are private, so reflection reads the TextItem heading a row and then
        // its icon.
        Field title = LabeledItem.class.getDeclaredField("titleItem");
        title.setAccessible(true);
        Field icon = TextItem.class.getDeclaredField("icon");
        icon.setAccessible(true);
        return (Image) icon.get(title.get(item));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        server().store.add("gama", "jata");
        Phone.login("4262", "5252");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return Phone.screen() instanceof AlertDialog;
            }
        });
        assertEquals("Nickname atau password salah.", ((TextItem) ((AlertDialog) Phone.screen()).content.getItem(0)).text);
        Phone.press(Phone.SOFT2);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return Phone.screen() instanceof MainMenuForm;
            }
        });
    }

    @Test
    public void loginShowsTheContactsAndPresenceChangesTheIcon() throws Exception {
        // add returns the account, whose contacts list gives the new user a roster entry.
        server().store.add("maga", "jata").contacts.add("nina");
        // Gender 1 is what makes the online icon the female one checked below.
        server().store.add("nina", "pass").gender = 1;
        Phone.login("6242", "5282");
        final ChatCanvas canvas = Phone.chatScreen();
        // RIGHT from the main tab selects the contacts tab, index 1.
        press(Phone.RIGHT, tab(canvas, 1));
        // The roster comes after the chat screen.
        Phone.waitFor(() -> canvas.getCurrentPane().list.size() > 1);
        assertEquals("nina", ((LabeledItem) canvas.getCurrentPane().list.getItem(1)).getLabel());
        assertEquals("offline", ((LabeledItem) canvas.getCurrentPane().list.getItem(1)).getSubtitle());
        // An offline contact must not yet show the female online icon.
        assertNotSame(canvas.femaleOnlineImage, iconOf(canvas, 1));

        Peer nina = new Peer("nina", "pass");
        // Presence with a status brings the contact online: the row's icon switches and its
        // subtitle becomes the status text.
        nina.send("<presence from=\"nina@chat-server.example\"><status>sibuk</status></presence>");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return iconOf(canvas, 1) == canvas.femaleOnlineImage;
            }
        });
        assertEquals("sibuk", ((LabeledItem) canvas.getCurrentPane().list.getItem(1)).getSubtitle());
        nina.close();
        // SOFT1 logs out only on the main tab; on the contacts tab it opens a chat.
        press(Phone.LEFT, tab(canvas, 0));
        Phone.press(Phone.SOFT1); // Log out
    }

    @Test
    public void aMessageEachWayThenCloseAndLogOut() throws Exception {
        server().store.add("tada", "jata").contacts.add("omar");
        server().store.add("omar", "pass").contacts.add("tada");
        // omar connects before login, so the app's first presence reaches him and is awaited
        // below.
        Peer omar = new Peer("omar", "pass");
        Phone.login("8232", "5282");
        final ChatCanvas canvas = Phone.chatScreen();
        omar.expect("presence", "tada@chat-server.example");

        omar.send("<message to=\"tada@chat-server.example\" type=\"chat\"><body>halo</body></message>");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                // A tab opens for the sender, unselected and marked unread.
                return canvas.tabs.indexOf("omar@chat-server.example") == 3 && ((Tab) canvas.tabs.entries.get(3)).unread;
            }
        });

        press(Phone.RIGHT, tab(canvas, 1)); // contacts
        Phone.press(Phone.DOWN); // omar
        // SOFT1 on the contacts tab opens a chat with the selected contact, reusing the tab
        // already opened for omar at index 3.
        press(Phone.SOFT1, tab(canvas, 3)); // Chat
        // Keys 2 and 3 type "ad".
        Phone.type("23");
        Phone.press(Phone.SOFT2); // menu: Send first
        Phone.press(Phone.FIRE);
        ResponseNode message = omar.expect("message", "tada@chat-server.example");
        assertEquals("ad", message.getChild("body").getText());
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                // Two entries: the incoming "halo" and the sent "ad".
                return chatPane(canvas).messages.size() == 2;
            }
        });

        Phone.press(Phone.SOFT2); // menu: Send, Smiley, Color, Font, Close
        // Three DOWNs move from Send to Font.
        for (int i = 0; i < 3; i++) {
            Phone.press(Phone.DOWN);
        }
        Phone.press(Phone.FIRE); // Font: Plain, Bold, Italic, Underlined
        Phone.press(Phone.DOWN);
        Phone.press(Phone.DOWN);
        // The open submenu is held in Menu's private active field, read by reflection to check
        // which font row is selected.
        Field active = Menu.class.getDeclaredField("active");
        active.setAccessible(true);
        ListScreen fonts = (ListScreen) active.get(canvas.getCurrentMenu());
        assertEquals("Italic", fonts.getTextAt(fonts.selectedIndex));
        Phone.press(Phone.FIRE);
        // Picking Italic changes the style of the chat input's font.
        assertEquals(Font.STYLE_ITALIC, chatPane(canvas).input.inputFont.getStyle());

        Phone.press(Phone.SOFT2);
        // Four DOWNs reach Close; closing tab 3 drops the count to 3 and selects tab 2.
        for (int i = 0; i < 4; i++) {
            Phone.press(Phone.DOWN);
        }
        press(Phone.FIRE, tab(canvas, 2));
        assertEquals(3, canvas.tabs.entries.count);

        press(Phone.LEFT, tab(canvas, 1));
        press(Phone.LEFT, tab(canvas, 0));
        Phone.press(Phone.SOFT1); // Log out
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return Phone.screen() instanceof MainMenuForm;
            }
        });
        // Logging out sends omar a presence of type unavailable.
        assertEquals("unavailable", omar.expect("presence", "tada@chat-server.example").getAttribute("type"));
        omar.close();
    }

    @Test
    public void theContactsMenuWritesToTheSelectedContactThroughItsMessageForm() throws Exception {
        server().store.add("gaga", "jata").contacts.add("rani");
        // The Peer signs in with the nick of the account that add returns.
        Peer rani = new Peer(server().store.add("rani", "pass").nick, "pass");
        Phone.login("4242", "5282");
        final ChatCanvas canvas = Phone.chatScreen();
        press(Phone.RIGHT, tab(canvas, 1));
        Phone.waitFor(() -> canvas.getCurrentPane().list.size() > 1);
        Phone.press(Phone.DOWN); // rani
        Phone.press(Phone.SOFT2); // menu: Profile, Photo, Blog, Delete Contact, Invite, the hidden label
        // Five DOWNs from Profile reach the sixth entry, which opens a message form with the
        // selected contact already filled in.
        for (int i = 0; i < 5; i++) {
            Phone.press(Phone.DOWN);
        }
        Phone.press(Phone.FIRE);
        FormScreen form = (FormScreen) Phone.screen();
        assertEquals("rani", ((TextInput) form.content.getItem(0)).getText());
        Phone.press(Phone.DOWN);
        Phone.type("23");
        Phone.press(Phone.SOFT2); // OK
        // OK sends the typed text as a message from the logged-in user.
        assertEquals("ad", rani.expect("message", "gaga@chat-server.example").getChild("body").getText());
        rani.close();
    }

    @Test
    public void theOnlineTabListsWhoIsOnlineAndAddsAContact() throws Exception {
        server().store.add("dama", "jata");
        server().store.add("pita", "pass");
        Peer pita = new Peer("pita", "pass");
        Phone.login("3262", "5282");
        final ChatCanvas canvas = Phone.chatScreen();
        // LEFT from tab 0 wraps round to tab 2, the online tab.
        press(Phone.LEFT, tab(canvas, 2));
        Phone.press(Phone.SOFT2); // menu: Refresh, Profile, Add to Contact, ...
        // FIRE picks Refresh, the first menu entry.
        Phone.press(Phone.FIRE);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                FormContent rows = canvas.getCurrentPane().list;
                // Waits until the list is filled: row 0's label carries the count from its 15th
                // character on, and the rows are that heading plus one per user.
                return rows.size() > 1 && rows.size() == 1 + Integer.parseInt(((LabeledItem) rows.getItem(0)).getLabel().substring(14));
            }
        });
        final FormContent rows = canvas.getCurrentPane().list;
        // Steps down until pita is selected; each press waits for the selection to move, so a
        // press is never counted before it takes effect.
        while (!"pita".equals(((LabeledItem) rows.getItem(rows.selectedIndex)).getLabel())) {
            final int selected = rows.selectedIndex;
            press(Phone.DOWN, new Phone.Condition() {
                public boolean holds() {
                    return rows.selectedIndex != selected;
                }
            });
        }
        Phone.press(Phone.SOFT2);
        Phone.press(Phone.DOWN);
        // Two DOWNs from Refresh reach Add to Contact.
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE); // Add to Contact
        press(Phone.LEFT, tab(canvas, 1));
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                FormContent roster = canvas.getCurrentPane().list;
                return roster.size() == 2 && "pita".equals(((LabeledItem) roster.getItem(1)).getLabel());
            }
        });
        // The new contact reaches the server's store as well as the roster.
        assertTrue(server().store.accounts.get("dama").contacts.contains("pita"));
        pita.close();
        press(Phone.LEFT, tab(canvas, 0));
        Phone.press(Phone.SOFT1); // Log out
    }

    private static ChatPane chatPane(ChatCanvas canvas) throws Exception {
        Field chatPanes = ChatCanvas.class.getDeclaredField("chatPanes");
        chatPanes.setAccessible(true);
        // Element 0 is the first chat pane opened in the test.
        return (ChatPane) ((ObjectList) chatPanes.get(canvas)).get(0);
    }

    /** A second user: signs in on the chat socket and queues every stanza it reads. */
    static final class Peer implements RequestListener {
        private final Socket socket;
        /**
         * Filled by the reader thread and drained by expect on the test thread.
         */
        private final LinkedBlockingQueue<ResponseNode> stanzas = new LinkedBlockingQueue<ResponseNode>();
        /**
         * Innermost element still open while parsing; null between top-level stanzas.
         */
        private ResponseNode current;

        Peer(String nick, String password) throws Exception {
            this.socket = new Socket("127.0.0.1", server().getChatPort());
            new Thread() {
                public void run() {
                    try {
                        // Parses the socket stream until it fails, calling back pushResponseNode,
                        // feedResponseText and processResponse; close() ends it, and that
                        // IOException is swallowed.
                        new ResponseParser(Peer.this).parse(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                    } catch (IOException e) {
                    }
                }
            }.start();
            // Authenticates with an iq set of jabber:iq:auth and blocks until the reply iq reports
            // result.
            this.send("<iq id=\"a\" type=\"set\"><query xmlns=\"jabber:iq:auth\" username=\"" + nick + "\" password=\""
                    + password + "\"/></iq>");
            assertEquals("result", this.expect("iq", null).getAttribute("type"));
        }

        void send(String xml) throws IOException {
            OutputStream out = this.socket.getOutputStream();
            out.write(xml.getBytes("UTF-8"));
            out.flush();
        }

        /** The next stanza with this name (and sender, unless null); others are skipped. */
        ResponseNode expect(String name, String from) throws Exception {
            // Gives up after 10 seconds, polling every 100 ms; stanzas that don't match are taken
            // off the queue and lost.
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                ResponseNode stanza = this.stanzas.poll(100, TimeUnit.MILLISECONDS);
                if (stanza != null && name.equals(stanza.getType()) && (from == null || from.equals(stanza.getAttribute("from")))) {
                    return stanza;
                }
            }
            throw new AssertionError("no " + name + " from " + from);
        }

        void close() throws IOException {
            this.socket.close();
        }

        public void pushResponseNode(String name, Hashtable attributes) {
            // The outer stream:stream element is skipped when nothing is open, so each stanza
            // inside it becomes a root; any other element nests under current.
            if (this.current != null || !"stream:stream".equals(name)) {
                this.current = new ResponseNode(name, this.current, attributes);
            }
        }

        public void feedResponseText(String text) {
            // Text outside a stanza is dropped.
            if (this.current != null) {
                this.current.appendText(text);
            }
        }

        public void processResponse() {
            // Ends with nothing open, such as the stream's own closing tag.
            if (this.current == null) {
                return;
            }
            ResponseNode parent = this.current.getParent();
            if (parent == null) {
                // A finished root stanza is queued; a finished child joins its parent, which
                // becomes current again.
                this.stanzas.add(this.current);
            } else {
                parent.addChild(this.current);
            }
            this.current = parent;
        }
    }
}
