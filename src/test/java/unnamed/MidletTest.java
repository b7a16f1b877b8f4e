/*
 * Runs the MIDlet's own lifecycle through Phone: a fresh start, moving and firing on the main
 * menu, opening and leaving Help and Invite, Exit, and starting again. Each test begins with
 * Phone.home(), so it never depends on the selection or statics an earlier test left behind.
 * Screens are checked through the shared Buzzme and ScreenManager statics, and some are saved as
 * images under /tmp.
 */
package unnamed;

import static org.junit.Assert.*;

import com.dream.buzzme2.Buzzme;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import org.junit.Test;

public class MidletTest {
    @Test
    public void startsOnTheMainMenuWithItsEightEntries() throws Exception {
        Phone.home();
        FormContent entries = ((MainMenuForm) Phone.screen()).content;
        // The eight rows run from index 0 to 7, so the two label checks below cover the first and
        // the last entry.
        assertEquals(8, entries.size());
        assertEquals("dimas", ((LabelItem) entries.getItem(0)).getLabel());
        assertEquals("Help", ((LabelItem) entries.getItem(7)).getLabel());
    }

    @Test
    public void downAndSelectOpenHelpAndBackReturnsToTheMenu() throws Exception {
        Phone.home();
        MainMenuForm menu = (MainMenuForm) Phone.screen();
        // A fresh menu selects row 0, so seven DOWN presses land on row 7, the Help entry checked
        // in the first test.
        for (int i = 0; i < 7; i++) {
            Phone.press(Phone.DOWN);
        }
        assertEquals(7, menu.content.selectedIndex);
        Phone.press(Phone.SOFT2);

        FormScreen help = (FormScreen) Phone.screen();
        assertEquals("HELP", titleOf(help));
        assertTrue(((TextItem) help.content.getItem(0)).text.startsWith("Untuk mulai mengakses HOT CHAT"));
        BufferedImage shot = Phone.snapshot("midlet-help");
        // getRGB returns ARGB, and the mask drops the alpha byte so the pixel can be compared with
        // the 24-bit colour in helpStyle[0].
        assertEquals(AppData.helpStyle[0], shot.getRGB(2, 2) & 0xFFFFFF);

        Phone.press(Phone.SOFT1);
        // Going back must return the same menu object, not a rebuilt one, and the selection must
        // still be on row 7.
        assertSame(menu, Phone.screen());
        assertEquals(7, menu.content.selectedIndex);
    }

    @Test
    public void fireOnInviteOpensItsTwoFields() throws Exception {
        Phone.home();
        // Five DOWN presses from row 0 select row 5, which this test expects to open the Invite
        // form.
        for (int i = 0; i < 5; i++) {
            Phone.press(Phone.DOWN);
        }
        Phone.press(Phone.FIRE);

        FormScreen invite = (FormScreen) Phone.screen();
        assertEquals("Invite", titleOf(invite));
        assertEquals(2, invite.content.size());
        TextInput nickname = (TextInput) invite.content.getItem(0);
        assertEquals("Nickname:", nickname.label);
        assertTrue(nickname.editable);
        assertTrue(invite.content.getItem(1) instanceof InputDialog);
        assertEquals("No hp temen:", ((InputDialog) invite.content.getItem(1)).label);
        Phone.snapshot("midlet-invite");
    }

    @Test
    public void exitEndsTheMidletAndCleansItsStatics() throws Exception {
        Phone.home();
        Thread watcher = MemoryWatcher2.instance;
        // On the main menu the first soft key is Exit.
        Phone.press(Phone.SOFT1);
        try {
            assertFalse(Phone.running());
            assertNull(Buzzme.instance);
            assertNull(Buzzme.mainScreen);
            // The repaint thread is given up to two seconds to notice the stop before it is
            // checked.
            watcher.join(2000);
            assertFalse("the repaint loop outlives the MIDlet", watcher.isAlive());
        } finally {
            // Runs even when an assertion fails, so the tests after this one still find a running
            // MIDlet on its main menu.
            Phone.home();
        }
        assertTrue(Phone.running());
        assertTrue(Phone.screen() instanceof MainMenuForm);
    }

    @Test
    public void startingAgainGivesFreshStatics() throws Exception {
        Phone.home();
        MainMenuForm first = (MainMenuForm) Phone.screen();
        ScreenCanvas canvas = Buzzme.mainScreen;
        Thread watcher = MemoryWatcher2.instance;
        ChatCanvas chat = ChatCanvas.getInstance();
        // Statics are set to values other than their start values, so the checks after the restart
        // show that a new start resets them.
        Constants.myName = "someone";
        Constants.isLoggedIn = true;
        AppData.username = "someone";

        Phone.restart();
        // Here start() has nothing to do unless restart() left the app stopped.
        Phone.start();
        assertNotSame(canvas, Buzzme.mainScreen);
        assertNotSame(first, Phone.screen());
        assertNotSame(chat, ChatCanvas.getInstance());
        assertEquals("", Constants.myName);
        assertFalse(Constants.isLoggedIn);
        assertEquals("", AppData.username);
        assertNotNull(Constants.colorsDefault);
        watcher.join(2000);
        assertFalse(watcher.isAlive());
    }

    /**
     * Reads FormScreen's declared title field by reflection after making it accessible; SocialTest
     * uses it as well.
     */
    static String titleOf(FormScreen screen) throws Exception {
        Field title = FormScreen.class.getDeclaredField("title");
        title.setAccessible(true);
        return (String) title.get(screen);
    }
}
