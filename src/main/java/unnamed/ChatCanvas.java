package unnamed;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Screen with three fixed tabs (menu, roster, online) followed by one tab per open chat. The chat
 * tab at index i is drawn by contacts.get(i - 3), so tabs and contacts must be added and removed
 * together.
 */
public final class ChatCanvas extends BaseScreen implements CommandListener2 {
    static {
        CalraRel.classLoaded("cm");
    }

    private ItemList contacts;
    public AppState tabs;
    Layout frameStyle;
    private CommandBar textStyle;
    private Menu currentMenu;

    public Menu mainMenu;
    private Menu roomMenu;
    private Menu contactMenu;
    private Menu listMenu;
    private Menu ownerMenu;
    private Menu adminMenu;
    private Form contactPane;
    private Form totalPane;
    private Form rosterPane;
    Form onlinePane;
    Form mainPane;
    private Form menuPane;
    private Form searchMenu;
    private Form helpMenu;
    Panel leftPanel;
    Panel rightPanel;

    TextBox2 nameBox;
    TextBox2 searchBox;
    DateField dateField;
    ChoiceGroup roomChoice;
    private ChoiceGroup genderChoice;
    ChoiceGroup sortChoice;
    ChoiceGroup locationChoice;
    ChoiceGroup statusChoice;
    ChoiceGroup languageChoice;
    ChoiceGroup filterChoice;
    ChoiceGroup themeChoice;
    private ChoiceGroup timeChoice;
    private ChoiceGroup countryChoice;
    private RatingSlider ratingSlider;

    private boolean loaded;
    static ChatCanvas instance;
    private User[] users;
    private String[] names;
    Hashtable pendingMessages = new Hashtable();
    Slider slider;
    public Session session = new Session();
    private ListRow statusItem;
    public ImageHeader[] headers = new ImageHeader[]{
        new ImageHeader(this), new ImageHeader(this), new ImageHeader(this)};
    private int contentHeight = 0;
    private String loadingText;
    private Image roomImage;
    private Image roomPasswordImage;
    private Image roomMemberImage;
    private int dotCounter;
    private Image maleOfflineImage;
    private Image femaleOfflineImage;
    Image maleOnlineImage;
    Image femaleOnlineImage;
    private ItemList chatIds;
    /**
     * Parallel to chatIds: slot i holds the gender argument last passed to onMessage for
     * chatIds[i], and chatScrollOffsets holds the status argument.
     */
    private IntArray chatScrollPositions;
    private IntArray chatScrollOffsets;
    private AlertScreen alertScreen;
    Form chatPane;
    private Form searchPane;
    private Room[] rooms;
    ItemList mediaList;
    public int pageIndex;

    public static ChatCanvas getInstance() {
        if (instance == null) {
            instance = new ChatCanvas();
        }
        return instance;
    }

    public ChatCanvas() {
        new ItemList();
        new ItemList();
        this.loadingText = "Loading";
        this.dotCounter = 0;
        this.chatIds = new ItemList();
        this.chatScrollPositions = new IntArray(10, 50);
        this.chatScrollOffsets = new IntArray(10, 50);
        // The last constructed instance replaces any earlier one as the shared instance.
        instance = this;
        this.tabs = new AppState(this.width);
        this.tabs.setListener(this);
        try {
            // The three fixed tabs must be added first, so that chat tabs start at index 3.
            this.tabs.addTab(new User("<<>>''"), CalraRel.createImage("/menu.png", "cm"), false);
            this.tabs.addTab(new User("<<>>''"), CalraRel.createImage("/contacts.png", "cm"), false);
            this.tabs.addTab(new User("<<>>''"), CalraRel.createImage("/randomonline.png", "cm"), false);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        try {
            this.maleOfflineImage = CalraRel.createImage("/maleoffline.png", "cm");
            this.femaleOfflineImage = CalraRel.createImage("/femaleoffline.png", "cm");
            this.maleOnlineImage = CalraRel.createImage("/maleonline.png", "cm");
            this.femaleOnlineImage = CalraRel.createImage("/femaleonline.png", "cm");
            this.roomImage = CalraRel.createImage("/room.png", "cm");
            this.roomPasswordImage = CalraRel.createImage("/roomPassword.png", "cm");
            this.roomMemberImage = CalraRel.createImage("/roomMember.png", "cm");
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        this.contacts = new ItemList();
        this.mainMenu = this.createMenu();
        this.mainMenu.setLeftLabel("Log out");
        this.mainMenu.setRightLabel("Select");
        this.currentMenu = this.mainMenu;
        this.roomMenu = this.createMenu();
        this.buildRoomMenu();
        this.contactMenu = this.createMenu();
        this.buildContactMenu();
        this.listMenu = this.createChatMenu();
        this.listMenu.setItem("Close", (AnimatedSprite) null);
        this.ownerMenu = this.createChatMenu();
        this.ownerMenu.setItem("List User", (AnimatedSprite) null);
        this.ownerMenu.setItem("Close", (AnimatedSprite) null);
        this.adminMenu = this.createChatMenu();
        this.adminMenu.setItem("List User", (AnimatedSprite) null);
        this.adminMenu.setItem("Room Topik", (AnimatedSprite) null);
        this.adminMenu.setItem("Room Configuration", (AnimatedSprite) null);
        this.adminMenu.setItem("Kick", (AnimatedSprite) null);
        this.adminMenu.setItem("Ban", (AnimatedSprite) null);
        this.adminMenu.setItem("Ban Release", (AnimatedSprite) null);
        this.adminMenu.setItem("Help", (AnimatedSprite) null);
        this.adminMenu.setItem("Close", (AnimatedSprite) null);
        // Measured against mainMenu, which is current at this point. Every chat pane later uses
        // this height.
        this.contentHeight = this.height - this.tabs.getHeight() - this.currentMenu.getHeight();
        this.menuPane = this.createForm((String) null, true, false);
        // Sized from menuPane, so it must come after that form is created.
        this.frameStyle = new Layout(this.menuPane.getWidth() - 10, 0, 5, 5);
        this.frameStyle.setColors(14916095, 14916095, 15314431);
        this.textStyle = new CommandBar(16777215, 9186992, 16711680);

        try {
            this.menuPane.list.add(new ListRow("Hot Info", (String) null, 
                                            CalraRel.createImage("/xlbuzzhot.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new ListRow("Help Desk", (String) null, 
                                            CalraRel.createImage("/buzzhelp.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new ListRow("Room", (String) null, 
                                            CalraRel.createImage("/room.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new ListRow("Dating", (String) null, 
                                            CalraRel.createImage("/dating.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new ListRow("My Blog", (String) null, 
                                            CalraRel.createImage("/blog.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new ListRow("My Profile", null, 
                                            CalraRel.createImage("/profile.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new ListRow("My Photo", (String) null, 
                                            CalraRel.createImage("/photo.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new ListRow("Cek Poin", (String) null, 
                                            CalraRel.createImage("/cekpoint.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new ListRow("Sound", (String) null, 
                                            CalraRel.createImage("/soundsetting.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            // Kept in a field so the Status row can be reached after construction.
            this.statusItem = new ListRow("Status", (String) null, 
                                          CalraRel.createImage("/status.png", "cm"), 
                                          this.frameStyle, this.textStyle, 
                                          this.menuPane.getWidth() - 20);
            this.menuPane.list.add(this.statusItem);
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        this.rosterPane = this.createForm((String) null, true, false);
        // These are aliases, not copies. Tab 1 draws the roster, tab 2 the online pane and tab 0
        // the menu pane.
        this.contactPane = this.rosterPane;
        this.rosterPane.list.add(new ListRow("Contact List", (String) null, 
                                          (Image) null, this.frameStyle, this.textStyle, 
                                          this.width - 20));
        this.onlinePane = this.createForm((String) null, true, false);
        this.totalPane = this.onlinePane;
        this.mainPane = this.menuPane;
        // Set last. Until then tick only animates the loading text, paint shows the loading screen
        // and keys are ignored.
        this.loaded = true;
    }

    private Menu createChatMenu() {
        Menu menu;
        (menu = this.createMenu()).setLeftLabel("Delete");
        menu.setItem("Send", (AnimatedSprite) null);
        menu.setItem("Smiley", (AnimatedSprite) null);
        menu.setItem("Color", (AnimatedSprite) null);
        menu.setItem("Font", (AnimatedSprite) null);
        menu.setItem("Smiley", new MenuCommand(this.width - 20));
        menu.setItem("Color", new ColorCommand(this.width - 20));
        menu.setItem("Font", new FontPicker(this.width - 20));
        return menu;
    }

    private Menu createMenu() {
        Menu menu;
        (menu = new Menu(this.width)).setPosition(0, this.height - menu.getHeight());

        menu.setScreen((BaseScreen) this);
        menu.setListener((CommandListener2) this);

        return menu;
    }

    /**
     * Returns true when the screen needs repainting.
     */
    public final boolean tick() {
        boolean result = false;

        if (!this.loaded) {
            // Adds a dot every third tick. At 10 characters the text resets to "Loading" (7), so
            // it cycles through 7, 8 and 9 characters.
            this.dotCounter = (this.dotCounter + 1) % 3;

            if (this.dotCounter == 0) {
                this.loadingText = new StringBuffer().append(this.loadingText).append(".").toString();

                if (this.loadingText.length() == 10) {
                    this.loadingText = "Loading";
                }
                result = true;
            }
        } else {
            // A non-short-circuit | makes both tabs and menu tick every time.
            result = this.tabs.tick() | this.currentMenu.tick();

            // Panes are frozen while a menu is open.
            if (!this.currentMenu.opened) {
                // tabs 0-2 are fixed panes; chat tabs start at index 3
                switch (this.tabs.selectedIndex) {
                    case 0:
                        result |= this.mainPane.tick();
                        break;

                    case 1:
                        result |= this.contactPane.tick();
                        break;

                    case 2:
                        result |= this.totalPane.tick();
                        break;

                    default:
                        result |= ((ChatPane) this.contacts.get(this.tabs.selectedIndex - 3)).tick();
                }
            }
        }

        return result;
    }

    @Override
    protected final void refreshTab() {
        super.refreshTab();
        // Forces both the tab bar and the visible chat messages to redraw on the next paint.
        this.tabs.dirty = true;

        if (this.tabs.selectedIndex > 2) {
            ((FormContent) ((ChatPane) this.contacts.get(this.tabs.selectedIndex - 3)).messages).dirty = true;
        }

        this.refreshView();
    }

    public final void paintContent(Graphics graphics) {
        if (!this.loaded) {
            graphics.fillRect(0, 0, this.width, this.height);
            graphics.drawString(this.loadingText, 20, this.height / 2 - 20, 0);
        } else {
            // The tab bar is redrawn only when flagged dirty.
            if (this.tabs.dirty) {
                this.tabs.paint(graphics);
            }

            switch (this.tabs.selectedIndex) {
                case 0:
                    this.mainPane.paint(graphics);
                    break;

                case 1:
                    this.contactPane.paint(graphics);
                    break;

                case 2:
                    this.totalPane.paint(graphics);
                    break;

                default:
                    ((ChatPane) this.contacts.get(this.tabs.selectedIndex - 3)).paint(graphics);
            }

            // Painted last so an open menu covers the pane.
            this.currentMenu.paint(graphics);
        }
    }

    /**
     * Updates or adds this user's roster row. A gender or status of -1 means "keep the stored
     * value"; on the first call for an id the values are stored as given, even if -1. Any
     * exception is printed and swallowed.
     */
    public final void onMessage(User user, String text, int gender, int status) {
        Image image = null;

        PrintStream out = CalraRel.out;
        StringBuffer buffer = new StringBuffer().append(user.toString()).append(" ");
        out.println(buffer.append(user.id).toString());

        if (!this.chatIds.contains(user.id)) {
            this.chatIds.add(user.id);
            this.chatScrollPositions.add(gender);
            this.chatScrollOffsets.add(status);
            this.rosterPane.list.add(new ListRow(user.name, text, (Image) null, this.frameStyle, this.textStyle, this.rosterPane.list.getWidth() - 20));
        } else {
            try {
                int index = this.chatIds.indexOf(user.id);

                if (gender == -1) {
                    gender = this.chatScrollPositions.get(index);
                    // row 0 of the roster is the "Contact List" header
                    text = ((ListRow) this.rosterPane.list.get(index + 1)).getStatus();
                } else {
                    this.chatScrollPositions.set(index, gender);
                }

                if (status == -1) {
                    status = this.chatScrollOffsets.get(index);
                } else {
                    this.chatScrollOffsets.set(index, status);
                }

                // Status picks the male or female image set, and gender 1 picks the online
                // variant. Any other status leaves the row without an image.
                if (status == 0) {
                    image = gender == 1 ? this.maleOnlineImage : this.maleOfflineImage;
                } else if (status == 1) {
                    image = gender == 1 ? this.femaleOnlineImage : this.femaleOfflineImage;
                }

                // Roster row 0 is the header, so chat index i is row i + 1.
                this.rosterPane.list.set(index + 1, new ListRow(user.name, text, image, this.frameStyle, this.textStyle, this.rosterPane.list.getWidth() - 20));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Refreshes only when the roster is the visible tab.
        if (this.tabs.selectedIndex == 1) {
            this.refreshView();
        }
    }

    /**
     * A pane is created only when addTab adds a new tab, so an existing chat keeps its pane. The
     * pane sits below the tab bar and is contentHeight tall.
     */
    public final void openChat(User user, boolean select) {
        if (this.tabs.addTab(user, null, false)) {
            ChatPane pane;
            (pane = new ChatPane(this.width, this.contentHeight)).setListener(this);
            pane.setPosition(0, this.tabs.getHeight());
            this.contacts.add(pane);

            // Only one-to-one chats query the peer's details.
            if (!user.isConference) {
                AppConfig config;
                (config = AppConfig.getInstance()).queryUser(user.id);
            }
        }
    }

    public final void setTotalOnline(String total) {
        // The online pane holds this single non-selectable row, replaced on each call.
        this.onlinePane.list.clear();
        ListRow row;
        (row = new ListRow(new StringBuffer()
                .append("Total online: ").append(total).toString(), (String) null, null, this.frameStyle, this.textStyle, this.width - 20)).nonSelectable = true;

        this.onlinePane.list.add(row);
    }

    /**
     * Opens a tab for the sender without selecting it. If the tab is not visible it is flagged
     * unread and nothing is repainted.
     */
    public final void showChatView(User user, TextBlock block) {
        AppState state;
        int index;

        if ((index = this.tabs.indexOf(user.id)) == -1) {
            this.openChat(user, false);
            index = this.tabs.indexOf(user.id);
        }

        if (index != (state = this.tabs).selectedIndex) {
            ((TabEntry) state.entries.get(index)).unread = true;
            state.dirty = true;
            state.onHighlight();
        }

        ChatPane pane = (ChatPane) this.contacts.get(index - 3);

        // The trim happens before the add, so a pane ends up holding 21 blocks. For example, 25
        // blocks are trimmed to 20, then the new block makes 21.
        if (pane.messages.size() > 20) {
            pane.messages.trimTo(20);
        }
        pane.messages.add(block);
        ((ChatPane) this.contacts.get(index - 3)).messages.scrollToEnd();
        ((FormContent) ((ChatPane) this.contacts.get(index - 3)).messages).dirty = true;

        if (index == this.tabs.selectedIndex) {
            this.refreshView();
        }
    }

    /**
     * Does nothing if the id has no tab. Every step below relies on index >= 3.
     */
    public final void closeChat(String id) {
        int index;

        if ((index = this.tabs.indexOf(id)) == -1) {
            return;
        }

        AppState state;

        if (((TabEntry) this.tabs.entries.get(index)).isRoom) {
            // Leaving a room sends an XMPP presence of type unavailable to <selected tab
            // id>@conference.<conferenceHost>.
            PresencePacket packet = new PresencePacket();
            String to = new StringBuffer().append(this.tabs.getSelectedId()).append("@conference.").append(AppConfig.conferenceHost).toString();
            packet.setAttribute("to", to);
            packet.setAttribute("type", "unavailable");
            AppConfig.getInstance().send(packet);
        }

        this.session.conversations.remove(id);
        // The pane is removed at the same index as the tab entry, which keeps the index - 3
        // mapping.
        this.contacts.remove(index - 3);
        // The selection always moves one tab to the left after a close.
        --(state = this.tabs).selectedIndex;

        // This reads the entry before it is removed, so it must stay ahead of the removal below.
        if (new User(((TabEntry) state.entries.get(index)).id).isConference) {
            new PresencePacket();
        }

        state.entries.remove(index);
        state.dirty = true;
        state.onTabRemoved();
        // Must run after the entry is removed, so the menu matches the tab that is now selected.
        this.updateMenu();
        this.refreshView();
    }

    public final void handleKey(int keyCode, int action) {
        if (!this.loaded) {
            return;
        }

        if (!this.currentMenu.opened) {
            // While the main pane captures keys it also receives the keys that would otherwise
            // switch tabs.
            if (this.tabs.selectedIndex == 0 && ((Form) this.mainPane).captureKeys) {
                this.mainPane.handleKey(keyCode, action);
            } else if ((action != 2 || keyCode >= 0) && (action != 5 || keyCode >= 0)) {
                switch (this.tabs.selectedIndex) {
                    case 0:
                        this.mainPane.handleKey(keyCode, action);
                        break;

                    case 1:
                        this.contactPane.handleKey(keyCode, action);
                        break;

                    case 2:
                        this.totalPane.handleKey(keyCode, action);
                        break;

                    default:
                        ((ChatPane) this.contacts.get(this.tabs.selectedIndex - 3)).handleKey(keyCode, action);
                }
            } else {
                // left/right with a negative key code switches tabs
                this.tabs.handleKey(keyCode, action);
                this.updateMenu();
            }
        }

        // The menu sees every key, even when it is closed, so that a key can open it.
        this.currentMenu.handleKey(keyCode, action);

        // After the menu closes, the chat messages are marked dirty so the area the menu covered
        // is redrawn.
        if (!this.currentMenu.opened && this.tabs.selectedIndex > 2) {
            ((FormContent) ((ChatPane) this.contacts.get(this.tabs.selectedIndex - 3)).messages).dirty = true;
        }
    }

    private void updateMenu() {
        AppState state;

        // Tab 1 uses roomMenu and tab 2 uses contactMenu. On chat tabs, room moderators get
        // adminMenu, other room members get ownerMenu, and one-to-one chats get listMenu.
        switch ((state = this.tabs).selectedIndex) {
            case 0:
                this.currentMenu = this.mainMenu;
                return;

            case 1:
                this.currentMenu = this.roomMenu;
                return;

            case 2:
                this.currentMenu = this.contactMenu;
                return;

            default:
                if (((TabEntry) state.entries.get(state.selectedIndex)).isRoom) {
                    if (((TabEntry) state.entries.get(state.selectedIndex)).isModerator) {
                        this.currentMenu = this.adminMenu;
                    } else {
                        this.currentMenu = this.ownerMenu;
                    }
                } else {
                    this.currentMenu = this.listMenu;
                }

                ((FormContent) ((ChatPane) this.contacts.get(this.tabs.selectedIndex - 3)).messages).dirty = true;
        }
    }
}
