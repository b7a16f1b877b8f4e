package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class gi extends Widget implements MenuListener {

    // Chat pages, one for each tab after the three fixed tabs
    private ObjectList pages;
    // Tab bar
    public TabBar tabGroup;
    // Highlight used by the list items
    RoundedPanel highlight;
    // Text style used by the list items
    private OutlinedText textStyle;

    // Menu currently shown
    private MenuBar roomMenu;
    // Menu for the main tab
    public MenuBar mainMenu;
    // Menu for the contact list tab
    private MenuBar contactMenu;
    // Menu for the online users tab
    private MenuBar friendMenu;
    // Menu for a private chat
    private MenuBar chatMenu;
    // Menu for a room chat
    private MenuBar memberMenu;
    // Menu for a room chat owned by the user
    private MenuBar roomAdminMenu;

    // Form shown on the contact list tab
    private ListForm contactsForm;
    // Form shown on the online users tab
    private ListForm totalOnlineRef;
    // Contact list form
    private ListForm contactListForm;
    // Online users form
    ListForm totalOnlineForm;
    // Form shown on the main tab
    ListForm currentForm;
    // Main menu form (Hot Info, Dating, Profile, etc.)
    private ListForm infoForm;
    private ListForm infoForm1;
    private ListForm detailForm;

    StanzaListener stanzaHandler;
    StanzaListener presenceHandler;
    StanzaHandler iqHandler;
    StanzaHandler messageHandler;
    Notifier unusedNotifier;

    StatusBar buttonBar;
    private StatusBar statusBar;
    StatusBar conferenceBar;
    StatusBar footerBar;
    StatusBar searchBar;
    StatusBar sideBar;
    StatusBar titleBar;
    StatusBar headerBar;
    private StatusBar hintBar;
    private StatusBar infoBar;

    private ContactRequest pendingRequest;
    // Set once the constructor has built the screen
    private boolean ready;
    // Singleton instance reference
    static gi instance;

    private Contact[] members;
    private String[] memberNames;
    Hashtable sessions;
    Cache cache;

    // Rooms data store
    public RoomStore roomStore;
    public DataBuffer[] tabs;
    // Status item shown in the main menu form
    private TwoLineItem statusItem;
    // Height left for a chat page between the tab bar and the menu
    private int ch;

    // Loading animation text
    private String loadingText;
    // Icon for a room
    private Image defaultIcon;
    // Icon for a room with a password
    private Image topicIcon;
    // Icon for a members-only room
    private Image ownerIcon;
    // Loading tick counter
    private int loadingTick;
    // Image icon for male offline
    private Image maleOfflineIcon;
    // Image icon for female offline
    private Image femaleOfflineIcon;
    // Image icon for male online
    Image onlineIcon;
    // Image icon for female online
    Image offlineIcon;
    // Ids of the contacts in the contact list, in list order
    private ObjectList knownIds;
    // Online state of each contact, parallel to knownIds
    private IntList unreadCounts;
    // Gender of each contact, parallel to knownIds
    private IntList statusCounts;

    private AlertDialog alertDialog;

    ListForm editForm;
    private ListForm searchForm;

    private RoomEntry[] joinedRooms;

    ObjectList pendingAlerts;

    public int viewState;

    static {
        CalraRel.classLoaded("gi");
    }

    public static gi getInstance() {
        if (instance == null) {
            instance = new gi();
        }
        return instance;
    }

    /**
     * Builds the whole screen; until ready is set at the end, update, paint and handleKey only
     * show or animate the loading text.
     */
    public gi() {
        new ObjectList();
        sessions = new Hashtable();
        new ObjectList();
        roomStore = new RoomStore();
        tabs = new DataBuffer[] {
            new DataBuffer(this), new DataBuffer(this), new DataBuffer(this)
        };
        ch = 0;
        loadingText = "Loading";
        loadingTick = 0;
        knownIds = new ObjectList();
        unreadCounts = new IntList(10, 50);
        statusCounts = new IntList(10, 50);
        // Any new instance replaces the one getInstance returns.
        instance = this;

        tabGroup = new TabBar(width);
        tabGroup.setListener(this);
        // Tabs 0 to 2 are fixed; every later tab has its chat page at pages index tab index minus
        // 3.
        try {
            tabGroup.addTab(new Contact("<<>>''"), CalraRel.createImage("/menu.png", "gi"), false);
            tabGroup.addTab(new Contact("<<>>''"), CalraRel.createImage("/contacts.png", "gi"), false);
            tabGroup.addTab(new Contact("<<>>''"), CalraRel.createImage("/randomonline.png", "gi"), false);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If an image fails to load, the remaining icons in this block stay null.
        try {
            maleOfflineIcon = CalraRel.createImage("/maleoffline.png", "gi");
            femaleOfflineIcon = CalraRel.createImage("/femaleoffline.png", "gi");
            onlineIcon = CalraRel.createImage("/maleonline.png", "gi");
            offlineIcon = CalraRel.createImage("/femaleonline.png", "gi");
            defaultIcon = CalraRel.createImage("/room.png", "gi");
            topicIcon = CalraRel.createImage("/roomPassword.png", "gi");
            ownerIcon = CalraRel.createImage("/roomMember.png", "gi");
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        pages = new ObjectList();

        // roomMenu must be set before ch is computed, since ch uses its height.
        mainMenu = createMenu();
        mainMenu.setLeftLabel("Log out");
        mainMenu.setRightLabel("Select");
        roomMenu = mainMenu;

        contactMenu = createMenu();
        showContactMenu();
        friendMenu = createMenu();
        showFriendMenu();

        chatMenu = createChatMenu();
        chatMenu.addItem("Close", (PopupPanel) null);

        memberMenu = createChatMenu();
        memberMenu.addItem("List User", (PopupPanel) null);
        memberMenu.addItem("Close", (PopupPanel) null);

        roomAdminMenu = createChatMenu();
        roomAdminMenu.addItem("List User", (PopupPanel) null);
        roomAdminMenu.addItem("Room Topik", (PopupPanel) null);
        roomAdminMenu.addItem("Room Configuration", (PopupPanel) null);
        roomAdminMenu.addItem("Kick", (PopupPanel) null);
        roomAdminMenu.addItem("Ban", (PopupPanel) null);
        roomAdminMenu.addItem("Ban Release", (PopupPanel) null);
        roomAdminMenu.addItem("Help", (PopupPanel) null);
        roomAdminMenu.addItem("Close", (PopupPanel) null);

        // Calculate how much space is available for chat pages
        ch = height - tabGroup.getHeight() - roomMenu.getHeight();

        infoForm = createForm(null, true, false);

        highlight = new RoundedPanel(infoForm.getWidth() - 10, 0, 5, 5);
        highlight.setColors(0xE399FF, 0xE399FF, 0xE9ADFF);
        textStyle = new OutlinedText(0xFFFFFF, 0x8C2EB0, 0xFF0000);
        try {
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
            statusItem = new TwoLineItem("Status",
                    null, CalraRel.createImage("/status.png", "gi"),
                    highlight, textStyle, infoForm.getWidth() - 20);
            infoForm.list.add(statusItem);
        } catch (IOException e3) {
            e3.printStackTrace();
        }

        // The title item stays at position 0, so contact i sits at list position i + 1.
        contactListForm = this.createForm(null, true, false);
        contactsForm = contactListForm;

        contactListForm.list.add(new TwoLineItem("Contact List",
                null, null, highlight, textStyle, width - 20));
        totalOnlineForm = this.createForm(null, true, false);
        totalOnlineRef = totalOnlineForm;

        currentForm = infoForm;
        // Set last so the loading screen covers every step above.
        ready = true;
    }

    // Menu for a chat page, with the smiley, color and font pickers
    private MenuBar createChatMenu() {
        final MenuBar menu = createMenu();
        menu.setLeftLabel("Delete");
        menu.addItem("Send", (PopupPanel) null);
        menu.addItem("Smiley", (PopupPanel) null);
        menu.addItem("Color", (PopupPanel) null);
        menu.addItem("Font", (PopupPanel) null);
        menu.addItem("Smiley", new SmileyPanel(width - 20));
        menu.addItem("Color", new ColorPanel(width - 20));
        menu.addItem("Font", new FontPanel(width - 20));
        return menu;
    }

    /**
     * Anchors the menu to the bottom edge and routes its events back to this widget.
     */
    private MenuBar createMenu() {
        final MenuBar menu = new MenuBar(width);
        menu.setPosition(0, height - menu.getHeight());
        menu.setParent((Widget) this);
        menu.setListener((MenuListener) this);

        return menu;
    }

    public boolean update() {
        boolean update = false;
        if (!ready) {
            // Adds a dot every third call. "Loading" has 7 characters, so the third dot reaches 10
            // and resets it: "Loading.", "Loading..", then "Loading" again.
            loadingTick = (loadingTick + 1) % 3;
            if (loadingTick == 0) {
                loadingText += ".";
                if (loadingText.length() == 10) {
                    loadingText = "Loading";
                }
                update = true;
            }
        } else {
            // Uses | rather than || so both the tab bar and the menu update on every call.
            update = tabGroup.update() | roomMenu.update();
            // While the menu is open, the page under it is not updated.
            if (!roomMenu.open) {
                switch (tabGroup.selectedIndex) {
                    case 0:
                        update |= currentForm.update();
                        break;
                    case 1:
                        update |= contactsForm.update();
                        break;
                    case 2:
                        update |= totalOnlineRef.update();
                        break;
                    default:
                        update |= ((ChatPage) pages.elementAt(tabGroup.selectedIndex - 3))
                                .update();
                        break;
                }
            }
        }
        return update;
    }

    protected void onShow() {
        super.onShow();
        // Marks the tab bar and visible chat messages dirty so they are redrawn after the screen
        // was hidden.
        tabGroup.dirty = true;

        if (tabGroup.selectedIndex > 2) {
            ((MessageView) ((ChatPage) pages.elementAt(tabGroup.selectedIndex
                    - 3)).messages).dirty = true;
        }
        repaint();
    }

    public void paint(final Graphics graphics) {
        if (!ready) {
            graphics.fillRect(0, 0, width, height);
            graphics.drawString(loadingText, 20, height / 2 - 20, 0);
            return;
        }
        // The tab bar is only redrawn when marked dirty.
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
                totalOnlineRef.paint(graphics);
                break;
            default:
                ((ChatPage) pages.elementAt(tabGroup.selectedIndex - 3))
                        .paint(graphics);
        }
        // Painted last so the menu overlays the page.
        roomMenu.paint(graphics);
    }

    // Adds a contact to the contact list, or updates it; -1 keeps the stored value
    public void updateContact(final Contact contact, String subtitle, int onlineFlag, int gender) {
        // New contacts get no icon; one is only picked on a later update. Gender 0 or 1 picks an
        // icon and other values leave it null. An onlineFlag of 1 selects the online variant.
        Image image = null;
        CalraRel.out.println(contact.toString() + " " + contact.id);
        // knownIds, unreadCounts, statusCounts and the list items stay parallel, so a contact is
        // appended to all four together.
        if (!knownIds.contains(contact.id)) {
            knownIds.addElement(contact.id);
            unreadCounts.add(onlineFlag);
            statusCounts.add(gender);
            contactListForm.list.add(new TwoLineItem(contact.name, subtitle,
                    null, highlight, textStyle,
                    contactListForm.list.getWidth() - 20));
        } else {
            try {
                final int index = knownIds.indexOf(contact.id);
                // The list starts with its title item
                final int itemIndex = index + 1;
                // With -1, the stored flag and the current subtitle are both kept, ignoring the
                // passed subtitle.
                if (onlineFlag == -1) {
                    onlineFlag = unreadCounts.get(index);
                    subtitle = ((TwoLineItem) contactListForm.list.get(itemIndex)).getSubtitle();
                } else {
                    unreadCounts.set(index, onlineFlag);
                }
                if (gender == -1) {
                    gender = statusCounts.get(index);
                } else {
                    statusCounts.set(index, gender);
                }
                if (gender == 0) {
                    image = (onlineFlag == 1) ? onlineIcon : maleOfflineIcon;
                } else if (gender == 1) {
                    image = ((onlineFlag == 1) ? offlineIcon : femaleOfflineIcon);
                }
                contactListForm.list.set(itemIndex,
                        new TwoLineItem(contact.name, subtitle, image, highlight,
                                textStyle,
                                contactListForm.list.getWidth() - 20));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Repaints only when the contact list tab is visible.
        if (tabGroup.selectedIndex == 1) {
            repaint();
        }
    }

    public void openChat(final Contact contact, final boolean b) {
        // A page is only created when addTab adds a new tab, keeping pages in the same order as
        // tabs 3 and up.
        if (tabGroup.addTab(contact, null, false)) {
            final ChatPage page = new ChatPage(this.width, ch);
            page.setListener(this);
            page.setPosition(0, this.tabGroup.getHeight());
            this.pages.addElement(page);
            // Room chats skip opening a session with the chat client.
            if (!contact.isRoom) {
                ChatClient.getInstance().openChat(contact.id);
            }
        }
    }

    public void setTotalOnline(final String textData) {
        totalOnlineForm.list.clear();
        final TwoLineItem data = new TwoLineItem("Total online: "
                + textData, null,
                null,
                highlight, textStyle,
                width - 20);
        data.readOnly = true;
        totalOnlineForm.list.add(data);
    }

    public void appendMessage(final Contact contact, final ChatMessage data) {
        int index;
        // Unknown senders get a tab opened first, so the index is looked up again afterwards.
        if ((index = tabGroup.indexOf(contact.id)) == -1) {
            openChat(contact, false);
            index = tabGroup.indexOf(contact.id);
        }
        // A message for a hidden tab highlights that tab instead of repainting the page.
        if (index != tabGroup.selectedIndex) {
            ((Tab) tabGroup.tabList.elementAt(index)).highlighted = true;
            tabGroup.dirty = true;
            tabGroup.refresh();
        }
        // Assumes the contact's tab is a chat tab, index 3 or more.
        final ChatPage tab = (ChatPage) pages.elementAt(index - 3);
        // Trimmed to 20 before adding, so a page holds at most 21 messages; with 25 it is cut to
        // 20, then becomes 21.
        if (tab.messages.size() > 20) {
            tab.messages.truncate(20);
        }
        tab.messages.add(data);
        ((ChatPage) pages.elementAt(index - 3)).messages.scrollToEnd();
        ((MessageView) ((ChatPage) pages.elementAt(index - 3)).messages).dirty = true;

        // Only the visible page needs a repaint.
        if (index == tabGroup.selectedIndex) {
            repaint();
        }
    }

    public void closeChat(final String s) {
        int index;
        // Closing an id with no tab does nothing.
        if ((index = tabGroup.indexOf(s)) == -1) {
            return;
        }
        if (((Tab) tabGroup.tabList.elementAt(index)).isConference) {
            // Leave the room
            final PresenceStanza presenceStanza = new PresenceStanza();
            // Sends unavailable presence to the room address to leave it.
            presenceStanza.setAttribute("to",
                    tabGroup.getSelectedName() + "@conference." + ChatClient.domain);
            presenceStanza.setAttribute("type", "unavailable");
            ChatClient.getInstance().send(presenceStanza);
        }
        roomStore.rooms.remove(s);
        // The page goes before the tab, and the tab is read for its id before it is removed, so
        // both lists stay aligned.
        pages.removeElementAt(index - 3);
        // Moves the selection back one tab so it still points at an existing tab.
        tabGroup.selectedIndex--;
        if (new Contact(((Tab) tabGroup.tabList.elementAt(index)).id).isRoom) {
            new PresenceStanza();
        }
        tabGroup.tabList.removeElementAt(index);
        tabGroup.dirty = true;
        tabGroup.layout();
        // Swaps the menu to match the tab now selected.
        updateMenu();
        repaint();
    }

    public void handleKey(final int n, final int n2) {
        if (!ready) {
            return;
        }
        if (!roomMenu.open) {
            // A form that captures keys on the main tab gets every key, so these keys cannot
            // switch tabs there.
            if (tabGroup.selectedIndex == 0 && currentForm.captureKeys) {
                currentForm.handleKey(n, n2);
            } else if (n2 == 2 && n < 0 || n2 == 5 && n < 0) {
                tabGroup.handleKey(n, n2);
                updateMenu();
            } else {
                switch (tabGroup.selectedIndex) {
                    case 0:
                        currentForm.handleKey(n, n2);
                        break;
                    case 1:
                        contactsForm.handleKey(n, n2);
                        break;
                    case 2:
                        totalOnlineRef.handleKey(n, n2);
                        break;
                    default:
                        ((ChatPage) pages.elementAt(tabGroup.selectedIndex - 3))
                                .handleKey(n, n2);
                        break;
                }
            }
        }
        // The menu sees every key, open or not, after the page has handled it.
        roomMenu.handleKey(n, n2);
        // Redraws the chat messages once the menu is closed, since an open menu may have covered
        // them.
        if (!roomMenu.open && tabGroup.selectedIndex > 2) {
            ((MessageView) ((ChatPage) pages.elementAt(tabGroup.selectedIndex
                    - 3)).messages).dirty = true;
        }
    }

    // Updates the command menu based on the current tab
    private void updateMenu() {
        switch (tabGroup.selectedIndex) {
            case 0:
                roomMenu = mainMenu;
                return;
            case 1:
                roomMenu = contactMenu;
                return;
            case 2:
                roomMenu = friendMenu;
                return;
            default:
                // Private chats get chatMenu; rooms get roomAdminMenu when the user owns the room,
                // otherwise memberMenu.
                if (!((Tab) tabGroup.tabList.elementAt(tabGroup.selectedIndex)).isConference) {
                    roomMenu = chatMenu;
                } else {
                    if (((Tab) tabGroup.tabList.elementAt(tabGroup.selectedIndex)).isOwner) {
                        roomMenu = roomAdminMenu;
                    } else {
                        roomMenu = memberMenu;
                    }
                }
                ((MessageView) ((ChatPage) pages.elementAt(tabGroup.selectedIndex - 3)).messages).dirty = true;
        }
    }

}
