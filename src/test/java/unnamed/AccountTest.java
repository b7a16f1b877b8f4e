/*
 * Drives the main menu's account screens through key presses and checks both the alert each one
 * ends in and the account state left in the server's store. Helpers open an entry from a freshly
 * shown menu, fill nickname and password forms and wait on screen changes, since the app acts on
 * keys asynchronously. Every flow closes its last alert, so the next test starts back at the main
 * menu.
 */
package unnamed;

import static org.junit.Assert.*;

import calrarel.FakeDisplay;

import com.dream.buzzme2.Buzzme;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import standin.Accounts;
import standin.Store;

/**
 * The main menu's account jobs, driven by keys against the stand-in server. Text is typed by
 * multi-tap: key 2 is a, 3 d, 4 g, 5 j, 6 m, 8 t.
 */
public class AccountTest {
    /**
     * Main-menu positions, counted as DOWN presses from the first entry; entry 0, opened by FIRE
     * alone, is login.
     */
    private static final int REGISTER = 1, ACTIVATION = 2, POINTS = 3, UPGRADE = 4, INVITE = 5, UNSUBSCRIBE = 6;

    private static Store store() {
        return ChatTest.server().store;
    }

    /** A fresh main menu with the entry at this index opened. */
    private static void open(int entry) throws Exception {
        // Called for its side effect: the server must be listening before the app is sent
        // anywhere.
        ChatTest.server();
        Phone.home();
        for (int i = 0; i < entry; i++) {
            Phone.press(Phone.DOWN);
        }
        Phone.press(Phone.FIRE);
    }

    /** Waits until an alert other than the current screen shows, and returns its text. */
    private static String nextAlert() throws Exception {
        // Remembering the screen shown before avoids returning an alert that was already up when
        // the wait began.
        final BaseScreen before = Phone.screen();
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return Phone.screen() != before && Phone.screen() instanceof AlertDialog;
            }
        });
        // The alert's message is the first item of its content, a TextItem.
        return ((TextItem) ((AlertDialog) Phone.screen()).content.getItem(0)).text;
    }

    /** The text of the next alert, which is then closed with OK, back to the main menu. */
    private static String answer() throws Exception {
        String text = nextAlert();
        // SOFT2 is OK on an alert.
        Phone.press(Phone.SOFT2);
        waitForScreen(MainMenuForm.class);
        return text;
    }

    private static void waitForScreen(final Class type) throws Exception {
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return type.isInstance(Phone.screen());
            }
        });
    }

    /** Opens a ConfirmScreen entry, types nickname and password, OK: the reply's alert text. */
    private static String confirm(int entry, String nicknameKeys, String passwordKeys) throws Exception {
        open(entry);
        waitForScreen(ConfirmScreen.class);
        Phone.type(nicknameKeys);
        // DOWN moves focus from the nickname field to the password field.
        Phone.press(Phone.DOWN);
        Phone.type(passwordKeys);
        Phone.press(Phone.SOFT2);
        return answer();
    }

    private static FormScreen openRegisterForm() throws Exception {
        open(REGISTER);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                // registerForm is created by the app when the entry opens, so it is checked for
                // null before its screen is compared.
                return Buzzme.registerForm != null && Phone.screen() == Buzzme.registerForm.screen;
            }
        });
        return Buzzme.registerForm.screen;
    }

    @Test
    public void registerCompletesBySmsAndTheNewAccountLogsIn() throws Exception {
        openRegisterForm();
        Phone.type("5242"); // jaga
        Phone.press(Phone.DOWN);
        Phone.type("6252"); // maja
        Phone.press(Phone.SOFT2);
        assertTrue(nextAlert().startsWith("Langkah terakhir registrasi"));
        // The account exists but stays inactive until the SMS step below.
        assertFalse(store().accounts.get("jaga").active);

        Phone.press(Phone.SOFT2); // OK sends the SMS
        assertEquals("Registrasi berhasil. Silahkan menunggu sms balasan.", answer());
        assertNotNull(store().login("jaga", "maja"));
        // Registration keeps the nickname as record 1 of the "buzz" record store, which a restart
        // reads back.
        RecordStore buzz = RecordStore.openRecordStore("buzz", false);
        assertEquals("jaga", new String(buzz.getRecord(1)));
        buzz.closeRecordStore();

        Phone.restart(); // the stored nickname comes back
        Phone.press(Phone.FIRE); // login, nickname already filled in
        waitForScreen(ConfirmScreen.class);
        assertEquals("jaga", ((TextInput) ((ConfirmScreen) Phone.screen()).content.getItem(0)).getText());
        Phone.press(Phone.DOWN);
        Phone.type("6252");
        Phone.press(Phone.SOFT2);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                // Login is complete once ChatConnection holds the server's chat port and domain.
                return ChatConnection.port == ChatTest.server().getChatPort() && "chat-server.example".equals(ChatConnection.domain);
            }
        });
        waitForScreen(ChatCanvas.class);
        Phone.press(Phone.SOFT1); // Log out
        waitForScreen(MainMenuForm.class);
    }

    @Test
    public void registerWithAnEmptyNicknameIsRefusedBackToTheForm() throws Exception {
        final FormScreen form = openRegisterForm();
        // DOWN straight away leaves the nickname empty and types only the password.
        Phone.press(Phone.DOWN);
        Phone.type("6252");
        Phone.press(Phone.SOFT2);
        assertEquals(Accounts.EMPTY_FIELDS, nextAlert());
        Phone.press(Phone.SOFT2);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return Phone.screen() == form;
            }
        });
        // Returning to the same form instance keeps what was typed in the password field.
        assertEquals("maja", ((TextInput) form.content.getItem(1)).getText());
        Phone.press(Phone.SOFT1); // Back
        waitForScreen(MainMenuForm.class);
    }

    @Test
    public void activationPointsAndUpgradeComeBackUnpaid() throws Exception {
        // store().add returns the new account, left unpaid here, so each request is refused.
        store().add("dada", "tata");
        assertEquals(Accounts.UNPAID_ACTIVATION, confirm(ACTIVATION, "3232", "8282"));
        assertEquals(Accounts.UNPAID_POINTS, confirm(POINTS, "3232", "8282"));
        assertEquals(Accounts.UNPAID_UPGRADE, confirm(UPGRADE, "3232", "8282"));
    }

    @Test
    public void paidPointsAreAdded() throws Exception {
        store().add("gaga", "tata").paid = true;
        assertEquals("Tambah point berhasil. Point kamu sekarang 100.", confirm(POINTS, "4242", "8282"));
        // The server both reports and stores the new total.
        assertEquals(100, store().accounts.get("gaga").points);
    }

    @Test
    public void unsubscribeSucceeds() throws Exception {
        store().add("tama", "jaja");
        assertEquals(Accounts.UNSUBSCRIBED, confirm(UNSUBSCRIBE, "8262", "5252"));
        assertNull(store().login("tama", "jaja"));
    }

    /** Opens Invite, types the nickname keys, then Delete once from the soft-key menu. */
    private static TextInput inviteWithDelete(String nicknameKeys) throws Exception {
        open(INVITE);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                // Exact class, so a screen whose class extends FormScreen does not match.
                return Phone.screen().getClass() == FormScreen.class;
            }
        });
        Phone.type(nicknameKeys);
        Phone.press(Phone.SOFT2); // menu: OK, Delete
        Phone.press(Phone.DOWN);
        // DOWN then FIRE picks the second menu entry, Delete, which removes the last typed letter.
        Phone.press(Phone.FIRE);
        return (TextInput) ((FormScreen) Phone.screen()).content.getItem(0);
    }

    /** Types the friend's number in the phone's own TextBox, then OK from the soft-key menu. */
    private static String sendInvite(String phone) throws Exception {
        final FormScreen form = (FormScreen) Phone.screen();
        Phone.press(Phone.DOWN);
        // The '0' key on the phone-number field hands input to a native TextBox.
        Phone.press('0'); // opens the TextBox
        final DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return display.getCurrent() instanceof TextBox;
            }
        });
        TextBox box = (TextBox) display.getCurrent();
        assertSame(box, ScreenManager.getCurrentDisplayable(FakeDisplay.getDisplay(Buzzme.instance)));
        box.setString(phone);
        // Firing OK on the TextBox copies its text into the form at once, as the next assertion
        // checks.
        display.commandAction(new Command("OK", Command.OK, 1), box);
        assertEquals(phone, ((TextInput) form.content.getItem(1)).getText());
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                // Waits for the display to return from the TextBox to the app's own screen manager
                // showing the form.
                return display.getCurrent() == ScreenManager.instance && Phone.screen() == form;
            }
        });
        Phone.press(Phone.SOFT2);
        // SOFT2 opens the menu and FIRE picks its first entry, OK, which sends the invite.
        Phone.press(Phone.FIRE);
        return answer();
    }

    @Test
    public void inviteIsAccepted() throws Exception {
        // Keys 3,2,3,2,6 type "dadam"; Delete trims it to "dada".
        assertEquals("dada", inviteWithDelete("32326").getText()); // dadam, Delete
        assertEquals("Undangan dari dada sudah dikirim ke 08123456789.", sendInvite("08123456789"));
    }

    @Test
    public void inviteWithAnEmptyNicknameIsRefusedWithTheServersMessage() throws Exception {
        // A single letter followed by Delete leaves the nickname empty.
        assertEquals("", inviteWithDelete("2").getText());
        assertEquals(Accounts.EMPTY_NICKNAME, sendInvite("08123456789"));
    }
}
