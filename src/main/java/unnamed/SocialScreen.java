/*
 * Drives a tabbed canvas screen with three fixed tabs (a main menu, the contact list and an
 * online-users list) followed by one chat tab per open conversation, whose ChatPane sits in pages
 * at the tab index minus 3. tick, paint and handleKey route to the form or pane of the selected
 * tab and then to currentMenu, which updateMenu swaps when the selected tab changes. The public
 * show and update methods turn passed-in data into a Form, install it as the selected tab's form,
 * rebuild that tab's menu and refresh. commandAction receives menu labels, chosen rows and dialog
 * buttons, and either acts locally or calls ChatConnection. Blog and photo navigation for each
 * fixed tab is kept in tabs, and alertDialog, pendingAlerts, goBack and showNext decide which
 * dialog or queued message shows next.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.Buzzme;

import calrarel.CalraRel;

/**
 * Main tabbed screen with rooms, contacts, friends, blogs and photos.
 */
public final class SocialScreen extends BaseScreen implements CommandListener2 {

    /**
     * Menu and form labels. commandAction matches commands by comparing label text with equals, so
     * each string is both what the user sees and the key that selects a branch; editing one
     * changes both.
     */
    private static final String MENU_JOIN_ROOM = "Join Room";
    private static final String MENU_JOIN = "Join";
    private static final String MENU_OK = "OK";
    private static final String MENU_BACK = "Back";
    private static final String FORM_ROOM_NAME = "Room Name:";
    private static final String FORM_ROOM_LIST = "Room List";
    private static final String MENU_REFRESH = "Refresh";
    private static final String FORM_DATING_PROFILE = "Dating Profile";
    private static final String MENU_BAN_USER = "Ban User";
    private static final String FORM_BAN_REASON = "Reason:";
    private static final String FORM_USER = "User:";
    private static final String FORM_ROOM = "Room:";
    private static final String MENU_KICK = "Kick";
    private static final String MENU_BAN = "Ban";
    private static final String MENU_BAN_RELEASE = "Ban Release";
    // Chat pages, one for each tab after the three fixed tabs
    private ObjectList pages;
    // Tab bar
    public TabBar tabGroup;
    // Highlight used by the list items
    RoundedPanel highlight;
    // Text style used by the list items
    private OutlinedText textStyle;

    // Menu currently shown
    private Menu currentMenu;
    // Menu for the main tab
    public Menu mainMenu;
    // Menu for the contact list tab
    private Menu contactMenu;
    // Menu for the online users tab
    private Menu friendMenu;
    // Menu for a private chat
    private Menu chatMenu;
    // Menu for a room chat
    private Menu memberMenu;
    // Menu for a room chat owned by the user
    private Menu roomAdminMenu;

    // Form shown on the contact list tab
    private Form contactsForm;
    // Form shown on the online users tab
    private Form onlineTabForm;
    // Contact list form
    private Form contactListForm;
    // Online users form
    Form totalOnlineForm;
    // Form shown on the main tab
    Form currentForm;
    // Main menu form (Hot Info, Dating, Profile, etc.)
    private Form infoForm;
    private Form infoForm1;
    /** for displaying room list, and member list */
    private Form listForm;
    /**
     * Shared by the join or create room form and the write-blog form, where it holds the title, so
     * whichever form was built last owns it. For a room, commandAction checks that the current
     * form contains it before reading it.
     */
    TextInput roomNameField;
    /**
     * Built only when joining a room that has a password, and left set afterwards, so MENU_JOIN
     * reads it only while the current form still contains it.
     */
    TextInput passwordField;
    TextArea extraField;
    /**
     * The body field of the write-blog or comment form; the Upload and Comment branches read it
     * from the form built last.
     */
    TextArea blogContentField;
    /**
     * The date field of the write-blog form, read by Upload.
     */
    DateInput dateField;

    /**
     * The dating-profile selectors built by showDatingProfile; OK reads them only while
     * genderSelector is in the current form.
     */
    ChoiceGroup locationSelector;
    private ChoiceGroup ageSelector;
    ChoiceGroup genderSelector;
    ChoiceGroup heightSelector;
    ChoiceGroup weightSelector;
    ChoiceGroup ethnicitySelector;
    ChoiceGroup bodySelector;
    ChoiceGroup relationshipField;
    private ChoiceGroup zodiacField;
    private ChoiceGroup infoBar;

    private RatingSlider pendingRequest;
    // Set once the constructor has built the screen
    private boolean ready;
    // Singleton instance reference
    static SocialScreen instance;

    /**
     * Users of the last room member list in row order, so a selected row index i is members[i].
     */
    private User[] members;
    /**
     * Names shown by the member list dialog in row order; Kick and Ban take the entry of the
     * selected row.
     */
    private String[] memberNames;
    Hashtable sessions;
    /**
     * The dating-profile slider; OK sends its value with the selector indexes.
     */
    Slider slider;

    // Rooms data store
    public RoomStore roomStore;
    /**
     * One DataBuffer per fixed tab, indexed by the selected tab. Each holds the blog, photo,
     * detail and write forms, the ids of the shown rows, the owner name and the page numbers.
     */
    public DataBuffer[] tabs;
    // Status item shown in the main menu form
    private TwoLineItem statusItem;
    // Height left for a chat page between the tab bar and the menu
    private int contentHeight;

    // Loading animation text
    private String loadingText;
    // Icon for a room
    private Image defaultIcon;
    // Icon for a room with a password
    private Image roomPasswordIcon;
    // Icon for a members-only room
    private Image roomMemberIcon;
    // Loading tick counter
    private int loadingTick;
    // Image icon for male offline
    private Image maleOfflineIcon;
    // Image icon for female offline
    private Image femaleOfflineIcon;
    // Image icon for male online
    Image maleOnlineIcon;
    // Image icon for female online
    Image femaleOnlineIcon;
    // Ids of the contacts in the contact list, in list order
    private ObjectList knownIds;
    // Online state of each contact, parallel to knownIds
    private IntList onlineFlags;
    // Gender of each contact, parallel to knownIds
    private IntList contactGenders;

    /**
     * The open dialog, if any. commandAction treats a command as a dialog command when its source
     * is this dialog's command bar or content, and clears the field when the dialog closes so
     * goBack and showNext stop returning to it.
     */
    private FormScreen alertDialog;

    Form editForm;
    private Form searchForm;

    /**
     * Rooms of the last room list in row order, read by selectedRoom.
     */
    private Room[] rooms;

    /**
     * Queued message dialogs. The last element is the one shown and OK removes it; the list is set
     * back to null once empty.
     */
    ObjectList pendingAlerts;

    public int viewState;
    // The profile last asked for; OK on the dating profile saves it only when it is the user's own
    private String profileId;
    // The blog or photo shown in the detail form; -1 while a new blog is written
    private int detailId = -1;
    /**
     * Tells whether detailId names a photo (true) or a blog. Open and Detail set it, Write clears
     * it, and it is passed with detailId to the vote, comment and delete requests.
     */
    private boolean photoDetail;
    // Set when the kick dialog bans
    private boolean banning;

    static {
        // Runs once when the class is first initialised; staticClinitSuperClone makes the same
        // call.
        CalraRel.classLoaded("gi");
    }

    /**
     * Creates the screen lazily on first use. Log out and staticSuperCleaningRoutine set instance
     * to null, so the next call builds a fresh screen.
     */
    public static SocialScreen getInstance() {
        if (instance == null) {
            instance = new SocialScreen();
        }
        return instance;
    }

    /**
     * Builds the whole screen; until ready is set at the end, tick, paint and handleKey only
     * show or animate the loading text.
     */
    public SocialScreen() {
        new ObjectList();
        sessions = new Hashtable();
        new ObjectList();
        roomStore = new RoomStore();
        tabs = new DataBuffer[] {
            new DataBuffer(this), new DataBuffer(this), new DataBuffer(this)
        };
        contentHeight = 0;
        loadingText = "Loading";
        loadingTick = 0;
        knownIds = new ObjectList();
        // onlineFlags and contactGenders run parallel to knownIds, so position i in each list
        // describes the contact on contact-list row i + 1.
        onlineFlags = new IntList(10, 50);
        contactGenders = new IntList(10, 50);
        // Assigned before the widgets are built, so a getInstance call made while this constructor
        // is still running returns this object instead of starting a second one.
        instance = this;

        tabGroup = new TabBar(width);
        tabGroup.setListener(this);
        try {
            // The three fixed tabs are added first, so chat tabs start at index 3 with their panes
            // at pages[0] onward. An IOException here skips any of these tabs not yet added.
            tabGroup.addTab(new User("<<>>''"), CalraRel.createImage("/menu.png", "gi"), false);
            tabGroup.addTab(new User("<<>>''"), CalraRel.createImage("/contacts.png", "gi"), false);
            tabGroup.addTab(new User("<<>>''"), CalraRel.createImage("/randomonline.png", "gi"), false);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // If one image fails to load, the images after it in this block stay null, and
            // updateContact and showRoomMembers then use a null icon.
            maleOfflineIcon = CalraRel.createImage("/maleoffline.png", "gi");
            femaleOfflineIcon = CalraRel.createImage("/femaleoffline.png", "gi");
            maleOnlineIcon = CalraRel.createImage("/maleonline.png", "gi");
            femaleOnlineIcon = CalraRel.createImage("/femaleonline.png", "gi");
            defaultIcon = CalraRel.createImage("/room.png", "gi");
            roomPasswordIcon = CalraRel.createImage("/roomPassword.png", "gi");
            roomMemberIcon = CalraRel.createImage("/roomMember.png", "gi");
        } catch (IOException e) {
            e.printStackTrace();
        }
        pages = new ObjectList();

        // currentMenu must be set before contentHeight is computed, since contentHeight uses its
        // height.
        mainMenu = createMenu();
        // The starting main menu matches what showLogoutMenu rebuilds, so restoreForm on tab 0
        // returns to this same state.
        mainMenu.add("Log out");
        mainMenu.addPrimary("Select");
        currentMenu = mainMenu;

        contactMenu = createMenu();
        // contactMenu and friendMenu are filled by the same helpers restoreForm calls, so their
        // start state and their reset state match.
        showContactMenu();
        friendMenu = createMenu();
        showFriendMenu();

        // Private chats get only Close on top of the shared send, delete, smiley, colour and font
        // commands.
        chatMenu = createChatMenu();
        chatMenu.addItem("Close", (ListScreen) null);

        // memberMenu serves room tabs not marked as moderator and roomAdminMenu those that are;
        // updateMenu chooses between them from the selected Tab's isRoom and isModerator flags.
        memberMenu = createChatMenu();
        memberMenu.addItem("List User", (ListScreen) null);
        memberMenu.addItem("Close", (ListScreen) null);

        // Each admin label has its own branch in commandAction. List User, Kick and Ban open the
        // member list in modes 0, 1 and 2; Ban Release, Room Topik and Room Configuration send
        // requests for the selected room; Help requests help.
        roomAdminMenu = createChatMenu();
        roomAdminMenu.addItem("List User", (ListScreen) null);
        roomAdminMenu.addItem("Room Topik", (ListScreen) null);
        roomAdminMenu.addItem("Room Configuration", (ListScreen) null);
        roomAdminMenu.addItem("Kick", (ListScreen) null);
        roomAdminMenu.addItem("Ban", (ListScreen) null);
        roomAdminMenu.addItem("Ban Release", (ListScreen) null);
        roomAdminMenu.addItem("Help", (ListScreen) null);
        roomAdminMenu.addItem("Close", (ListScreen) null);

        // Calculate how much space is available for chat pages
        contentHeight = height - tabGroup.getHeight() - currentMenu.getHeight();

        // Tab 0's start form; restoreForm returns to it.
        infoForm = createForm(null, true, false);

        highlight = new RoundedPanel(infoForm.getWidth() - 10, 0, 5, 5);
        highlight.setColors(0xE399FF, 0xE399FF, 0xE9ADFF);
        textStyle = new OutlinedText(0xFFFFFF, 0x8C2EB0, 0xFF0000);
        try {
            // Each row's title is also the command it runs. Select passes the selected row's text
            // back into commandAction, so renaming a row without changing its branch breaks its
            // action.
            infoForm.list.add(new TwoLineItem("Hot Info",
                    null, CalraRel.createImage("/xlbuzzhot.png", "gi"),
                    highlight, textStyle, infoForm.getWidth() - 20));
            infoForm.list.add(new TwoLineItem("Help Desk",
                    null, CalraRel.createImage("/buzzhelp.png", "gi"),
                    highlight, textStyle, infoForm.getWidth() - 20));
            infoForm.list.add(new TwoLineItem("Room",
                    null, CalraRel.createImage("/room.png", "gi"), highlight,
                    textStyle, infoForm.getWidth() - 20));
            infoForm.list.add(new TwoLineItem("Dating",
                    null, CalraRel.createImage("/dating.png", "gi"), highlight,
                    textStyle, infoForm.getWidth() - 20));
            infoForm.list.add(new TwoLineItem("My Blog",
                    null, CalraRel.createImage("/blog.png", "gi"), highlight,
                    textStyle, infoForm.getWidth() - 20));
            infoForm.list.add(new TwoLineItem("My Profile",
                    null, CalraRel.createImage("/profile.png", "gi"),
                    highlight, textStyle, infoForm.getWidth() - 20));
            infoForm.list.add(new TwoLineItem("My Photo",
                    null, CalraRel.createImage("/photo.png", "gi"), highlight,
                    textStyle, infoForm.getWidth() - 20));
            infoForm.list.add(new TwoLineItem("Cek Poin",
                    null, CalraRel.createImage("/cekpoint.png", "gi"),
                    highlight, textStyle, infoForm.getWidth() - 20));
            infoForm.list.add(new TwoLineItem("Sound",
                    null, CalraRel.createImage("/soundsetting.png", "gi"),
                    highlight, textStyle, infoForm.getWidth() - 20));
            // Kept in a field so the Status command can read and flip its subtitle between online
            // and away.
            statusItem = new TwoLineItem("Status",
                    null, CalraRel.createImage("/status.png", "gi"),
                    highlight, textStyle, infoForm.getWidth() - 20);
            infoForm.list.add(statusItem);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // contactListForm stays the contact list, while contactsForm is whatever tab 1 shows now.
        // Blog and photo screens replace contactsForm, and restoreForm points it back.
        contactListForm = this.createForm(null, true, false);
        contactsForm = contactListForm;

        // This title row is row 0, so contact i of knownIds sits at row i + 1, and selectedUser
        // subtracts one.
        contactListForm.list.add(new TwoLineItem("Contact List",
                null, null, highlight, textStyle, width - 20));
        // Tab 2 uses the same pairing: totalOnlineForm is the base list and onlineTabForm the form
        // shown. setTotalOnline rewrites the base list.
        totalOnlineForm = this.createForm(null, true, false);
        onlineTabForm = totalOnlineForm;

        currentForm = infoForm;
        ready = true;
    }

    // Menu for a chat page, with the smiley, color and font pickers
    private Menu createChatMenu() {
        // Delete is added first, and in commandAction it backspaces the chat input. Labels that
        // ColorPanel.colorOf and FontPicker.fontOf recognise are tested before every other label.
        // Any chat-menu label that no branch claims is appended to the input as a smiley.
        final Menu menu = createMenu();
        menu.add("Delete");
        menu.addItem("Send", (ListScreen) null);
        menu.addItem("Smiley", (ListScreen) null);
        menu.addItem("Color", (ListScreen) null);
        menu.addItem("Font", (ListScreen) null);
        menu.addItem("Smiley", new SmileyPanel(width - 20));
        menu.addItem("Color", new ColorPanel(width - 20));
        menu.addItem("Font", new FontPicker(width - 20));
        return menu;
    }

    private Menu createMenu() {
        // Placed flush with the bottom of the screen, using the menu's own height. This screen is
        // its listener, so chosen labels come to commandAction.
        final Menu menu = new Menu(width);
        menu.setPosition(0, height - menu.getHeight());
        menu.setScreen(this);
        menu.setListener(this);

        return menu;
    }

    /**
     * Returns whether anything changed and needs repainting.
     */
    public boolean tick() {
        boolean update = false;
        if (!ready) {
            // The dots advance every third tick. Starting from "Loading" (7 chars), ticks 3 and 6
            // give "Loading." and "Loading..". Tick 9 reaches 10 chars and resets at once, so no
            // more than two dots are drawn.
            loadingTick = (loadingTick + 1) % 3;
            if (loadingTick == 0) {
                loadingText += ".";
                if (loadingText.length() == 10) {
                    loadingText = "Loading";
                }
                update = true;
            }
        } else {
            // The non-short-circuit | lets both the tab bar and the menu advance their animations
            // on every tick.
            update = tabGroup.tick() | currentMenu.tick();
            // While the menu is open, the tab content is frozen and only the bar and the menu
            // animate.
            if (!currentMenu.opened) {
                switch (tabGroup.selectedIndex) {
                    case 0:
                        update |= currentForm.tick();
                        break;
                    case 1:
                        update |= contactsForm.tick();
                        break;
                    case 2:
                        update |= onlineTabForm.tick();
                        break;
                    default:
                        // Chat tab i is backed by pages[i - 3].
                        update |= ((ChatPane) pages.get(tabGroup.selectedIndex - 3))
                                .tick();
                        break;
                }
            }
        }
        return update;
    }

    protected void onShow() {
        super.onShow();
        // After another screen such as a dialog has been shown, the tab bar and the chat messages
        // are marked dirty so they are drawn in full again.
        tabGroup.dirty = true;

        if (tabGroup.selectedIndex > 2) {
            ((ChatPane) pages.get(tabGroup.selectedIndex
                    - 3)).messages.dirty = true;
        }
        refreshScreen();
    }

    public void paint(final Graphics graphics) {
        if (!ready) {
            graphics.fillRect(0, 0, width, height);
            graphics.drawString(loadingText, 20, height / 2 - 20, 0);
            return;
        }
        // The tab bar is redrawn only when flagged. The content and the menu are painted on every
        // call, the menu last so it sits on top.
        if (tabGroup.dirty) {
            tabGroup.paint(graphics);
        }
        switch (tabGroup.selectedIndex) {
            case 0:
                currentForm.paint(graphics);
                break;
            case 1:
                contactsForm.paint(graphics);
                break;
            case 2:
                onlineTabForm.paint(graphics);
                break;
            default:
                ((ChatPane) pages.get(tabGroup.selectedIndex - 3))
                        .paint(graphics);
        }
        currentMenu.paint(graphics);
    }

    // Adds a contact to the contact list, or updates it; -1 keeps the stored value
    public void updateContact(final User contact, String subtitle, int onlineFlag, int gender) {
        // Passing -1 for onlineFlag keeps the stored flag and the row's subtitle; passing -1 for
        // gender keeps the stored gender. Gender 0 picks the male icons and 1 the female ones,
        // online only when the flag is 1, and any other gender shows no icon. A new contact's row
        // starts with no icon at all.
        Image image = null;
        // Prints the contact and its id to CalraRel.out.
        CalraRel.out.println(contact.toString() + " " + contact.id);
        // knownIds, onlineFlags, contactGenders and the list items stay parallel, so a contact is
        // appended to all four together.
        if (!knownIds.contains(contact.id)) {
            knownIds.add(contact.id);
            onlineFlags.add(onlineFlag);
            contactGenders.add(gender);
            contactListForm.list.add(new TwoLineItem(contact.name, subtitle,
                    null, highlight, textStyle,
                    contactListForm.list.getWidth() - 20));
        } else {
            try {
                final int index = knownIds.indexOf(contact.id);
                // The list starts with its title item
                final int itemIndex = index + 1;
                if (onlineFlag == -1) {
                    onlineFlag = onlineFlags.get(index);
                    subtitle = ((TwoLineItem) contactListForm.list.getItem(itemIndex)).getSubtitle();
                } else {
                    onlineFlags.set(index, onlineFlag);
                }
                if (gender == -1) {
                    gender = contactGenders.get(index);
                } else {
                    contactGenders.set(index, gender);
                }
                // For example, a known contact updated with gender -1 and onlineFlag 1, whose
                // stored gender is 1, gets femaleOnlineIcon; with onlineFlag 0 it gets
                // femaleOfflineIcon.
                if (gender == 0) {
                    image = (onlineFlag == 1) ? maleOnlineIcon : maleOfflineIcon;
                } else if (gender == 1) {
                    image = ((onlineFlag == 1) ? femaleOnlineIcon : femaleOfflineIcon);
                }
                contactListForm.list.set(itemIndex,
                        new TwoLineItem(contact.name, subtitle, image, highlight,
                                textStyle,
                                contactListForm.list.getWidth() - 20));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Repaints only when the contact list tab is the one visible.
        if (tabGroup.selectedIndex == 1) {
            refreshScreen();
        }
    }

    public void openChat(final User contact, final boolean select) {
        // A pane is created only when addTab reports a new tab, which keeps pages aligned
        // one-to-one with the tabs from index 3 on. Opening a chat that already has a tab adds
        // nothing.
        if (tabGroup.addTab(contact, null, false)) {
            final ChatPane page = new ChatPane(this.width, contentHeight);
            page.setListener(this);
            page.setPosition(0, this.tabGroup.getHeight());
            this.pages.add(page);
            // Conference contacts skip the user query; private chats ask the connection about the
            // contact.
            if (!contact.isConference) {
                ChatConnection.getInstance().queryUser(contact.id);
            }
        }
    }

    public void setTotalOnline(final String textData) {
        // Replaces the whole base list of tab 2 with one line that cannot be selected.
        totalOnlineForm.list.clear();
        final TwoLineItem data = new TwoLineItem("Total online: "
                + textData, null,
                null,
                highlight, textStyle,
                width - 20);
        data.nonSelectable = true;
        totalOnlineForm.list.add(data);
    }

    public void appendMessage(final User contact, final TextBlock data) {
        int index;
        // A message from someone without a tab opens a tab first, so the page lookup below finds a
        // pane.
        if ((index = tabGroup.indexOf(contact.id)) == -1) {
            openChat(contact, false);
            index = tabGroup.indexOf(contact.id);
        }
        // A message for a tab not on screen marks that tab unread and redraws the bar.
        if (index != tabGroup.selectedIndex) {
            ((Tab) tabGroup.entries.get(index)).unread = true;
            tabGroup.dirty = true;
            tabGroup.onHighlight();
        }
        final ChatPane page = (ChatPane) pages.get(index - 3);
        // Trimmed before the add, so a pane holds at most 21 messages right after this call.
        if (page.messages.size() > 20) {
            page.messages.trimTo(20);
        }
        page.messages.add(data);
        ((ChatPane) pages.get(index - 3)).messages.scrollToEnd();
        ((ChatPane) pages.get(index - 3)).messages.dirty = true;

        // Refreshes only when the message landed on the visible tab; other panes stay dirty until
        // they are shown.
        if (index == tabGroup.selectedIndex) {
            refreshScreen();
        }
    }

    public void closeChat(final String id) {
        int index;
        if ((index = tabGroup.indexOf(id)) == -1) {
            return;
        }
        // Leaving a room sends an unavailable presence to the room's conference address; for
        // example, id "lobby" becomes "lobby@conference." plus ChatConnection.domain.
        if (((Tab) tabGroup.entries.get(index)).isRoom) {
            // Leave the room
            final PresenceStanza presenceStanza = new PresenceStanza();
            presenceStanza.setAttribute("to",
                    id + "@conference." + ChatConnection.domain);
            presenceStanza.setAttribute("type", "unavailable");
            ChatConnection.getInstance().send(presenceStanza);
        }
        // The room's entry, the pane and the tab are all removed, so roomStore, pages and the tab
        // list stay in step.
        roomStore.rooms.remove(id);
        pages.remove(index - 3);
        // Moves the selection back one tab when the closed tab or one left of it was selected, so
        // it stays on the same tab or its left neighbour.
        if (tabGroup.selectedIndex >= index) {
            tabGroup.selectedIndex--;
        }
        if (new User(((Tab) tabGroup.entries.get(index)).id).isConference) {
            new PresenceStanza();
        }
        tabGroup.entries.remove(index);
        // The bar is redrawn, and the menu is reselected for whichever tab is selected after the
        // removal.
        tabGroup.dirty = true;
        tabGroup.onTabRemoved();
        updateMenu();
        refreshScreen();
    }

    public void handleKey(final int keyCode, final int action) {
        if (!ready) {
            return;
        }
        if (!currentMenu.opened) {
            // A main-tab form with captureKeys set gets every key, LEFT and RIGHT included, so
            // tabs cannot be switched while it captures them.
            if (tabGroup.selectedIndex == 0 && currentForm.captureKeys) {
                currentForm.handleKey(keyCode, action);
            } else if (action == Canvas.LEFT && keyCode < 0 || action == Canvas.RIGHT && keyCode < 0) {
                tabGroup.handleKey(keyCode, action);
                updateMenu();
            } else {
                switch (tabGroup.selectedIndex) {
                    case 0:
                        currentForm.handleKey(keyCode, action);
                        break;
                    case 1:
                        contactsForm.handleKey(keyCode, action);
                        break;
                    case 2:
                        onlineTabForm.handleKey(keyCode, action);
                        break;
                    default:
                        ((ChatPane) pages.get(tabGroup.selectedIndex - 3))
                                .handleKey(keyCode, action);
                        break;
                }
            }
        }
        // The menu sees every key, open or not, after the content has handled it.
        currentMenu.handleKey(keyCode, action);
        // After the menu handles a key, the visible chat's messages are marked dirty so the next
        // paint redraws them in full.
        if (!currentMenu.opened && tabGroup.selectedIndex > 2) {
            ((ChatPane) pages.get(tabGroup.selectedIndex
                    - 3)).messages.dirty = true;
        }
    }

    // Updates the command menu based on the current tab
    private void updateMenu() {
        // Sets the menu that paint, tick and handleKey use. A chat tab also dirties its messages
        // so they redraw under the new menu.
        switch (tabGroup.selectedIndex) {
            case 0:
                currentMenu = mainMenu;
                return;
            case 1:
                currentMenu = contactMenu;
                return;
            case 2:
                currentMenu = friendMenu;
                return;
            default:
                // Private chats get chatMenu; room tabs get roomAdminMenu when isModerator is set,
                // else memberMenu.
                if (!((Tab) tabGroup.entries.get(tabGroup.selectedIndex)).isRoom) {
                    currentMenu = chatMenu;
                } else {
                    if (((Tab) tabGroup.entries.get(tabGroup.selectedIndex)).isModerator) {
                        currentMenu = roomAdminMenu;
                    } else {
                        currentMenu = memberMenu;
                    }
                }
                ((ChatPane) pages.get(tabGroup.selectedIndex - 3)).messages.dirty = true;
        }
    }

    public Form getCurrentForm() {
        // Chat tabs have no Form and return null, which commandAction treats as no selected row.
        switch (this.tabGroup.selectedIndex) {
            case 0:
                return currentForm;
            case 1:
                return contactsForm;
            case 2:
                return onlineTabForm;
            default:
                return null;
        }
    }

    private void showJoinRoom(String roomName, boolean join, boolean hasPassword) {
        // The title used when creating a room rather than joining one.
        String title = "2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~";
        if (join) {
            title = MENU_JOIN_ROOM;
        }
        Form form = createForm(title, false, false, Constants.colorsDefault);
        this.roomNameField = new TextInput(FORM_ROOM_NAME, width - 20, true, 15);
        // A known room name is filled in and locked, so only the password is typed.
        if (roomName != null) {
            this.roomNameField.setText(roomName);
            this.roomNameField.enabled = false;
        }
        form.list.add(this.roomNameField);
        // The password field exists only when joining a room that has a password; creating a room
        // never asks for one.
        if (join && hasPassword) {
            this.passwordField = new TextInput("Password:", width - 20, true, 50);
            form.list.add(this.passwordField);
        }
        currentForm = form;
        refreshScreen();
        // In commandAction, Join sends a join request and OK creates the room.
        mainMenu.clear();
        mainMenu.add(MENU_BACK);
        if (join) {
            mainMenu.addPrimary(MENU_JOIN);
        } else {
            mainMenu.addPrimary(MENU_OK);
        }
    }

    private void showRoomMenu() {
        // Shown while the room list loads; Select on a room row then joins it.
        mainMenu.clear();
        mainMenu.add(MENU_BACK);
        mainMenu.addPrimary("Select");
    }

    private void showLogoutMenu() {
        // Restores tab 0's starting menu.
        mainMenu.clear();
        mainMenu.add("Log out");
        mainMenu.addPrimary("Select");
    }

    public final void showJoinMenu() {
        // Offers Back, Join Room and the odd-label item. When that item does not come from the
        // contact menu, commandAction turns it into the create-room form.
        mainMenu.clear();
        mainMenu.add(MENU_BACK);
        mainMenu.addItem(MENU_JOIN_ROOM, null);
        mainMenu.addItem("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~", null);
    }

    private void showBlogListMenu() {
        // Works on the menu of the selected fixed tab, so blogs opened from the contact or online
        // tab get their commands on that tab's menu.
        Menu menu = getCurrentMenu();
        menu.clear();
        menu.add(MENU_BACK);
        menu.addItem("Open", null);
        // ownerName is lower-cased but Constants.myName is not, so ownership matches only when
        // Constants.myName is already lower case. ownerName must be set for the selected tab before
        // this menu is built.
        if (Constants.myName.equals(tabs[this.tabGroup.selectedIndex].ownerName.toLowerCase())) {
            menu.addItem("Write", null);
            menu.addItem("Delete", null);
        }
        menu.addItem("Next 10", null);
        menu.addItem("Previous 10", null);
    }

    public final void showUserMenu() {
        // Commands for the dating user list. Each acts on the selected row through selectedUser,
        // which matches only rows of listForm or the contact list.
        mainMenu.clear();
        mainMenu.add(MENU_BACK);
        mainMenu.addItem("Profile", null);
        mainMenu.addItem("Photo", null);
        mainMenu.addItem("Blog", null);
        mainMenu.addItem("Add to Contact", null);
        mainMenu.addItem("Chat", null);
    }

    private void showPhotoListMenu() {
        // The owner of the shown photos gets Detail, Set on Profile, Upload and Delete; anyone
        // else gets only Detail.
        Menu menu = getCurrentMenu();
        menu.clear();
        menu.add(MENU_BACK);
        if (Constants.myName.equals(tabs[this.tabGroup.selectedIndex].ownerName.toLowerCase())) {
            menu.addItem("Detail", null);
            menu.addItem("Set on Profile", null);
            menu.addItem("Upload", null);
            menu.addItem("Delete", null);
        } else {
            menu.addItem("Detail", null);
        }
        menu.addItem("Next", null);
        menu.addItem("Previous", null);
    }

    public final void showPhotoDetailMenu() {
        // The owner can edit or delete; anyone else gets Rate as the primary command.
        Menu menu = getCurrentMenu();
        menu.clear();
        menu.add(MENU_BACK);
        if (Constants.myName.equals(tabs[this.tabGroup.selectedIndex].ownerName.toLowerCase())) {
            menu.addItem("Edit", null);
            menu.addItem("Delete", null);
        } else {
            menu.addPrimary("Rate");
        }
    }

    private void showContactMenu() {
        // Tab 1's start menu. Its odd-label item opens the nickname dialog, filled with the
        // selected contact's name.
        contactMenu.clear();
        contactMenu.add("Chat");
        contactMenu.addItem("Profile", null);
        contactMenu.addItem("Photo", null);
        contactMenu.addItem("Blog", null);
        contactMenu.addItem("Delete Contact", null);
        contactMenu.addItem("Invite", null);
        contactMenu.addItem("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~", null);
    }

    private void showFriendMenu() {
        // Tab 2's start menu; Refresh requests the online user list again.
        friendMenu.clear();
        friendMenu.add("Chat");
        friendMenu.addItem(MENU_REFRESH, null);
        friendMenu.addItem("Profile", null);
        friendMenu.addItem("Add to Contact", null);
        friendMenu.addItem("Photo", null);
        friendMenu.addItem("Blog", null);
    }

    public final Menu getCurrentMenu() {
        // Unlike updateMenu, this does not tell room tabs apart, so every chat tab gets chatMenu
        // here.
        switch (this.tabGroup.selectedIndex) {
            case 0:
                return mainMenu;
            case 1:
                return contactMenu;
            case 2:
                return friendMenu;
            default:
                // Every tab from index 3 onward shares chatMenu, as does any other index.
                return chatMenu;
        }
    }

    /**
     * The form is installed on tab 0, and tab 0's menu gets Back and OK. OK saves the values only
     * when profileId equals Constants.myName, so another user's profile can be viewed but not
     * stored.
     */
    public final void showDatingProfile(int gender, int age, int location, int height, int weight, int ethnicity, int slider, int body, int relationship) {
        Form form = createForm(FORM_DATING_PROFILE, false, false, new int[]{9186992, 14916095, 15314431});
        this.genderSelector = new GenderSelector(width - 20);
        // The parameters come in the order gender, age, location, height, weight, ethnicity,
        // slider, body, relationship, while the form places the slider before ethnicity.
        this.genderSelector.setValue(gender);
        form.list.add(this.genderSelector);
        this.ageSelector = new AgeSelector(width - 20);
        this.ageSelector.setValue(age);
        form.list.add(this.ageSelector);
        this.locationSelector = new LocationSelector(width - 20);
        this.locationSelector.setValue(location);
        form.list.add(this.locationSelector);
        this.heightSelector = new HeightOption(width - 20);
        this.heightSelector.setValue(height);
        form.list.add(this.heightSelector);
        this.weightSelector = new WeightOption(width - 20);
        this.weightSelector.setValue(weight);
        form.list.add(this.weightSelector);
        this.slider = new Slider(width - 20);
        this.slider.setValue(slider);
        form.list.add(this.slider);
        this.ethnicitySelector = new EthnicityOption(width - 20);
        this.ethnicitySelector.setValue(ethnicity);
        form.list.add(this.ethnicitySelector);
        this.bodySelector = new BodySelector(width - 20);
        this.bodySelector.setValue(body);
        form.list.add(this.bodySelector);
        this.relationshipField = new RelationshipOption(width - 20);
        this.relationshipField.setValue(relationship);
        form.list.add(this.relationshipField);
        currentForm = form;
        mainMenu.clear();
        mainMenu.add(MENU_BACK);
        mainMenu.addPrimary(MENU_OK);
        refreshScreen();
    }

    public final void showRoomMembers(String roomName, ObjectList users, IntList genders, ObjectList statuses, int[] colors, int[] rowColors) {
        // Built on tab 0, using colors for the form and rowColors for the row highlight.
        this.listForm = createForm(roomName, true, false, colors);
        RoundedPanel panel = new RoundedPanel(width - 10, 0, 5, 5);
        panel.setColors(rowColors);
        // members is filled in list order, so a selected row index maps straight to members[i].
        // statuses and genders must have at least users.count entries.
        this.members = new User[users.count];
        Image icon = null;
        for (int i = 0; i < users.count; i++) {
            User member = (User) users.get(i);
            this.members[i] = member;
            // statuses holds a status string per member, and genders chooses between the two icons
            // of that status. Zero picks the first icon.
            if ("online".equals(statuses.get(i))) {
                if (genders.get(i) == 0) {
                    icon = maleOnlineIcon;
                } else {
                    icon = femaleOnlineIcon;
                }
            } else {
                if (genders.get(i) == 0) {
                    icon = maleOfflineIcon;
                } else {
                    icon = femaleOfflineIcon;
                }
            }
            this.listForm.list.add(new TwoLineItem(member.name, null, icon, panel, null, width - 20));
        }
        currentForm = this.listForm;
        refreshScreen();
    }

    public final void showRoomList(ObjectList rooms) {
        // Replaces tab 0's form with the room list. rooms keeps the Room objects in row order, so
        // selected row i maps to rooms[i].
        this.listForm = createForm(FORM_ROOM_LIST, true, false, Constants.colorsDefault);
        RoundedPanel panel = new RoundedPanel(width - 10, 0, 5, 5);
        panel.setColors(Constants.colorsPhoto);
        this.rooms = new Room[rooms.count];
        Image icon = null;
        for (int i = 0; i < rooms.count; i++) {
            Room room = (Room) rooms.get(i);
            this.rooms[i] = room;
            // For example, owner "alpha" with topic "chat" gives the subtitle "Owner:
            // alpha\nTopik: chat"; with no topic it is just "Owner: alpha".
            String subtitle = new StringBuffer().append("Owner: ").append(room.ownerName).toString();
            if (room.topic != null) {
                subtitle = new StringBuffer().append(subtitle).append("\nTopik: ").append(room.topic).toString();
            }
            icon = this.defaultIcon;
            // Membership takes priority over the password flag when choosing the icon.
            if (room.isMember) {
                icon = roomMemberIcon;
            } else if (room.hasPassword) {
                icon = roomPasswordIcon;
            }
            this.listForm.list.add(new TwoLineItem(room.name, subtitle, icon, panel, null, width - 20));
        }
        currentForm = this.listForm;
        refreshScreen();
    }

    /**
     * Showing room member list
     * @param mode 1 adds a Kick button, 2 adds a Ban button,
     *             otherwise only Back is shown
     */
    private void showMemberList(int mode) {
        // Reads the member set of the selected room tab from roomStore. The dialog becomes
        // alertDialog, so the onAlert branches of commandAction route its rows and buttons.
        this.alertDialog = new FormScreen(FORM_ROOM_LIST, true, false);
        String roomId = this.tabGroup.getTabId(this.tabGroup.selectedIndex);
        OutgoingQueue entry = (OutgoingQueue) this.roomStore.rooms.get(roomId);
        Object[] names = entry.members.toArray();
        this.memberNames = new String[names.length];
        RoundedPanel panel = new RoundedPanel(alertDialog.content.getWidth() - 10, 0, 5, 5);
        panel.setColors(14916095, 14916095, 15314431);
        for (int i = 0; i < names.length; i++) {
            this.memberNames[i] = (String) names[i];
            this.alertDialog.content.add(new TwoLineItem(this.memberNames[i], null, null, panel, null, this.alertDialog.content.getWidth() - 20));
        }
        this.alertDialog.commands.setListener(this);
        this.alertDialog.commands.add(MENU_BACK);
        if (mode == 1) {
            this.alertDialog.commands.addPrimary(MENU_KICK);
        } else if (mode == 2) {
            this.alertDialog.commands.addPrimary(MENU_BAN);
        }
        Buzzme.setScreen(this.alertDialog);
    }

    public final void setCurrentForm(Form f) {
        // Only fixed tabs hold a form; on a chat tab the form passed in is dropped.
        switch (this.tabGroup.selectedIndex) {
            case 0:
                this.currentForm = f;
                return;
            case 1:
                this.contactsForm = f;
                return;
            case 2:
                this.onlineTabForm = f;
            default:
                return;
        }
    }

    /**
     * Resets the selected tab to its start form and start menu.
     */
    private void restoreForm() {
        // Tabs 3 and up have nothing to reset.
        switch (this.tabGroup.selectedIndex) {
            case 0:
                currentForm = infoForm;
                showLogoutMenu();
                return;
            case 1:
                contactsForm = contactListForm;
                showContactMenu();
                return;
            case 2:
                this.onlineTabForm = totalOnlineForm;
                showFriendMenu();
            default:
                return;
        }
    }

    public final void showMessage(String title, String msg) {
        // Each message becomes its own dialog pushed onto pendingAlerts. OK on it pops it, and
        // goBack then shows the next message or returns.
        TextBlock descItem = new TextBlock(width - 50, null, 0, new Object[]{msg}, 0, 0, 0);
        FormScreen alert = new FormScreen(title, false, true);
        alert.content.add(descItem);
        alert.commands.addPrimary(MENU_OK);
        alert.commands.setListener(this);
        if (this.pendingAlerts == null) {
            this.pendingAlerts = new ObjectList();
        }
        // Appended at the end, and showNext displays the last element, so this message is shown at
        // once unless showNext returns early while isLoggedIn is set.
        this.pendingAlerts.add(alert);
        showNext();
    }

    private void showNicknameDialog(String nickname) {
        // Titled with the same odd string as the command that opens it. On OK, commandAction
        // recognises this dialog because its second item is a TextArea, and sends the message to
        // the nickname typed in the first field.
        this.alertDialog = new FormScreen("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~", false, false);
        TextInput nicknameField = new TextInput("Nickname:", this.alertDialog.content.getWidth() - 20, true, 20);
        nicknameField.setText(nickname);
        TextArea messageField = new TextArea("Message:", this.alertDialog.content.getWidth() - 20, 3, 20);
        this.alertDialog.content.add(nicknameField);
        this.alertDialog.content.add(messageField);
        this.alertDialog.commands.add(MENU_BACK);
        this.alertDialog.commands.addPrimary(MENU_OK);
        this.alertDialog.commands.setListener(this);
        Buzzme.setScreen(this.alertDialog);
    }

    public final void updateTabText(String userJidBareString, String title) {
        int index = this.tabGroup.indexOf(userJidBareString);
        if (index == -1) {
            return;
        }
        // Tabs 0 to 2 are the fixed main, contact and friend tabs and have no entry in pages, so
        // tabGroup index 3 maps to pages[0]. An index of 1 or 2 would give a negative position
        // here.
        ChatPane page = (ChatPane) this.pages.get(index - 3);
        page.titleLine.setText(title);
        if (this.tabGroup.selectedIndex == index) {
            refreshScreen();
        }
    }

    private static String selectedLabel(Form form) {
        // Only a SelectableList reports selected text. Any other list gives null, and Select then
        // does nothing.
        if (form.list instanceof SelectableList) {
            return ((SelectableList) form.list).getSelectedText();
        }
        return null;
    }

    private Form createForm(String title, boolean isModeList, boolean includeSpace) {
        // Sized to the space between the tab bar and the menu, and placed under the tab bar. The
        // list's listener is this screen, so row choices arrive in commandAction.
        Form form = new Form(title, width, this.contentHeight, isModeList, false);
        form.setListener(this);
        form.setPosition(0, tabGroup.getHeight());
        form.list.listener = this;
        return form;
    }

    public final Form createForm(String title, boolean isModeList, boolean includeSpace, int[] cols) {
        Form form = new Form(title, width, this.contentHeight, isModeList, includeSpace, cols);
        form.setListener(this);
        form.setPosition(0, tabGroup.getHeight());
        form.list.listener = this;
        return form;
    }

    private void goBack() {
        // Decides what to show after a dialog closes. With no queue, this screen returns. With an
        // empty queue, the queue is dropped and an open alertDialog wins over this screen.
        // Otherwise the newest queued message is shown.
        if (this.pendingAlerts == null) {
            Buzzme.setScreen(this);
            return;
        }
        if (this.pendingAlerts.count == 0) {
            this.pendingAlerts = null;
            if (this.alertDialog != null) {
                Buzzme.setScreen(this.alertDialog);
            } else {
                Buzzme.setScreen(this);
            }
            return;
        }
        Buzzme.setScreen((FormScreen) this.pendingAlerts.get(this.pendingAlerts.count - 1));
    }

    public final void showBlogList(String owner, ObjectList titles, ObjectList contents, IntList itemIds, int totalBlog, int page, int totalPage, IntList attachments) {
        // The title is the owner followed by "'s Blog", for example "alpha's Blog".
        Form form = createForm(new StringBuffer().append(owner).append("'s Blog").toString(), true, false, Constants.colorsBlog);
        RoundedPanel panel = new RoundedPanel(width - 10, 0, 5, 5);
        panel.setColors(Constants.colorsBlog);
        HeaderStyle headerStyle = new HeaderStyle(width - 10, 0, true);
        headerStyle.color = Constants.colorsBlog[0];
        Image attachIcon = null;
        try {
            attachIcon = CalraRel.createImage("/photo.png", "gi");
        } catch (IOException ex) {
            // entries with attachments are then shown without an icon
        }
        // Row 0 is the header, so blog i sits at row i + 1. titles, contents and attachments are
        // parallel and must have at least titles.count entries.
        form.list.add(
                new TwoLineItem(new StringBuffer().append("Total blog: ").append(totalBlog).toString(),
                new StringBuffer().append("page ").append(page).append(" of ").append(totalPage).toString(),
                null, headerStyle, null, width - 20));
        for (int i = 0; i < titles.count; i++) {
            Image attach = null;
            // A nonzero attachment flag shows the photo icon on that row.
            if (attachments.get(i) != 0) {
                attach = attachIcon;
            }
            form.list.add(new TwoLineItem((String) titles.get(i), (String) contents.get(i), attach, panel, null, width - 20));
        }
        setCurrentForm(form);
        // Ids, owner, form and page are stored in the selected fixed tab's DataBuffer, so Open,
        // Delete, Back and paging know what the rows mean.
        this.tabs[this.tabGroup.selectedIndex].itemIds = itemIds;
        this.tabs[this.tabGroup.selectedIndex].ownerName = owner;
        this.tabs[this.tabGroup.selectedIndex].blogForm = form;
        this.tabs[this.tabGroup.selectedIndex].page = page;
        showBlogListMenu();
        refreshScreen();
    }

    public final void showCommentList(int totalComments, ObjectList fromJIDs, ObjectList dates, ObjectList msgs, int curPage) {
        // Comments go onto the open detail form only; if none is open, they are dropped.
        if (this.tabs[this.tabGroup.selectedIndex].detailForm == null) {
            return;
        }
        // The detail form keeps its first item, plus a second one when the blog has a photo.
        // Everything after that is the old comment list and is removed.
        int size = 1;
        if (this.tabs[this.tabGroup.selectedIndex].hasPhoto) {
            size = 2;
        }
        while (this.tabs[this.tabGroup.selectedIndex].detailForm.list.size() > size) {
            this.tabs[this.tabGroup.selectedIndex].detailForm.list.remove(size);
        }
        // Ten comments per page, at least one page. For example, 23 comments give (23 + 9) / 10 =
        // 3 pages, and 0 gives 1.
        TextItem headItem = new TextItem(
                new StringBuffer().append("Total Comment: ").append(totalComments).append(".\nPage ").append(curPage).append(" of ").append(Math.max(1, (totalComments + 9) / 10)).toString(),
                null, width - 20, width - 20, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL), null, 0);
        headItem.color = 25855;
        this.tabs[this.tabGroup.selectedIndex].detailForm.list.add(headItem);
        for (int i = 0; i < fromJIDs.count; i++) {
            this.tabs[this.tabGroup.selectedIndex].detailForm.list.add(new LabelGroup(width - 20,
                    new String[]{
                new StringBuffer().append((String) fromJIDs.get(i)).append(" wrote:").toString(), (String) dates.get(i), (String) msgs.get(i)
            },
                    new int[]{
                16711808, 9186992, 7871132
            }, new int[]{
                0, 0, 0
            }, new int[]{
                0, 8, 0
            }));
        }
        // Stored so Next Comment and Prev. Comment can ask for the neighbouring page.
        this.tabs[this.tabGroup.selectedIndex].commentPage = curPage;
    }

    private void showBlogForm(boolean isWrite) {
        // Write builds title, date and content fields; Comment builds only the text area. The form
        // is stored as the tab's writeForm, which Back and the Upload and Comment branches compare
        // against.
        Form form = createForm(isWrite ? "Write Blog" : "Comment Blog", false, false, Constants.colorsBlog);
        String contentStr = "Comment:";
        if (isWrite) {
            contentStr = "Content:";
        }
        if (isWrite) {
            this.roomNameField = new TextInput("Title:", width - 20, true, 127);
            form.list.add(this.roomNameField);
            this.dateField = new DateInput("Tanggal:", width - 20, 1);
            form.list.add(this.dateField);
        }
        this.blogContentField = new TextArea(contentStr, width - 20, 3, 31709);
        form.list.add(this.blogContentField);
        setCurrentForm(form);
        this.tabs[this.tabGroup.selectedIndex].writeForm = form;
        Menu menu = getCurrentMenu();
        menu.clear();
        currentMenu.add(MENU_BACK);
        String commentStr = "Comment";
        // Writing offers Upload and Add Picture; commenting offers Comment as the primary command.
        if (isWrite) {
            commentStr = "Upload";
            menu.addItem(commentStr, null);
            menu.addItem("Add Picture", null);
        } else {
            menu.addPrimary(commentStr);
        }
    }

    void showCommentMenu() {
        Menu menu = getCurrentMenu();
        menu.clear();
        menu.add(MENU_BACK);
        // The owner sees Del Photo only when the blog has a photo.
        if (Constants.myName.equals(tabs[this.tabGroup.selectedIndex].ownerName.toLowerCase()) && tabs[this.tabGroup.selectedIndex].hasPhoto) {
            menu.addItem("Del Photo", null);
        }
        menu.addItem("Comment", null);
        menu.addItem("Next Comment", null);
        menu.addItem("Prev. Comment", null);
    }

    public final void showPhotoList(String owner, ObjectList photos, ObjectList subjects, IntList itemIds, IntList ratings, int screenHeight, String totalString, String pageText) {
        Form form = createForm(new StringBuffer().append(owner).append("'s Photo").toString(), true, false, Constants.colorsDefault);
        RoundedPanel panel = new RoundedPanel(width - 10, 0, 5, 5);
        panel.setColors(Constants.colorsPhoto);
        // Stays one page unless the total parses.
        int totalPage = 1;
        try {
            // Five photos per page, rounded up, at least one. For example, a total of "12" gives 3
            // pages and "10" gives 2.
            totalPage = Math.max(1, (Integer.parseInt(totalString) + 4) / 5);
        } catch (Exception ex) {
            // keeps a single page when the total is not a number
        }
        HeaderStyle headerStyle = new HeaderStyle(width - 10, 0, true);
        headerStyle.color = Constants.colorsPhoto[0];
        form.list.add(new TwoLineItem(new StringBuffer().append("Total photo: ").append(totalString).toString(), new StringBuffer().append("page ").append(pageText).append(" of ").append(totalPage).toString(),
                null, headerStyle, null, width - 20));
        for (int i = 0; i < photos.count; i++) {
            // subjects, photos and ratings are parallel and must have at least photos.count
            // entries. Row 0 is the header, so photo i sits at row i + 1.
            form.list.add(new PhotoItem((String) subjects.get(i), (Image) photos.get(i), ratings.get(i), screenHeight, width - 20, panel));
        }
        setCurrentForm(form);
        // Stored on the selected fixed tab, so row ids, paging and Back refer to this list.
        this.tabs[this.tabGroup.selectedIndex].photoForm = form;
        this.tabs[this.tabGroup.selectedIndex].itemIds = itemIds;
        this.tabs[this.tabGroup.selectedIndex].ownerName = owner;
        // The page number shown is also the page that Next and Previous later step from.
        this.tabs[this.tabGroup.selectedIndex].page = Integer.parseInt(pageText);
        refreshScreen();
        showPhotoListMenu();
    }

    public final void showEventList(ObjectList eventList) {
        // Each event is a title and a body with their own colours; the list goes on tab 0.
        Form form = createForm("Event", false, true, Constants.colorsEvent);
        for (int i = 0; i < eventList.count; i++) {
            EventItem event = (EventItem) eventList.get(i);
            form.list.add(new LabelGroup(width - 20, new String[]{
                        event.title, event.body}, new int[]{
                        event.colorA, event.colorB
                    }, new int[]{
                        1, 0
                    }, new int[]{
                        0, 0
                    }));
        }
        mainMenu.clear();
        mainMenu.add(MENU_BACK);
        // This primary label reaches the same commandAction branch as Hot Info, so it requests the
        // events again.
        mainMenu.addPrimary("<<>>''");
        currentForm = form;
        refreshScreen();
    }

    private void showBanDialog(boolean isBan, String user, String room) {
        // Kick and ban share this dialog; the banning flag set in commandAction decides which
        // request OK sends.
        String title = "Kick User";
        if (isBan) {
            title = MENU_BAN_USER;
        }
        this.alertDialog = new FormScreen(title, false, false);
        this.alertDialog.commands.setListener(this);
        // Room and user are locked and only the reason can be typed. OK reads the items back by
        // position: room, user, reason.
        TextInput roomField = new TextInput(FORM_ROOM, this.alertDialog.content.getWidth() - 20, true, 50);
        roomField.setText(room);
        roomField.enabled = false;
        TextInput userField = new TextInput(FORM_USER, this.alertDialog.content.getWidth() - 20, true, 50);
        userField.setText(user);
        userField.enabled = false;
        this.alertDialog.content.add(roomField);
        this.alertDialog.content.add(userField);
        this.alertDialog.content.add(new TextInput(FORM_BAN_REASON, this.alertDialog.content.getWidth() - 20, true, 127));
        this.alertDialog.commands.add(MENU_BACK);
        this.alertDialog.commands.addPrimary(MENU_OK);
        Buzzme.setScreen(this.alertDialog);
    }

    public final void showBanList(ObjectList banList) {
        // A list-mode dialog; OK releases the user on the selected row.
        this.alertDialog = new FormScreen(MENU_BAN_RELEASE, true, false);
        this.alertDialog.commands.setListener(this);
        RoundedPanel panel = new RoundedPanel(this.alertDialog.content.getWidth() - 10, 0, 5, 5);
        panel.setColors(14916095, 14916095, 15314431);
        // A null list shows an empty dialog that still has Back and OK.
        if (banList != null) {
            for (int i = 0; i < banList.count; i++) {
                this.alertDialog.content.add(new TwoLineItem((String) banList.get(i), null, null, panel, null, this.alertDialog.content.getWidth() - 20));
            }
        }
        this.alertDialog.commands.add(MENU_BACK);
        this.alertDialog.commands.addPrimary(MENU_OK);
        Buzzme.setScreen(this.alertDialog);
    }

    public final void showNext() {
        // While isLoggedIn is set nothing is shown, and the queue is left as it is.
        if (Constants.isLoggedIn) {
            return;
        }
        // Shows the newest queued message first, then the open dialog, then this screen.
        boolean shown = false;
        if (this.pendingAlerts != null) {
            if (this.pendingAlerts.count > 0) {
                Buzzme.setScreen((BaseScreen) this.pendingAlerts.get(this.pendingAlerts.count - 1));
                shown = true;
            }
            if (this.pendingAlerts.count == 0) {
                this.pendingAlerts = null;
            }
        }
        if (!shown && this.alertDialog != null) {
            Buzzme.setScreen(this.alertDialog);
            shown = true;
        }
        if (!shown) {
            Buzzme.setScreen(this);
        }
    }

    /**
     * Dispatches every label of the menus, list rows and dialogs this screen builds. A row label
     * that is none of them is a room or user name and acts on the selected row.
     */
    public void commandAction(Item source, String command) {
        // The selected index at call time; the later branches that switch tabs still use this
        // value.
        int tab = tabGroup.selectedIndex;
        Form form = getCurrentForm();
        // Blog and photo state is kept per fixed tab only.
        DataBuffer entry = tab < 3 ? tabs[tab] : null;
        ChatPane chat = tab > 2 ? (ChatPane) pages.get(tab - 3) : null;
        // True when the source is the open dialog's command bar or its content.
        boolean onAlert = alertDialog != null && (source == alertDialog.commands || source == alertDialog.content);
        ChatConnection connection = ChatConnection.getInstance();

        // Branch order matters. Labels such as OK, Back, Delete and Comment appear on several
        // menus, so the checks tied to a source or a form come before the general ones.
        if (source == tabGroup) {
            // A tab switch; handleKey updates the menu.
        } else if (chat != null && source instanceof Menu && ColorPanel.colorOf(command) != -1) {
            // Colour and font choices apply to the text typed next in this chat.
            chat.input.textColor = ColorPanel.colorOf(command);
        } else if (chat != null && source instanceof Menu && FontPicker.fontOf(command) != null) {
            chat.input.inputFont = FontPicker.fontOf(command);
        } else if (MENU_OK.equals(command) && pendingAlerts != null && pendingAlerts.count > 0
                && source == ((FormScreen) pendingAlerts.get(pendingAlerts.count - 1)).commands) {
            // OK on the newest queued message removes it; goBack then shows the next one.
            pendingAlerts.remove(pendingAlerts.count - 1);
            goBack();
        } else if (MENU_OK.equals(command) && onAlert) {
            FormContent content = alertDialog.content;
            // The dialog is told apart by its content. A selectable list is the ban list, and a
            // TextArea as second item is the nickname dialog. Otherwise banning chooses ban or
            // kick for the room, user and reason fields.
            if (content instanceof SelectableList) {
                // The ban list: releases the selected user.
                String user = ((SelectableList) content).getSelectedText();
                if (user != null) {
                    connection.unbanUser(tabGroup.getSelectedId(), user);
                }
            } else if (content.getItem(1) instanceof TextArea) {
                // The nickname dialog: nickname, message.
                connection.sendMessage(((TextInput) content.getItem(0)).getText(), ((TextArea) content.getItem(1)).getText());
            } else if (banning) {
                // The kick or ban dialog: room, user, reason.
                connection.banUser(((TextInput) content.getItem(0)).getText(), ((TextInput) content.getItem(1)).getText(),
                        ((TextInput) content.getItem(2)).getText());
            } else {
                connection.kickUser(((TextInput) content.getItem(0)).getText(), ((TextInput) content.getItem(1)).getText(),
                        ((TextInput) content.getItem(2)).getText());
            }
            // Cleared before goBack, so goBack does not return to the dialog that just closed.
            alertDialog = null;
            goBack();
        } else if (MENU_BACK.equals(command) && onAlert) {
            alertDialog = null;
            goBack();
        } else if ((MENU_KICK.equals(command) || MENU_BAN.equals(command)) && onAlert) {
            // Kick or Ban pressed in the member list dialog opens the reason dialog for the
            // selected name; banning is remembered for that dialog's OK.
            int index = alertDialog.content.selectedIndex;
            if (memberNames != null && index >= 0 && index < memberNames.length) {
                banning = MENU_BAN.equals(command);
                showBanDialog(banning, memberNames[index], tabGroup.getSelectedId());
            }
        } else if (onAlert) {
            // A row picked in the member or ban list waits for the soft keys.
        } else if ("Log out".equals(command)) {
            // Closes the connection and drops the singleton, so getInstance would build a new
            // screen; then a MainMenuScreen is created.
            connection.close();
            instance = null;
            new MainMenuScreen();
        } else if ("Select".equals(command)) {
            // Select re-runs the selected row's text as a command, with the list as source. Menu
            // rows such as "Room" therefore act as commands, and rows holding data reach the FIRE
            // branch at the end.
            String text = selectedLabel(form);
            if (text != null) {
                commandAction(form.list, text);
            }
        } else if (MENU_BACK.equals(command) && entry != null) {
            // Back steps one level. The write form returns to its detail form. A photo detail or
            // write form returns to the photo list, and a blog detail or write form to the blog
            // list. Otherwise the tab returns to its start form and menu.
            if (form == entry.writeForm && entry.detailForm != null) {
                setCurrentForm(entry.detailForm);
                showCommentMenu();
            } else if ((form == entry.writeForm || form == entry.detailForm) && photoDetail && entry.photoForm != null) {
                entry.detailForm = null;
                setCurrentForm(entry.photoForm);
                showPhotoListMenu();
            } else if ((form == entry.writeForm || form == entry.detailForm) && entry.blogForm != null) {
                entry.detailForm = null;
                setCurrentForm(entry.blogForm);
                showBlogListMenu();
            } else {
                // Back to the tab's own list; the blog and photo forms are dropped.
                entry.blogForm = null;
                entry.photoForm = null;
                entry.detailForm = null;
                entry.writeForm = null;
                restoreForm();
            }
            refreshScreen();
        } else if ("Close".equals(command)) {
            // Closes the selected chat tab, leaving the room first when it is one.
            closeChat(tabGroup.getSelectedId());
        } else if ("Send".equals(command) && chat != null) {
            String text = chat.input.getText();
            if (text != null && text.length() > 0) {
                String to = tabGroup.getSelectedId();
                // For a room, the message goes to the conference address; for example, "lobby" is
                // sent to "lobby@conference." plus the domain.
                boolean room = ((Tab) tabGroup.entries.get(tab)).isRoom;
                if (room) {
                    to = to + "@conference." + ChatConnection.domain;
                }
                connection.sendMessage(to, text);
                chat.input.setText("");
                // A room echoes the message back; a private chat shows its own copy.
                if (!room) {
                    // The local copy is drawn with the input's font style, size and colour.
                    Font font = chat.input.inputFont;
                    appendMessage(new User(tabGroup.getSelectedId()), new TextBlock(width - 10, Constants.myName + ": ",
                            16711808, new Object[]{text}, font.getStyle(), font.getSize(), chat.input.textColor));
                }
            }
        } else if ("Delete".equals(command) && chat != null) {
            chat.input.backspace();
        } else if ("Delete".equals(command) && entry != null && (form == entry.blogForm || form == entry.photoForm)) {
            // Deletes the item on the selected row, then asks for the same page again.
            int id = selectedId(entry, form);
            if (id != -1 && form == entry.blogForm) {
                connection.deleteBlog(id);
                connection.requestBlogs(entry.ownerName, entry.page);
            } else if (id != -1) {
                connection.deletePhoto(id);
                connection.requestPhotos(entry.ownerName, entry.page);
            }
        } else if ("Delete".equals(command) && entry != null && form == entry.detailForm) {
            // Delete on the detail view acts on detailId.
            if (photoDetail) {
                connection.deletePhoto(detailId);
                connection.requestPhotos(entry.ownerName, entry.page);
            } else {
                connection.deleteBlog(detailId);
                connection.requestBlogs(entry.ownerName, entry.page);
            }
        } else if ("List User".equals(command)) {
            // Mode 0 shows only Back, 1 adds Kick and 2 adds Ban.
            showMemberList(0);
        } else if (MENU_KICK.equals(command)) {
            showMemberList(1);
        } else if (MENU_BAN.equals(command)) {
            showMemberList(2);
        } else if (MENU_BAN_RELEASE.equals(command)) {
            // Asks the connection for the ban list of the selected room.
            connection.requestBanList(tabGroup.getSelectedId());
        } else if ("Room Topik".equals(command)) {
            connection.requestRoomTopic(tabGroup.getSelectedId());
        } else if ("Room Configuration".equals(command)) {
            connection.requestRoomConfiguration(tabGroup.getSelectedId());
        } else if ("Help".equals(command) || "Help Desk".equals(command)) {
            connection.requestHelp();
        } else if ("Hot Info".equals(command) || "<<>>''".equals(command)) {
            connection.requestEvents();
        } else if ("Room".equals(command)) {
            // The menu changes first, so Select on a room row joins it.
            showRoomMenu();
            connection.requestRoomList();
        } else if ("Dating".equals(command)) {
            showUserMenu();
            connection.requestDatingUsers();
        } else if ("My Blog".equals(command)) {
            connection.requestBlogs(Constants.myName, 1);
        } else if ("My Profile".equals(command)) {
            // profileId records whose profile was asked for, so OK on the dating form saves only
            // the user's own.
            profileId = Constants.myName;
            connection.requestProfile(Constants.myName);
        } else if ("My Photo".equals(command)) {
            connection.requestPhotos(Constants.myName, 1);
        } else if ("Cek Poin".equals(command)) {
            connection.requestPoints();
        } else if ("Sound".equals(command)) {
            // Flips the sound flag and keeps the level.
            AppData.setSound(!AppData.soundOn, AppData.soundLevel);
        } else if ("Status".equals(command)) {
            // Any subtitle other than "away", the unset one included, becomes "away"; "away"
            // becomes "online".
            String status = "away".equals(statusItem.getSubtitle()) ? "online" : "away";
            statusItem.setSubtitle(status);
            connection.setStatus(status);
            refreshScreen();
        } else if (MENU_REFRESH.equals(command)) {
            connection.requestOnlineUsers();
        } else if ("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~".equals(command)) {
            // From the contact menu, the odd label opens the nickname dialog for the selected
            // contact, with an empty nickname if none is selected; from any other menu it opens
            // the create-room form.
            if (source == contactMenu) {
                User user = selectedUser(form);
                showNicknameDialog(user != null ? user.name : "");
            } else {
                showJoinRoom(null, false, false);
            }
        } else if (MENU_JOIN_ROOM.equals(command)) {
            // A selected room fills in and locks the name, and asks for a password only if the
            // room has one. Without a selection the name is typed and a password field is shown.
            Room room = selectedRoom(form);
            if (room != null) {
                showJoinRoom(room.name, true, room.hasPassword);
            } else {
                showJoinRoom(null, true, true);
            }
        } else if (MENU_JOIN.equals(command)) {
            // The password is sent only while its field is in the current form. After the join,
            // the main tab returns to its start form.
            connection.joinRoom(roomNameField.getText(),
                    passwordField != null && currentForm.list.items.contains(passwordField) ? passwordField.getText() : null);
            restoreForm();
            refreshScreen();
        } else if (MENU_OK.equals(command)) {
            // OK on tab 0 without a dialog: the dating form saves the profile if it is the user's
            // own, and the create-room form creates the room. Either way the tab then goes back to
            // its start form.
            if (genderSelector != null && currentForm.list.items.contains(genderSelector)) {
                // The dating profile form; only the user's own profile is saved.
                if (Constants.myName.equals(profileId)) {
                    connection.updateProfile(genderSelector.getSelectedIndex(), ageSelector.getSelectedIndex(),
                            locationSelector.getSelectedIndex(), heightSelector.getSelectedIndex(), weightSelector.getSelectedIndex(),
                            ethnicitySelector.getSelectedIndex(), slider.value, bodySelector.getSelectedIndex(),
                            relationshipField.getSelectedIndex());
                }
            } else if (roomNameField != null && currentForm.list.items.contains(roomNameField)) {
                connection.createRoom(roomNameField.getText());
            }
            restoreForm();
            refreshScreen();
        } else if ("Chat".equals(command)) {
            User user = selectedUser(form);
            if (user != null) {
                // Opens or reuses the tab for the selected user and switches to it, then sets the
                // menu and redraws.
                openChat(user, true);
                tabGroup.selectedIndex = tabGroup.indexOf(user.id);
                tabGroup.dirty = true;
                updateMenu();
                refreshScreen();
            }
        } else if ("Profile".equals(command) || "Photo".equals(command) || "Blog".equals(command)
                || "Add to Contact".equals(command) || "Delete Contact".equals(command) || "Invite".equals(command)) {
            // These act on the user of the selected row; a selection that is not a user does
            // nothing.
            User user = selectedUser(form);
            if (user == null) {
                return;
            }
            if ("Profile".equals(command)) {
                profileId = user.id;
                connection.requestProfile(user.id);
            } else if ("Photo".equals(command)) {
                connection.requestPhotos(user.id, 1);
            } else if ("Blog".equals(command)) {
                connection.requestBlogs(user.id, 1);
            } else if ("Add to Contact".equals(command)) {
                connection.addContact(user.id);
            } else if ("Delete Contact".equals(command)) {
                connection.removeContact(user.id);
            } else {
                connection.inviteUser(user.id);
            }
        } else if (chat != null) {
            // Any other label of a chat menu is a smiley, typed into the message.
            if (source instanceof Menu) {
                // Any chat-menu label that no branch claims is a smiley and is appended to the
                // typed text.
                chat.input.setText((chat.input.getText() == null ? "" : chat.input.getText()) + command);
            }
        } else if (entry == null) {
            // The remaining labels belong to the blog and photo forms of tabs 0 to 2.
        } else if ("Open".equals(command) || "Detail".equals(command)) {
            // Remembers which item was opened, and whether it is a photo, so Rate, Comment, Delete
            // and comment paging refer to it.
            int id = selectedId(entry, form);
            if (id != -1) {
                detailId = id;
                photoDetail = "Detail".equals(command);
                if (photoDetail) {
                    connection.requestPhoto(id);
                } else {
                    connection.requestBlog(id);
                }
            }
        } else if ("Write".equals(command)) {
            // detailId -1 is what postBlog receives for a new blog.
            detailId = -1;
            photoDetail = false;
            entry.detailForm = null;
            showBlogForm(true);
        } else if ("Edit".equals(command)) {
            // Keeps detailId, so Upload passes the viewed item's id to postBlog.
            showBlogForm(true);
        } else if ("Upload".equals(command) && form == entry.writeForm) {
            // Posts the blog, steps back one level through the Back branch, then reloads the
            // current blog page.
            connection.postBlog(detailId, roomNameField.getText(), dateField.getText(), blogContentField.getText());
            commandAction(source, MENU_BACK);
            connection.requestBlogs(entry.ownerName, entry.page);
        } else if ("Upload".equals(command) || "Add Picture".equals(command)) {
            // Upload from the photo list and Add Picture from the write form both open
            // TakePictureScreen.
            Buzzme.setScreen(new TakePictureScreen());
        } else if ("Set on Profile".equals(command)) {
            int id = selectedId(entry, form);
            if (id != -1) {
                connection.setProfilePhoto(id);
            }
        } else if ("Rate".equals(command)) {
            // Rates the item shown in the detail view.
            connection.vote(detailId, photoDetail);
        } else if ("Comment".equals(command) && form == entry.writeForm) {
            // Posts the comment, goes back to the detail view and reloads comment page 1.
            connection.postComment(detailId, photoDetail, blogContentField.getText());
            commandAction(source, MENU_BACK);
            connection.requestComments(detailId, photoDetail, 1);
        } else if ("Comment".equals(command)) {
            showBlogForm(false);
        } else if ("Next Comment".equals(command)) {
            // Next asks for one past the stored page; Previous is ignored on page 1.
            connection.requestComments(detailId, photoDetail, entry.commentPage + 1);
        } else if ("Prev. Comment".equals(command) && entry.commentPage > 1) {
            connection.requestComments(detailId, photoDetail, entry.commentPage - 1);
        } else if ("Del Photo".equals(command)) {
            connection.deleteBlogPhoto(detailId);
        } else if ("Next 10".equals(command)) {
            // Blog pages step by one; Previous 10 does nothing on page 1.
            connection.requestBlogs(entry.ownerName, entry.page + 1);
        } else if ("Previous 10".equals(command) && entry.page > 1) {
            connection.requestBlogs(entry.ownerName, entry.page - 1);
        } else if ("Next".equals(command)) {
            // Photo pages step the same way; Previous does nothing on page 1.
            connection.requestPhotos(entry.ownerName, entry.page + 1);
        } else if ("Previous".equals(command) && entry.page > 1) {
            connection.requestPhotos(entry.ownerName, entry.page - 1);
        } else if (form != null && source == form.list) {
            // FIRE on a row whose label is data.
            if (form == entry.blogForm) {
                // A chosen row with a data label opens the blog or photo, joins the room, or
                // starts a chat with the user, depending on which list the row is in.
                commandAction(source, "Open");
            } else if (form == entry.photoForm) {
                commandAction(source, "Detail");
            } else if (selectedRoom(form) != null) {
                commandAction(source, MENU_JOIN_ROOM);
            } else if (selectedUser(form) != null) {
                commandAction(source, "Chat");
            }
        }
    }

    /**
     * The id of the selected blog or photo row of a list form; row 0 is the total line.
     */
    private int selectedId(DataBuffer entry, Form form) {
        // For example, selecting row 3 (the third item after the header) gives itemIds index 2.
        // The header row, a row past the ids or a missing id list gives -1.
        int index = form.list.selectedIndex - 1;
        if (entry.itemIds == null || index < 0 || index >= entry.itemIds.size) {
            return -1;
        }
        return entry.itemIds.get(index);
    }

    /**
     * The user of the selected row of the contact list or of a user list, else null.
     */
    private User selectedUser(Form form) {
        // Only the contact list and a listForm of users are recognised. For listForm the row label
        // must also equal the member's name, so a room list held in listForm is never read as
        // users.
        int index = form != null ? form.list.selectedIndex : -1;
        String label = form != null ? selectedLabel(form) : null;
        if (form == contactListForm && index > 0 && index <= knownIds.count) {
            // Row 0 is the "Contact List" title; the row label is the user's name.
            User user = new User((String) knownIds.get(index - 1));
            user.name = label;
            return user;
        }
        if (form == listForm && members != null && index >= 0 && index < members.length
                && label != null && label.equals(members[index].name)) {
            return members[index];
        }
        return null;
    }

    /**
     * The room of the selected row of the room list, else null.
     */
    private Room selectedRoom(Form form) {
        // The label check keeps a listForm of users from being read as rooms.
        int index = form != null ? form.list.selectedIndex : -1;
        String label = form != null ? selectedLabel(form) : null;
        if (form == listForm && rooms != null && index >= 0 && index < rooms.length
                && label != null && label.equals(rooms[index].name)) {
            return rooms[index];
        }
        return null;
    }

    public static void staticClinitSuperClone() {
        // Makes the same call as the static initialiser.
        CalraRel.classLoaded("gi");
    }

    public static void staticSuperCleaningRoutine() {
        // Drops the singleton, so getInstance builds a new screen next time.
        instance = null;
    }
}
