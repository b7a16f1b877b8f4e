/*
 * Drives the widget classes through key presses on the running app and checks the rules they keep
 * for selection, scrolling, menus, tabs, text entry, dropdowns, layout and wrapping. Most tests
 * start with Phone.start or Phone.home, put a screen on Buzzme, let Phone.settle it, then press
 * keys and read the widgets' public fields. paint is called before positions are checked, so
 * item.y values are up to date. Commands collects what a Menu reports to its listener, and
 * nicknameField reaches a text field through the main menu's Invite command.
 */
package unnamed;

import static org.junit.Assert.*;

import com.dream.buzzme2.Buzzme;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * The rules the widgets rest on, driven by keys on the running MIDlet.
 */
public class WidgetTest {
    /** Records the commands a widget sends. */
    static class Commands implements CommandListener2 {
        /**
         * A Vector keeps the commands in arrival order, so its toString gives a list such as
         * [Back, OK] to compare against.
         */
        final Vector sent = new Vector();

        /**
         * The source item is ignored; only the command string is recorded.
         */
        public void commandAction(Item source, String command) {
            sent.addElement(command);
        }
    }

    /**
     * Returns the same screen, so a caller can show it and keep a reference in one expression, as
     * the menu test does.
     */
    static FormScreen show(FormScreen screen) throws Exception {
        Buzzme.setScreen(screen);
        Phone.settle();
        return screen;
    }

    /** Paints the screen as the canvas does, so that the items take their places. */
    static void paint(BaseScreen screen) {
        // The image is only a drawing target of the screen's own size; the picture is thrown away
        // and only the layout side effects count.
        screen.paint(Image.createImage(screen.width, screen.height).getGraphics());
    }

    /**
     * Passes only if the item lies wholly inside the list's window, from list.y down to list.y +
     * list.height, so an item taller than the window always fails.
     */
    static void assertVisible(FormContent list, Item item) {
        assertTrue("item above the window", item.y >= list.y);
        assertTrue("item below the window", item.y + item.getHeight() <= list.y + list.height);
    }

    @Test
    public void upAndDownSkipNonSelectableItemsAndKeepTheSelectedOneInView() throws Exception {
        Phone.start();
        FormScreen screen = new FormScreen("LIST", false);
        for (int i = 0; i < 12; i++) {
            TextItem row = new TextItem("row " + i, null, 150, 150, null, null, 0);
            // Rows 0, 3, 6, 9 and 11 cannot be selected, which leaves 1, 2, 4, 5, 7, 8 and 10.
            row.nonSelectable = i % 3 == 0 || i == 11;
            screen.content.add(row);
        }
        show(screen);
        FormContent list = screen.content;
        // Row 0 cannot be selected, so the starting selection skips to row 1.
        assertEquals("the first selectable row starts selected", 1, list.selectedIndex);

        // Seven DOWN presses from row 1 step over 3, 6 and 9. On the last press only row 11 lies
        // below 10, and it cannot be selected, so the selection stays at 10 instead of wrapping.
        int[] expected = {2, 4, 5, 7, 8, 10, 10};
        for (int i = 0; i < expected.length; i++) {
            Phone.press(Phone.DOWN);
            assertEquals(expected[i], list.selectedIndex);
            paint(screen);
            assertVisible(list, list.getItem(list.selectedIndex));
            for (int j = 0; j < list.size(); j++) {
                // Exactly one row holds focus, and it is the selected one.
                assertEquals(j == list.selectedIndex, list.getItem(j).focused);
            }
        }
        Phone.snapshot("widget-list-end");
        // Eight UP presses are two more than the six moves back to row 1; the extra presses must
        // leave it there, because row 0 cannot be taken.
        for (int i = 0; i < 8; i++) {
            Phone.press(Phone.UP);
        }
        assertEquals(1, list.selectedIndex);
        paint(screen);
        assertVisible(list, list.getItem(1));
    }

    @Test
    public void downScrollsThroughAnItemTallerThanTheWindowBeforeMovingOn() throws Exception {
        Phone.start();
        FormScreen screen = new FormScreen("TALL", false);
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 40; i++) {
            text.append("line ").append(i).append(' ');
        }
        // A width of 60 for 40 words makes the item far taller than the list window, as the next
        // assertion requires.
        TextItem tall = new TextItem(text.toString(), null, 60, 60, null, null, 0);
        screen.content.add(new TextItem("above", null, 150, 150, null, null, 0));
        screen.content.add(tall);
        screen.content.add(new TextItem("below", null, 150, 150, null, null, 0));
        show(screen);
        FormContent list = screen.content;
        assertTrue(tall.getHeight() > 2 * list.height);

        Phone.press(Phone.DOWN);
        paint(screen);
        assertEquals(1, list.selectedIndex);
        // Moving onto the tall item must show its top, 2 pixels below the window's top edge.
        assertEquals("the tall item shows from its top", list.y + 2, tall.y);
        int steps = 0;
        // Each DOWN that keeps the tall item selected must scroll it up by no more than one window
        // height. The step count caps the loop at 19 presses in case scrolling stops.
        while (list.selectedIndex == 1) {
            int top = tall.y;
            Phone.press(Phone.DOWN);
            paint(screen);
            if (list.selectedIndex == 1) {
                assertTrue("each DOWN shows more of the item", tall.y < top);
                assertTrue("no part of the item is skipped", top - tall.y <= list.height);
            }
            assertTrue(++steps < 20);
        }
        assertEquals(2, list.selectedIndex);
        // More than two scroll steps show that the item was paged through, not jumped over.
        assertTrue(steps > 2);
        assertVisible(list, list.getItem(2));
    }

    @Test
    public void softKeysSendTheirLabelsAndTheRightKeyOpensThePopup() throws Exception {
        Phone.start();
        // The screen is shown before its items and commands are added, so the additions reach a
        // screen that is already on display.
        FormScreen screen = show(new FormScreen("MENU", false));
        screen.content.add(new TextItem("first", null, 150, 150, null, null, 0));
        screen.content.add(new TextItem("second", null, 150, 150, null, null, 0));
        Commands listener = new Commands();
        Menu menu = screen.commands;
        menu.setListener(listener);
        menu.add("Back");
        menu.addPrimary("OK");
        // SOFT1 sends the command added with add and SOFT2 the one added with addPrimary, giving
        // [Back, OK].
        Phone.press(Phone.SOFT1);
        Phone.press(Phone.SOFT2);
        assertEquals("[Back, OK]", listener.sent.toString());

        ListScreen submenu = new ListScreen(100, false);
        submenu.add("Sub A", null);
        submenu.add("Sub B", null);
        // Once popup items exist, SOFT2 no longer sends OK but opens the popup.
        menu.addItem("One", null);
        menu.addItem("Two", submenu);
        menu.addItem("Three", null);
        listener.sent.removeAllElements();

        Phone.press(Phone.SOFT2);
        assertTrue(menu.opened);
        // The popup opens on One, so two DOWN presses reach Three; FIRE sends Three and closes the
        // popup.
        Phone.press(Phone.DOWN);
        Phone.press(Phone.DOWN);
        assertEquals("the popup takes UP/DOWN, not the list", 0, screen.content.selectedIndex);
        Phone.snapshot("widget-popup");
        Phone.press(Phone.FIRE);
        assertFalse(menu.opened);

        // UP from the first entry wraps to Three, and SOFT1 sends it too: the second Three in the
        // expected list.
        Phone.press(Phone.SOFT2);
        Phone.press(Phone.UP);
        Phone.press(Phone.SOFT1);

        // A single DOWN lands on Two, whose submenu replaces the popup; DOWN and FIRE there send
        // Sub B and close everything.
        Phone.press(Phone.SOFT2);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        assertTrue("a submenu opens in place of the popup", menu.opened);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        assertFalse(menu.opened);

        // CLEAR closes the popup without sending, and so does a second SOFT2, so neither adds to
        // the list.
        Phone.press(Phone.SOFT2);
        Phone.press(Phone.CLEAR);
        assertFalse(menu.opened);
        Phone.press(Phone.SOFT2);
        Phone.press(Phone.SOFT2);
        assertFalse(menu.opened);
        assertEquals("[Three, Three, Sub B]", listener.sent.toString());
    }

    @Test
    public void tabsSwitchAndAHiddenTabWithAMessageIsMarkedUnreadUntilSelected() throws Exception {
        Phone.home();
        ChatCanvas chat = ChatCanvas.getInstance();
        Buzzme.setScreen(chat);
        TabBar tabs = chat.tabs;
        // The chat canvas starts with three tabs.
        assertEquals(3, tabs.entries.count);
        Phone.snapshot("widget-chat-tab0");
        FormContent rows = chat.getCurrentPane().list;
        Phone.press(Phone.DOWN);
        assertTrue("the row under the cursor is drawn selected", rows.getItem(1).selected);
        assertFalse(rows.getItem(0).selected);
        Phone.press(Phone.UP);

        Menu[] menus = new Menu[3];
        // RIGHT goes from 0 to 1 to 2 and wraps from 2 back to 0, and each tab must offer its own
        // menu.
        int[] expected = {1, 2, 0};
        for (int i = 0; i < 3; i++) {
            menus[tabs.selectedIndex] = chat.getCurrentMenu();
            Phone.press(Phone.RIGHT);
            assertEquals(expected[i], tabs.selectedIndex);
        }
        assertNotSame(menus[0], menus[1]);
        assertNotSame(menus[1], menus[2]);
        // LEFT from 0 wraps to 2, and the RIGHT after it returns to tab 0 before the message
        // arrives.
        Phone.press(Phone.LEFT);
        assertEquals(2, tabs.selectedIndex);
        Phone.snapshot("widget-chat-tab2");
        Phone.press(Phone.RIGHT);

        User bob = new User("bob");
        bob.name = "bob";
        // A message from a user with no tab opens a fourth tab but leaves tab 0 selected, so the
        // new tab is marked unread.
        chat.showChatView(bob, new TextBlock(chat.width - 10, "bob", 255, new Object[] {"hello"}, 0, 0, 0));
        chat.updateTabText("bob", "bob is typing");
        assertEquals(4, tabs.entries.count);
        assertEquals("a message does not switch tabs", 0, tabs.selectedIndex);
        Tab tab = (Tab) tabs.entries.get(3);
        assertTrue(tab.unread);

        // LEFT from 0 wraps to the last tab, index 3. Selecting it clears the mark, and a later
        // message to the tab in view does not set it again.
        Phone.press(Phone.LEFT);
        assertEquals(3, tabs.selectedIndex);
        assertFalse(tab.unread);
        chat.showChatView(bob, new TextBlock(chat.width - 10, "bob", 255, new Object[] {"again"}, 0, 0, 0));
        assertFalse("the tab in view is not marked", tab.unread);
        Phone.snapshot("widget-chat-bob");
    }

    /** The Invite screen's nickname field, selected and empty. */
    static TextInput nicknameField() throws Exception {
        Phone.home();
        // Sending Invite straight to the menu opens the Invite form, whose first item is the
        // field; clearing it gives every caller the same empty start.
        MainMenuForm menu = (MainMenuForm) Phone.screen();
        menu.commandAction(menu.content, "Invite");
        Phone.settle();
        TextInput field = (TextInput) ((FormScreen) Phone.screen()).content.getItem(0);
        field.setText("");
        return field;
    }

    /**
     * Presses each character as a key code, so "222" is three presses of the 2 key.
     */
    static void keys(String keys) throws Exception {
        for (int i = 0; i < keys.length(); i++) {
            Phone.press(keys.charAt(i));
        }
    }

    @Test
    public void multiTapCyclesAKeysLettersUntilAPauseOrAnotherKeyAndClearDeletes() throws Exception {
        TextInput field = nicknameField();
        // Three quick presses of 2 cycle through a, b and c and leave c. After a 1.1 second pause
        // the next 2 starts a new letter.
        keys("222");
        assertEquals("c", field.getText());
        Thread.sleep(1100);
        keys("2");
        assertEquals("ca", field.getText());
        keys("3");
        assertEquals("another key starts a new letter", "cad", field.getText());

        // The last key pressed was 3, so the 3 after CLEAR would turn d into e if CLEAR did not
        // end the pending letter.
        Phone.press(Phone.CLEAR);
        assertEquals("ca", field.getText());
        keys("3");
        assertEquals("a press after CLEAR starts a new letter", "cad", field.getText());

        // The last key pressed was again 3, so only the reset done by setText keeps this press
        // from cycling d into e.
        field.setText("ca");
        keys("3");
        assertEquals("a press after the text is set starts a new letter", "cad", field.getText());

        // SOFT2 opens the menu, DOWN moves to its second entry, Delete, and FIRE runs it.
        Phone.press(Phone.SOFT2);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        assertEquals("the Delete command deletes too", "ca", field.getText());
        Phone.snapshot("widget-invite-typed");
        // Four CLEARs on two letters: the two extra presses on empty text must leave it empty.
        for (int i = 0; i < 4; i++) {
            Phone.press(Phone.CLEAR);
        }
        assertEquals("", field.getText());
    }

    @Test
    public void aFullFieldDropsTheLetterAndTheNextPressLeavesTheTextAlone() throws Exception {
        TextInput field = nicknameField();
        // Nineteen letters. The next a makes twenty, which the field still accepts.
        field.setText("abcdefghijklmnopqrs");
        keys("2");
        assertEquals("abcdefghijklmnopqrsa", field.getText());
        // At twenty letters 3 adds nothing, and a second 3 must not cycle the last letter either.
        keys("3");
        keys("3");
        assertEquals("abcdefghijklmnopqrsa", field.getText());
        // CLEAR removes the last a and makes room for g from the 4 key.
        Phone.press(Phone.CLEAR);
        keys("4");
        assertEquals("abcdefghijklmnopqrsg", field.getText());
    }

    @Test
    public void hashStepsThroughCapitalisedUppercaseAndNumericAndCommitsTheLetter() throws Exception {
        TextInput field = nicknameField();
        // The first # gives capitalised mode, so 22 types B, and the letter after the pause comes
        // out lower case.
        keys("#22");
        assertEquals("B", field.getText());
        Thread.sleep(1100);
        keys("2");
        assertEquals("only the first letter is capitalised", "Ba", field.getText());

        field.setText("");
        // # commits the pending a before it switches mode, so the following 2 starts a capital A
        // instead of cycling the a.
        keys("2#2");
        assertEquals("'#' ends the letter being typed", "aA", field.getText());

        field.setText("");
        // After this # both letters come out in capitals. The next # gives digits, and the one
        // after that returns to lower case.
        keys("#");
        keys("23");
        assertEquals("AD", field.getText());
        keys("#22");
        assertEquals("AD22", field.getText());
        keys("#2");
        assertEquals("AD22a", field.getText());
    }

    @Test
    public void fireOpensTheDropdownDownMovesAndFirePicks() throws Exception {
        Phone.start();
        FormScreen screen = new FormScreen("CHOICE", false);
        ChoiceGroup choice = new ChoiceGroup("Pick:", 150);
        String[] options = {"zero", "one", "two", "three", "four"};
        for (int i = 0; i < options.length; i++) {
            choice.addOption(options[i]);
        }
        screen.content.add(choice);
        screen.content.add(new TextItem("below", null, 150, 150, null, null, 0));
        show(screen);
        int closedHeight = choice.getHeight();

        // FIRE on the selected choice opens its list and makes the item taller.
        Phone.press(Phone.FIRE);
        assertTrue(choice.selected);
        assertTrue(choice.getHeight() > closedHeight);
        // UP on option 0 stays at 0, and four DOWN presses then reach the last option, 4.
        Phone.press(Phone.UP);
        assertEquals("no wrap above the first option", 0, choice.getSelectedIndex());
        for (int i = 0; i < 4; i++) {
            Phone.press(Phone.DOWN);
        }
        assertEquals(4, choice.getSelectedIndex());
        // While the dropdown is open it takes the keys, so the form's selection stays on row 0.
        assertEquals("the open dropdown keeps the keys", 0, screen.content.selectedIndex);
        Phone.snapshot("widget-dropdown");
        Phone.press(Phone.FIRE);
        assertFalse(choice.selected);
        assertEquals(4, choice.getSelectedIndex());
        assertEquals(closedHeight, choice.getHeight());

        // Once the dropdown is closed, DOWN moves the form to the next row and the choice keeps
        // option 4.
        Phone.press(Phone.DOWN);
        assertEquals(1, screen.content.selectedIndex);
        assertEquals(4, choice.getSelectedIndex());

        choice.setValue(2);
        assertEquals(2, choice.getSelectedIndex());
        // Index 9 lies beyond the five options, so the choice falls back to 0; it keeps neither 2
        // nor throws.
        choice.setValue(9);
        assertEquals(0, choice.getSelectedIndex());
    }

    @Test
    public void aPieceThatFillsItsRowSendsTheNextOneBelowAndAnImageStandsBesideItsText() throws Exception {
        Phone.start();
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        String fill = "selamat pagi semua";
        // The box is exactly as wide as the fill text, so that text takes a whole row and "ya"
        // needs a second one, which doubles the height.
        int width = font.stringWidth(fill);
        int row = new TextBlock(width, null, 0, new Object[]{fill}, 0, 0, 0).height;
        assertEquals(2 * row, new TextBlock(width, null, 0, new Object[]{fill, "ya"}, 0, 0, 0).height);

        ItemData style = new ItemData();
        style.maxWidth = 100;
        ImageTextItem item = new ImageTextItem("Foto", "ab", Image.createImage(10, 10), style);
        item.updateLayout();
        // The content width is the 10-pixel image plus the width of "ab" side by side, well within
        // the maxWidth of 100.
        assertEquals(10 + Font.getDefaultFont().stringWidth("ab"), item.contentWidth);
    }

    /**
     * Brackets around each line make empty lines and trailing spaces visible in the expected
     * strings.
     */
    static String join(String[] lines) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            buffer.append('[').append(lines[i]).append(']');
        }
        return buffer.toString();
    }

    @Test
    public void wrapKeepsFittingWordsWholeBreaksLongWordsAndHonoursNewlines() throws Exception {
        Phone.start();
        Font mono = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        int four = mono.stringWidth("abcd");
        // The two widths after the font are the first line's width and the width of every later
        // line, as the aa / bb cc case shows.
        assertEquals("[hello world][again]", join(TextWrapper2.wrap("hello world again", mono,
                mono.stringWidth("hello world"), mono.stringWidth("hello world"))));
        assertEquals("[hello][world][again]", join(TextWrapper2.wrap("hello world again", mono,
                mono.stringWidth("hello wor"), mono.stringWidth("hello wor"))));
        // At four characters wide, ab stays whole on its own line, while cdefghij is cut into
        // pieces of four.
        assertEquals("[ab][cdef][ghij]", join(TextWrapper2.wrap("ab cdefghij", mono, four, four)));
        assertEquals("[aa][bb cc]", join(TextWrapper2.wrap("aa bb cc", mono, mono.stringWidth("aa"),
                mono.stringWidth("bb cc"))));
        // Each newline ends a line, and two newlines in a row give an empty line.
        assertEquals("[ab][cd][][ef]", join(TextWrapper2.wrap("ab\ncd\n\nef", mono, 1000, 1000)));
        // Empty input still yields one empty line.
        assertEquals("[]", join(TextWrapper2.wrap("", mono, four, four)));
        assertEquals("a space that does not fit makes no empty line", "[abcd][ef]",
                join(TextWrapper2.wrap("abcd ef", mono, four, four)));
        assertEquals("[abcd]", join(TextWrapper2.wrap("abcd ", mono, four, four)));
        ObjectList wrapped = new ObjectList();
        // The width is one pixel more than three characters, so a fourth never fits and the word
        // splits 3 and 3. This is TextWrapper, which fills the given ObjectList.
        TextWrapper.wrapText("aaaaaa", mono, mono.stringWidth("aaa") + 1, mono.stringWidth("aaa") + 1, wrapped);
        assertEquals("a word breaks before the character that overflows", "[aaa][aaa]",
                join((String[]) wrapped.toArray(new String[wrapped.count])));
        wrapped = new ObjectList();
        // A 1-pixel line holds no character, yet each character still gets a line of its own, so
        // wrapping does not stall.
        TextWrapper.wrapText("ab", mono, 1, 1, wrapped);
        assertEquals("a character wider than the line takes a line of its own", "[a][b]",
                join((String[]) wrapped.toArray(new String[wrapped.count])));

        Font font = Font.getDefaultFont();
        String text = "Untuk mulai mengakses HOT CHAT pilih Login. Point digunakan untuk melihat profile user lain (50 poin), "
                + "melihat foto (50 poin per foto), invite offline user (50 point).";
        int width = 120;
        // Joining the lines with single spaces must rebuild the text exactly. So only the spaces
        // at breaks are dropped, and every line must fit the 120 pixels.
        String[] lines = TextWrapper2.wrap(text, font, width, width);
        StringBuffer words = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            assertTrue(lines[i], font.stringWidth(lines[i]) <= width);
            words.append(i > 0 ? " " : "").append(lines[i]);
        }
        assertEquals(text, words.toString());
    }
}
