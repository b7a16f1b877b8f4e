/*
 * Checks the rows of the chat screen's main tab and server-pushed alerts by logging in with
 * Phone.chat and pressing keys. Several private fields are read by reflection through field(), and
 * alerts are matched by their FormScreen title and by their wrapped text with spaces removed.
 * Sound settings live in static AppData, so the sound test puts them back before it ends.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import standin.Extras;

/**
 * The chat screen's main tab (rows: 0 Hot Info, 1 Help Desk, ..., 7 Cek Poin, 8 Sound, 9 Status)
 * and server messages, driven by keys against the stand-in server.
 */
public class ExtrasTest {
    /** Moves down the main tab's rows and picks one. */
    private static void pick(int row) throws Exception {
        // Counts from the row currently selected, not from row 0: after pick(1), pick(6) lands on
        // row 7.
        for (int i = 0; i < row; i++) {
            Phone.press(Phone.DOWN);
        }
        Phone.press(Phone.FIRE);
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String titleOf(BaseScreen screen) throws Exception {
        // Null for other screens, so a wait condition can call it on any screen without a cast
        // failing.
        return screen instanceof FormScreen ? (String) field(screen, FormScreen.class, "title") : null;
    }

    /** The text of an alert's message, without its spaces (they are where the lines wrap). */
    private static String textOf(FormScreen alert) throws Exception {
        StringBuilder text = new StringBuilder();
        ObjectList rows = (ObjectList) field(alert.content.getItem(0), TextBlock.class, "rows");
        for (int i = 0; i < rows.count; i++) {
            // Each row is an array of pieces; only String pieces are kept, so anything else in a
            // row adds no text.
            for (Object piece : (Object[]) rows.get(i)) {
                if (piece instanceof String) {
                    text.append(piece);
                }
            }
        }
        return text.toString().replace(" ", "");
    }

    /** Waits for an alert with this title and message; OK closes it and shows the screen after it. */
    private static void okOnAlert(String title, String text) throws Exception {
        Phone.waitFor(() -> title.equals(titleOf(Phone.screen())));
        // Both sides lose their spaces, so the check ignores where the lines broke.
        assertEquals(text.replace(" ", ""), textOf((FormScreen) Phone.screen()));
        Phone.press(Phone.SOFT2);
    }

    @Test
    public void hotInfoShowsTheServersEventsInTheirColours() throws Exception {
        ChatTest.server().store.add("pada", "jata");
        final ChatCanvas canvas = Phone.chat("7232", "5282");
        pick(0);
        // The tab's list has been replaced by the events once its first item is an ItemList.
        Phone.waitFor(() -> canvas.getCurrentPane().list.getItem(0) instanceof ItemList);
        FormContent rows = canvas.getCurrentPane().list;
        assertEquals(Extras.EVENTS.length, rows.size());
        for (int i = 0; i < Extras.EVENTS.length; i++) {
            // Each event row is two TextItems; columns 0 and 1 of an EVENTS entry are their texts,
            // 2 and 3 their colours.
            TextItem[] lines = (TextItem[]) field(rows.getItem(i), ItemList.class, "items");
            assertEquals(Extras.EVENTS[i][0], lines[0].text);
            assertEquals(Extras.EVENTS[i][1], lines[1].text);
            assertEquals(Extras.EVENTS[i][2], lines[0].color);
            assertEquals(Extras.EVENTS[i][3], lines[1].color);
        }
        Phone.press(Phone.SOFT1); // Back
        // Back restores the main tab's own rows, Hot Info first.
        assertEquals("Hot Info", ((LabeledItem) canvas.getCurrentPane().list.getItem(0)).getLabel());
        Phone.press(Phone.SOFT1); // Log out
    }

    @Test
    public void helpDeskAndCekPoinShowTheServersText() throws Exception {
        ChatTest.server().store.add("tapa", "jata").points = 150;
        final ChatCanvas canvas = Phone.chat("8272", "5282");
        pick(1);
        okOnAlert("Help Desk", Extras.HELP);
        Phone.waitFor(() -> Phone.screen() == canvas);
        // The selection stays on row 1 after the alert, so six more DOWNs reach row 7, Cek Poin.
        pick(6);
        // The points set on the account above come back in the alert.
        okOnAlert("Cek Poin", "Poin kamu: 150");
        Phone.waitFor(() -> Phone.screen() == canvas);
        Phone.press(Phone.SOFT1); // Log out
    }

    @Test
    public void aStatusTypedInTheStatusFormReachesAContact() throws Exception {
        ChatTest.server().store.add("wadat", "jata");
        ChatTest.server().store.add("dada", "pass").contacts.add("wadat");
        ChatTest.Peer dada = new ChatTest.Peer("dada", "pass");
        final ChatCanvas canvas = Phone.chat("92328", "5282");
        pick(9);
        Phone.waitFor(() -> canvas.getCurrentPane().list.getItem(0) instanceof TextInput);
        // Keys 3,2,7,2,8 type "dapat".
        Phone.type("32728");
        Phone.press(Phone.SOFT2); // OK
        ResponseNode presence;
        // Loops because the contact may first get other presences from wadat, such as the one sent
        // at login.
        do {
            presence = dada.expect("presence", "wadat@chat-server.example");
        } while (!"dapat".equals(presence.getChild("status").getText()));
        // Row 9, Status, shows the new status as its subtitle.
        LabeledItem row = (LabeledItem) canvas.getCurrentPane().list.getItem(9);
        assertEquals("Status", row.getLabel());
        assertEquals("dapat", row.getSubtitle());
        dada.close();
        Phone.press(Phone.SOFT1); // Log out
    }

    @Test
    public void aMessagePlaysTheSoundUntilTheSettingFormTurnsItOff() throws Exception {
        ChatTest.server().store.add("dagat", "jata");
        ChatTest.Peer pama = new ChatTest.Peer(ChatTest.server().store.add("pama", "pass").nick, "pass");
        final ChatCanvas canvas = Phone.chat("32428", "5282");
        // Sound on at level 50 before the message arrives.
        AppData.setSound(true, 50);

        pama.send("<message to=\"dagat@chat-server.example\" type=\"chat\"><body>halo</body></message>");
        Phone.waitFor(() -> canvas.player != null && canvas.player.getState() == Player.STARTED);
        // No audio device here, so the end of the sound is the device's event played by hand.
        final Player player = canvas.player;
        // The canvas closes the player when told the media ended.
        canvas.playerUpdate(player, PlayerListener.END_OF_MEDIA, null);
        Phone.waitFor(() -> player.getState() == Player.CLOSED);

        pick(8);
        Phone.waitFor(() -> "SETTING".equals(titleOf(Phone.screen())));
        Phone.press(Phone.FIRE); // opens the on/off choice
        Phone.press(Phone.DOWN); // Sound Off
        Phone.press(Phone.FIRE);
        // Level 50 shows as 5 of 10; RIGHT raises it one step to 60.
        Phone.press(Phone.DOWN); // the level, 5 of 10
        Phone.press(Phone.RIGHT);
        Phone.press(Phone.SOFT1); // Save
        Phone.waitFor(() -> Phone.screen() == canvas);
        assertFalse(AppData.soundOn);
        assertEquals(60, AppData.soundLevel);
        RecordStore store = RecordStore.openRecordStore("settings", false);
        // Saved as record 1 of "settings": byte 0 is the on flag, 0 for off, and byte 1 the level.
        assertArrayEquals(new byte[] {0, 60}, store.getRecord(1));
        store.closeRecordStore();

        pama.send("<message to=\"dagat@chat-server.example\" type=\"chat\"><body>lagi</body></message>");
        // Four tabs and a second message in the first chat pane show the message was handled.
        Phone.waitFor(() -> canvas.tabs.entries.count == 4 && ((ChatPane) ((ObjectList) field(canvas, ChatCanvas.class,
                "chatPanes")).get(0)).messages.size() == 2);
        // The same player means no new sound started while sound was off.
        assertSame(player, canvas.player);
        pama.close();
        // Puts the shared static settings back for later tests.
        AppData.setSound(true, 50);
        Phone.press(Phone.SOFT1); // Log out
    }

    @Test
    public void twoServerMessagesShowNewestFirst() throws Exception {
        ChatTest.server().store.add("jagad", "jata");
        final ChatCanvas canvas = Phone.chat("52423", "5282");
        // Each push must succeed before the canvas is checked.
        assertTrue(Extras.alert(ChatTest.server(), "jagad", "Satu", "Pesan pertama."));
        assertTrue(Extras.alert(ChatTest.server(), "jagad", "Dua", "Pesan kedua."));
        // Waits until both alerts are queued on the canvas.
        Phone.waitFor(() -> canvas.pendingAlerts != null && canvas.pendingAlerts.count == 2);
        // The later alert shows first; closing it brings up the earlier one.
        okOnAlert("Dua", "Pesan kedua.");
        okOnAlert("Satu", "Pesan pertama.");
        Phone.waitFor(() -> Phone.screen() == canvas);
        // The queue is cleared to null once both are closed.
        assertNull(canvas.pendingAlerts);
        Phone.press(Phone.SOFT1); // Log out
    }
}
