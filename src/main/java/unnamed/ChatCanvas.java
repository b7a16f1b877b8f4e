/*
 * Runs the logged-in chat screen: a tab bar at the top, the selected tab's pane in the middle and
 * a soft-key menu at the bottom. Tabs 0 to 2 show whichever Form is in mainPane, contactPane or
 * totalPane; server replies arrive through the public show and update methods, which build new
 * Forms and swap them in. commandAction receives every menu label, list row and dialog button, and
 * mostly sends a request through ChatConnection whose reply comes back through one of those show
 * methods. tick, paint and handleKey pass work to the selected pane, with chat tabs reaching their
 * ChatPane at tab index minus 3. Dialogs are FormScreens shown with Buzzme.setScreen, and the
 * pendingAlerts stack and alertScreen decide which screen comes back when one is dismissed.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;
import java.util.Hashtable;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

import calrarel.CalraRel;

// Builds and updates the screens for profiles, rooms, blogs, photos,
// comments, events, bans and alerts.
/**
 * Screen with three fixed tabs (menu, roster, online) followed by one tab per open chat. The chat
 * tab at index i is drawn by chatPanes.get(i - 3), so tabs and chatPanes must be added and removed
 * together.
 */
public final class ChatCanvas extends BaseScreen implements CommandListener2, MediaHandler, PlayerListener {
    static {
        // Runs once when the class is loaded and reports it to CalraRel under the same "cm" key
        // that every image load in this class passes.
        CalraRel.classLoaded("cm");
    }

    /**
     * One ChatPane per chat tab, where tab index i uses element i - 3. openChat appends to it and
     * closeChat removes from it in the same steps as the tab entries, so the two lists never drift
     * apart.
     */
    private ObjectList chatPanes;
    /**
     * selectedIndex on this bar decides which pane is ticked, painted and given keys, which menu
     * updateMenu picks, and which blogEntries slot the blog and photo methods use.
     */
    public TabBar tabs;
    RoundedFrame frameStyle;
    private TextRenderer textStyle;
    /**
     * The menu that is painted and given keys. updateMenu sets it from the selected tab.
     * getCurrentMenu picks by tab instead and returns chatMenu for every chat tab, so on a room
     * tab the two can name different menus.
     */
    private Menu currentMenu;

    public Menu mainMenu;
    private Menu rosterMenu;
    private Menu onlineMenu;
    private Menu chatMenu;
    private Menu memberMenu;
    private Menu adminMenu;
    /**
     * contactPane and totalPane are the Forms shown on tabs 1 and 2 at this moment. rosterPane and
     * onlinePane are the base lists they go back to in restoreMenuPane, just as mainPane goes back
     * to menuPane.
     */
    private Form contactPane;
    private Form totalPane;
    private Form rosterPane;
    Form onlinePane;
    Form mainPane;
    private Form menuPane;
    private Form searchMenu;
    private Form listPane;
    /**
     * Several forms share this field (the room form and the blog form). commandAction tells them
     * apart by checking whether mainPane's list still contains the field, so an instance left over
     * from an earlier form does not match.
     */
    TextInput titleField;
    TextInput passwordField;

    TextArea messageField;
    TextArea contentField;
    DateInput dateField;
    ChoiceGroup locationChoice;
    private ChoiceGroup ageSelector;
    ChoiceGroup sexOption;
    ChoiceGroup heightChoice;
    ChoiceGroup weightChoice;
    ChoiceGroup ethnicityChoice;
    ChoiceGroup bodyOption;
    ChoiceGroup relationshipChoice;
    private ChoiceGroup genderChoice;
    private ChoiceGroup countryChoice;
    private RatingSlider ratingSlider;

    /**
     * Stays false until the constructor finishes. Until then tick animates loadingText, paint
     * draws only that text, and handleKey ignores every key.
     */
    private boolean loaded;
    /**
     * The single screen. The constructor stores itself here, and both Log out and
     * staticSuperCleaningRoutine set it back to null so the next getInstance builds a fresh one.
     */
    static ChatCanvas instance;
    /**
     * The users behind listPane's rows as showRoomUsers built them, one per row starting at row 0.
     * selectedUser only trusts an entry whose name matches the selected row's label.
     */
    private User[] users;
    /**
     * Member names in the same order as the rows of the member-list dialog, so the selected row's
     * index picks the name to kick or ban.
     */
    private String[] memberNames;
    Hashtable pendingMessages = new Hashtable();
    Slider slider;
    /**
     * Its rooms table maps a room id to the ChatBuffer that holds that room's member nicks and
     * their genders. onRoomPresence fills it, showMemberList reads it and closeChat drops the
     * entry.
     */
    public RoomStore session = new RoomStore();
    /**
     * The Status row of the menu pane. Its subtitle holds the current status text, which the
     * status form reads and writes.
     */
    private LabeledItem statusItem;
    /** The status form's field, while that form is open. */
    private TextInput statusField;
    /** The player of the last message sound. */
    Player player;
    /**
     * One ImageHeader for each fixed tab 0 to 2, indexed by tabs.selectedIndex. Each holds that
     * tab's blog list, photo list, detail and comment panes, along with the ids, author and page
     * used for paging and for Back.
     */
    public ImageHeader[] blogEntries = new ImageHeader[]{
        new ImageHeader(this), new ImageHeader(this), new ImageHeader(this)};
    /**
     * The height left between the tab bar and the menu. Every Form and ChatPane is created with
     * this height.
     */
    private int contentHeight = 0;
    private String loadingText;
    private Image roomImage;
    private Image roomPasswordImage;
    private Image roomMemberImage;
    /**
     * Counts ticks while loading; a dot is added on every third tick.
     */
    private int dotCounter;
    private Image maleOfflineImage;
    private Image femaleOfflineImage;
    Image maleOnlineImage;
    Image femaleOnlineImage;
    /**
     * Roster ids in row order. Row 0 of rosterPane is the header, so row i + 1 shows chatIds
     * element i, and chatOnlineFlags and chatGenders use the same index.
     */
    private ObjectList chatIds;
    /** The users of the online tab's rows, in order below its total line. */
    private ObjectList onlineUsers = new ObjectList();
    /**
     * Parallel to chatIds: slot i holds the online argument last passed to updateContact for
     * chatIds[i], and chatGenders holds the gender argument.
     */
    private IntList chatOnlineFlags;
    private IntList chatGenders;
    /**
     * The dialog that is open (member list, kick or ban form, ban list, message form), or null.
     * showTopScreen and showNextAlert return to it once no alert is pending.
     */
    private FormScreen alertScreen;
    Form chatPane;
    private Form searchPane;
    /**
     * The rooms behind listPane's rows as showRoomList built them, one per row starting at row 0.
     */
    private Room[] rooms;
    /**
     * A stack of alert screens: showAlert pushes and the newest is the one shown. It is set to
     * null once it is emptied.
     */
    ObjectList pendingAlerts;
    public int pageIndex;
    // Set by the command handler: whose profile is shown, which blog or photo is open (-1 for a
    // new blog) and whether it is a photo, and whether the kick/ban form bans.
    private String profileId;
    private int detailId = -1;
    private boolean photoDetail;
    private boolean banning;

    /**
     * Creates the screen lazily. Because the constructor also assigns instance, the first call
     * returns the very object it built.
     */
    public static ChatCanvas getInstance() {
        if (instance == null) {
            instance = new ChatCanvas();
        }
        return instance;
    }

    public ChatCanvas() {
        new ObjectList();
        new ObjectList();
        this.loadingText = "Loading";
        this.dotCounter = 0;
        this.chatIds = new ObjectList();
        this.chatOnlineFlags = new IntList(10, 50);
        this.chatGenders = new IntList(10, 50);
        // Assigned before anything else is built, so a getInstance call made while the constructor
        // is still running returns this object and not a second one.
        instance = this;
        this.tabs = new TabBar(this.width);
        // Tab events come back to commandAction with source == tabs, and that method ignores them.
        // handleKey updates the menu after a tab switch instead.
        this.tabs.setListener(this);
        // The three fixed tabs have to be added first so chat tabs start at index 3. A failed
        // image load throws before the remaining addTab calls, which leaves fewer than three fixed
        // tabs.
        try {
            this.tabs.addTab(new User("<<>>''"), CalraRel.createImage("/menu.png", "cm"), false);
            this.tabs.addTab(new User("<<>>''"), CalraRel.createImage("/contacts.png", "cm"), false);
            this.tabs.addTab(new User("<<>>''"), CalraRel.createImage("/randomonline.png", "cm"), false);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // If one load fails, every image after it stays null, and iconOf then returns null for
        // those cases, so their rows are drawn with no icon.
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
        this.chatPanes = new ObjectList();
        // Log out and Select are the same labels setLogoutMenu restores when the menu pane comes
        // back.
        this.mainMenu = this.createMenu();
        this.mainMenu.add("Log out");
        this.mainMenu.addPrimary("Select");
        // This must be set before contentHeight is computed below, because that calculation reads
        // currentMenu's height.
        this.currentMenu = this.mainMenu;
        this.rosterMenu = this.createMenu();
        this.setContactMenu();
        this.onlineMenu = this.createMenu();
        this.setOnlineMenu();
        // All three chat menus start from createChatMenu. Close is added for one-to-one chats;
        // rooms add List User and, for moderators, the admin commands.
        this.chatMenu = this.createChatMenu();
        this.chatMenu.addItem("Close", (ListScreen) null);
        this.memberMenu = this.createChatMenu();
        this.memberMenu.addItem("List User", (ListScreen) null);
        this.memberMenu.addItem("Close", (ListScreen) null);
        // Each label here is matched in commandAction. Kick and Ban open the member list in mode 1
        // or 2, Ban Release, Room Topik and Room Configuration send requests for the selected
        // room, and Help asks for help.
        this.adminMenu = this.createChatMenu();
        this.adminMenu.addItem("List User", (ListScreen) null);
        this.adminMenu.addItem("Room Topik", (ListScreen) null);
        this.adminMenu.addItem("Room Configuration", (ListScreen) null);
        this.adminMenu.addItem("Kick", (ListScreen) null);
        this.adminMenu.addItem("Ban", (ListScreen) null);
        this.adminMenu.addItem("Ban Release", (ListScreen) null);
        this.adminMenu.addItem("Help", (ListScreen) null);
        this.adminMenu.addItem("Close", (ListScreen) null);
        // For example, a 320-pixel screen with a 30-pixel tab bar and a 25-pixel menu gives 320 -
        // 30 - 25 = 265 pixels for the panes.
        this.contentHeight = this.height - this.tabs.getHeight() - this.currentMenu.getHeight();
        // Created after contentHeight is known, because createForm sizes every form with it.
        this.menuPane = this.createForm((String) null, true, false);
        this.frameStyle = new RoundedFrame(this.menuPane.getWidth() - 10, 0, 5, 5);
        this.frameStyle.setColors(14916095, 14916095, 15314431);
        this.textStyle = new OutlinedText(16777215, 9186992, 16711680);

        // Each row's label is the command that Select sends to commandAction through textOf, so
        // renaming a row means changing the matching branch in commandAction.
        try {
            this.menuPane.list.add(new LabeledItem("Hot Info", (String) null, 
                                            CalraRel.createImage("/xlbuzzhot.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new LabeledItem("Help Desk", (String) null, 
                                            CalraRel.createImage("/buzzhelp.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new LabeledItem("Room", (String) null, 
                                            CalraRel.createImage("/room.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new LabeledItem("Dating", (String) null, 
                                            CalraRel.createImage("/dating.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new LabeledItem("My Blog", (String) null, 
                                            CalraRel.createImage("/blog.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new LabeledItem("My Profile", null, 
                                            CalraRel.createImage("/profile.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new LabeledItem("My Photo", (String) null, 
                                            CalraRel.createImage("/photo.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new LabeledItem("Cek Poin", (String) null, 
                                            CalraRel.createImage("/cekpoint.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            this.menuPane.list.add(new LabeledItem("Sound", (String) null, 
                                            CalraRel.createImage("/soundsetting.png", "cm"), 
                                            this.frameStyle, this.textStyle, 
                                            this.menuPane.getWidth() - 20));
            // The Status row is kept in a field so the Status form can prefill from its subtitle
            // and OK can write the new text back.
            this.statusItem = new LabeledItem("Status", (String) null, 
                                          CalraRel.createImage("/status.png", "cm"), 
                                          this.frameStyle, this.textStyle, 
                                          this.menuPane.getWidth() - 20);
            this.menuPane.list.add(this.statusItem);
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        this.rosterPane = this.createForm((String) null, true, false);
        // contactPane starts as the roster. showProfile, showBlogPage and the other show methods
        // can replace it, and restoreMenuPane puts rosterPane back.
        this.contactPane = this.rosterPane;
        this.rosterPane.list.add(new LabeledItem("Contact List", (String) null, 
                                          (Image) null, this.frameStyle, this.textStyle, 
                                          this.width - 20));
        this.onlinePane = this.createForm((String) null, true, false);
        // totalPane starts as the online list, which setTotalOnline and addOnlineUser refill.
        this.totalPane = this.onlinePane;
        // Tab 0 opens on the ten-row menu; the show methods swap mainPane and restoreMenuPane
        // brings menuPane back.
        this.mainPane = this.menuPane;
        this.loaded = true;
    }

    /**
     * Delete is added with add and the others with addItem; commandAction maps Delete to a
     * backspace in the chat input. Labels that come from the SmileyPanel, ColorPanel and
     * FontPicker entries are checked against ColorPanel.colorOf and FontPicker.fontOf, and
     * anything else is typed in as a smiley.
     */
    private Menu createChatMenu() {
        Menu menu;
        (menu = this.createMenu()).add("Delete");
        menu.addItem("Send", (ListScreen) null);
        menu.addItem("Smiley", (ListScreen) null);
        menu.addItem("Color", (ListScreen) null);
        menu.addItem("Font", (ListScreen) null);
        menu.addItem("Smiley", new SmileyPanel(this.width - 20));
        menu.addItem("Color", new ColorPanel(this.width - 20));
        menu.addItem("Font", new FontPicker(this.width - 20));
        return menu;
    }

    private Menu createMenu() {
        Menu menu;
        (menu = new Menu(this.width)).setPosition(0, this.height - menu.getHeight());

        menu.setScreen(this);
        // Menu selections come back to commandAction with the Menu as source.
        menu.setListener(this);

        return menu;
    }

    /**
     * Returns true when the tab bar, the menu, the visible pane or the loading text changed. While
     * loading, a dot is added every third tick: "Loading." (8 characters), then "Loading.." (9),
     * and the next dot reaches 10 characters and resets the text to "Loading" on the same tick.
     */
    public final boolean tick() {
        boolean result = false;

        if (!this.loaded) {
            this.dotCounter = (this.dotCounter + 1) % 3;

            if (this.dotCounter == 0) {
                this.loadingText = new StringBuffer().append(this.loadingText).append(".").toString();

                if (this.loadingText.length() == 10) {
                    this.loadingText = "Loading";
                }
                result = true;
            }
        } else {
            // The non-short-circuit | makes both the tab bar and the menu advance on every tick.
            result = this.tabs.tick() | this.currentMenu.tick();

            // While the menu is open the pane underneath does not tick.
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
                        result |= ((ChatPane) this.chatPanes.get(this.tabs.selectedIndex - 3)).tick();
                }
            }
        }

        return result;
    }

    @Override
    protected final void onShow() {
        super.onShow();
        this.tabs.dirty = true;

        if (this.tabs.selectedIndex > 2) {
            ((ChatPane) this.chatPanes.get(this.tabs.selectedIndex - 3)).messages.dirty = true;
        }

        this.refreshScreen();
    }

    /**
     * The tab bar is drawn only when dirty, while the pane is drawn on every call. The menu is
     * drawn last so an open menu sits on top of the pane.
     */
    public final void paint(Graphics graphics) {
        if (!this.loaded) {
            // Fills the whole screen with the current colour before drawing the loading text near
            // the middle.
            graphics.fillRect(0, 0, this.width, this.height);
            graphics.drawString(this.loadingText, 20, this.height / 2 - 20, 0);
        } else {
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
                    ((ChatPane) this.chatPanes.get(this.tabs.selectedIndex - 3)).paint(graphics);
            }

            this.currentMenu.paint(graphics);
        }
    }

    /**
     * Updates or adds this user's roster row. online is 1 or 0, gender 0 (male) or 1 (female); -1
     * means "keep the stored value", and an online of -1 keeps the stored status text too. On the
     * first call for an id the values are stored as given, even if -1. Any exception is printed
     * and swallowed.
     */
    public final void updateContact(User user, String text, int online, int gender) {
        // Logs the user and its id before any roster change is made.
        CalraRel.out.println(new StringBuffer().append(user.toString()).append(" ").append(user.id).toString());

        // A new id is appended to chatIds and to both flag lists at the same time as its row, so
        // the row index stays equal to the list index plus one.
        if (!this.chatIds.contains(user.id)) {
            this.chatIds.add(user.id);
            this.chatOnlineFlags.add(online);
            this.chatGenders.add(gender);
            this.rosterPane.list.add(new LabeledItem(user.name, text, this.iconOf(online, gender), this.frameStyle, this.textStyle, this.rosterPane.list.getWidth() - 20));
        } else {
            try {
                int index = this.chatIds.indexOf(user.id);

                if (online == -1) {
                    // For example, with stored online 1 and gender 1, the call (user, "x", -1, 0)
                    // keeps online 1 and the old subtitle in place of "x", stores gender 0 and
                    // draws the male online icon.
                    online = this.chatOnlineFlags.get(index);
                    // row 0 of the roster is the "Contact List" header
                    text = ((LabeledItem) this.rosterPane.list.getItem(index + 1)).getSubtitle();
                } else {
                    this.chatOnlineFlags.set(index, online);
                }

                if (gender == -1) {
                    gender = this.chatGenders.get(index);
                } else {
                    this.chatGenders.set(index, gender);
                }

                // The row is replaced, not edited, so the name, subtitle and icon all come from
                // this call.
                this.rosterPane.list.set(index + 1, new LabeledItem(user.name, text, this.iconOf(online, gender), this.frameStyle, this.textStyle, this.rosterPane.list.getWidth() - 20));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The screen is repainted only when the roster tab is visible; otherwise the change shows
        // when the tab is next drawn.
        if (this.tabs.selectedIndex == 1) {
            this.refreshScreen();
        }
    }

    /**
     * Gender 0 picks the male image set, 1 the female one, and online 1 the online variant. Any
     * other gender gives no image.
     */
    private Image iconOf(int online, int gender) {
        if (gender == 0) {
            return online == 1 ? this.maleOnlineImage : this.maleOfflineImage;
        } else if (gender == 1) {
            return online == 1 ? this.femaleOnlineImage : this.femaleOfflineImage;
        }
        return null;
    }

    /**
     * Empties the roster before the server sends it again.
     */
    public final void clearContacts() {
        // New lists are created, not emptied, and the roster rows after the header are removed
        // next so lists and rows still match.
        this.chatIds = new ObjectList();
        this.chatOnlineFlags = new IntList(10, 50);
        this.chatGenders = new IntList(10, 50);
        // Row 0, the "Contact List" header, stays.
        while (this.rosterPane.list.size() > 1) {
            this.rosterPane.list.remove(1);
        }
        // Selection goes back to the header, the only row left.
        this.rosterPane.list.selectedIndex = 0;
    }

    /**
     * Adds a row for an online user under the total line of the online tab.
     */
    public final void addOnlineUser(User user, String status, int gender) {
        // The user and its row are added together, so row k + 1 of the online pane belongs to
        // onlineUsers element k. The icon is always the online variant.
        this.onlineUsers.add(user);
        this.onlinePane.list.add(new LabeledItem(user.name, status, this.iconOf(1, gender), this.frameStyle, this.textStyle, this.width - 20));
    }

    public final void openChat(User user, boolean select) {
        // Only when addTab reports a new tab is a ChatPane created and appended, which keeps
        // chatPanes in step with the tab entries.
        if (this.tabs.addTab(user, null, false)) {
            ChatPane pane;
            (pane = new ChatPane(this.width, this.contentHeight)).setListener(this);
            // The pane sits right below the tab bar and fills contentHeight.
            pane.setPosition(0, this.tabs.getHeight());
            this.chatPanes.add(pane);

            // Only one-to-one chats ask the server about the other user; conference ids skip the
            // query.
            if (!user.isConference) {
                ChatConnection.getInstance().queryUser(user.id);
            }
        }
    }

    /**
     * A member of a room came (left false) or left. The server ends a newcomer's member list with
     * its own presence, which opens and selects the room's tab; moderator marks the owner, whose
     * tab gets the admin menu; the gender picks the member's icon in List User. Told that it left
     * itself (kicked or banned), the user loses the tab and sees the reason.
     */
    public final void onRoomPresence(User room, String nick, boolean left, boolean moderator, String status, int gender) {
        ChatBuffer buffer = (ChatBuffer) this.session.rooms.get(room.id);
        // The first presence for a room creates its member buffer, while a departure for a room
        // with no buffer is dropped.
        if (buffer == null) {
            if (left) {
                return;
            }
            buffer = new ChatBuffer(this.session);
            this.session.rooms.put(room.id, buffer);
        }
        if (!left) {
            // addUnique keeps a nick listed once. Its gender is stored or overwritten on every
            // arrival and is read by showMemberList.
            buffer.addUnique(nick, true);
            buffer.genders.put(nick, new Integer(gender));
        } else if (!nick.equals(Constants.myName)) {
            // Another member's departure removes their nick. The user's own departure skips this
            // step because closeChat below drops the whole buffer.
            buffer.members.remove(buffer.members.indexOf(nick));
        }
        if (nick.equals(Constants.myName) && !left) {
            // openChat has to run first so the room's tab exists before its index is looked up,
            // marked as moderated or not, and selected.
            this.openChat(room, true);
            ((Tab) this.tabs.entries.get(this.tabs.indexOf(room.id))).isModerator = moderator;
            this.tabs.selectedIndex = this.tabs.indexOf(room.id);
            this.tabs.dirty = true;
            this.updateMenu();
            this.refreshScreen();
        } else if (nick.equals(Constants.myName)) {
            this.closeChat(room.id);
            if (status != null) {
                this.showAlert("Room", status);
            }
        }
    }

    public final void setTotalOnline(String total) {
        // The online pane starts again with this non-selectable row; addOnlineUser adds the users.
        this.onlinePane.list.clear();
        // The users list is reset along with the rows so row k + 1 keeps matching onlineUsers
        // element k.
        this.onlineUsers = new ObjectList();
        LabeledItem row;
        (row = new LabeledItem(new StringBuffer()
                .append("Total online: ").append(total).toString(), (String) null, null, this.frameStyle, this.textStyle, this.width - 20)).nonSelectable = true;

        this.onlinePane.list.add(row);
    }

    public final void showChatView(User user, TextBlock block) {
        int index;

        // A message from someone with no tab opens one, so the pane lookup below finds a ChatPane.
        if ((index = this.tabs.indexOf(user.id)) == -1) {
            this.openChat(user, false);
            index = this.tabs.indexOf(user.id);
        }

        // A message for a tab that is not shown marks that tab unread and highlights it.
        if (index != this.tabs.selectedIndex) {
            ((Tab) this.tabs.entries.get(index)).unread = true;
            this.tabs.dirty = true;
            this.tabs.onHighlight();
        }

        ChatPane pane = (ChatPane) this.chatPanes.get(index - 3);

        // The limit is checked before the add, so a pane holds at most 21 blocks: with 21 it trims
        // to 20 and then adds one more.
        if (pane.messages.size() > 20) {
            pane.messages.trimTo(20);
        }
        pane.messages.add(block);
        ((ChatPane) this.chatPanes.get(index - 3)).messages.scrollToEnd();
        ((ChatPane) this.chatPanes.get(index - 3)).messages.dirty = true;

        // Only the visible chat forces a repaint.
        if (index == this.tabs.selectedIndex) {
            this.refreshScreen();
        }
    }

    public final void closeChat(String id) {
        int index;

        // An id with no tab is ignored.
        if ((index = this.tabs.indexOf(id)) == -1) {
            return;
        }

        if (((Tab) this.tabs.entries.get(index)).isRoom) {
            // Leaving a room sends an XMPP presence of type unavailable to
            // <id>@conference.<domain>.
            PresencePacket packet = new PresencePacket();
            String to = new StringBuffer().append(id).append("@conference.").append(ChatConnection.domain).toString();
            packet.setAttribute("to", to);
            packet.setAttribute("type", "unavailable");
            ChatConnection.getInstance().send(packet);
        }

        // The room's member buffer and the tab's pane are dropped. The pane is removed at index -
        // 3, before the tab entry is, so the two lists shrink together.
        this.session.rooms.remove(id);
        this.chatPanes.remove(index - 3);
        // The selection moves one tab to the left when the closed tab or one left of it was
        // selected, so it stays on the same tab or its left neighbour.
        if (this.tabs.selectedIndex >= index) {
            --this.tabs.selectedIndex;
        }

        // The tab entry is read here, so it must still be in the list; it is removed right after.
        if (new User(((Tab) this.tabs.entries.get(index)).id).isConference) {
            new PresencePacket();
        }

        this.tabs.entries.remove(index);
        this.tabs.dirty = true;
        // The tab bar is told about the removal before the menu and screen are updated for the new
        // selection.
        this.tabs.onTabRemoved();
        this.updateMenu();
        this.refreshScreen();
    }

    public final void handleKey(int keyCode, int action) {
        // Keys are ignored until construction has finished.
        if (!this.loaded) {
            return;
        }

        if (!this.currentMenu.opened) {
            // When the menu pane on tab 0 captures keys, it gets every key, including left and
            // right, so tabs cannot be switched while it does.
            if (this.tabs.selectedIndex == 0 && this.mainPane.captureKeys) {
                this.mainPane.handleKey(keyCode, action);
            } else if ((action != Canvas.LEFT || keyCode >= 0) && (action != Canvas.RIGHT || keyCode >= 0)) {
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
                        ((ChatPane) this.chatPanes.get(this.tabs.selectedIndex - 3)).handleKey(keyCode, action);
                }
            } else {
                // left/right with a negative key code switches tabs
                this.tabs.handleKey(keyCode, action);
                this.updateMenu();
            }
        }

        // The menu sees every key, after the pane or the tab bar, whether or not it is open.
        this.currentMenu.handleKey(keyCode, action);

        // Once the menu is closed, a chat's messages are marked dirty so the area the menu covered
        // is drawn again.
        if (!this.currentMenu.opened && this.tabs.selectedIndex > 2) {
            ((ChatPane) this.chatPanes.get(this.tabs.selectedIndex - 3)).messages.dirty = true;
        }
    }

    private void updateMenu() {
        // Tab 1 uses rosterMenu and tab 2 uses onlineMenu. On chat tabs, room moderators get
        // adminMenu, other room members get memberMenu, and one-to-one chats get chatMenu.
        switch (this.tabs.selectedIndex) {
            case 0:
                this.currentMenu = this.mainMenu;
                return;

            case 1:
                this.currentMenu = this.rosterMenu;
                return;

            case 2:
                this.currentMenu = this.onlineMenu;
                return;

            default:
                if (((Tab) this.tabs.entries.get(this.tabs.selectedIndex)).isRoom) {
                    if (((Tab) this.tabs.entries.get(this.tabs.selectedIndex)).isModerator) {
                        this.currentMenu = this.adminMenu;
                    } else {
                        this.currentMenu = this.memberMenu;
                    }
                } else {
                    this.currentMenu = this.chatMenu;
                }

                ((ChatPane) this.chatPanes.get(this.tabs.selectedIndex - 3)).messages.dirty = true;
        }
    }
	/**
	 * Returns null on chat tabs; commandAction relies on this null to skip the list and blog
	 * branches there.
	 */
	public Form getCurrentPane() {
		switch (tabs.selectedIndex) {
		case 0:
			return mainPane;
		case 1:
			return contactPane;
		case 2:
			return totalPane;
		}
		return null;
	}

	/**
	 * joining true titles the form "Join Room"; false uses the label string that setJoinMenu also
	 * offers. A given roomName is filled in and locked. The form always replaces mainPane, and the
	 * menu gets Join (sent through joinRoom) or OK (which commandAction uses to create the room).
	 */
	private void openRoomForm(String roomName, boolean joining, boolean hasPassword) {
		Form form = createForm(joining ? "Join Room"
				: "2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~", false, false, Constants.colorsDefault);
		titleField = new TextInput("Room Name:", width - 20, true, 15);
		if (roomName != null) {
			titleField.setText(roomName);
			titleField.enabled = false;
		}
		form.list.add(titleField);
		// The password field appears only when joining a room that has a password.
		if (joining && hasPassword) {
			passwordField = new TextInput("Password:", width - 20, true, 50);
			form.list.add(passwordField);
		}
		mainPane = form;
		refreshScreen();
		mainMenu.clear();
		mainMenu.add("Back");
		if (joining) {
			mainMenu.addPrimary("Join");
		} else {
			mainMenu.addPrimary("OK");
		}
	}

	/**
	 * Gives tab 0's menu Back and Select, so Select opens the highlighted row through textOf.
	 */
	private void setSelectMenu() {
		mainMenu.clear();
		mainMenu.add("Back");
		mainMenu.addPrimary("Select");
	}

	/**
	 * Restores the starting menu of tab 0, as in the constructor.
	 */
	private void setLogoutMenu() {
		mainMenu.clear();
		mainMenu.add("Log out");
		mainMenu.addPrimary("Select");
	}

	/**
	 * The room list's menu. Join Room opens the join form for the selected room, or an empty one
	 * when no room row is selected; the label string opens the create form.
	 */
	public final void setJoinMenu() {
		mainMenu.clear();
		mainMenu.add("Back");
		mainMenu.addItem("Join Room", (ListScreen) null);
		mainMenu.addItem("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~", (ListScreen) null);
	}

	/**
	 * Edits the menu of the selected tab, which getCurrentMenu picks. The tab's blogEntries slot
	 * must already have its author, which is why showBlogPage sets author before it calls this.
	 */
	private void setBlogListMenu() {
		Menu menu = getCurrentMenu();
		menu.clear();
		menu.add("Back");
		menu.addItem("Open", (ListScreen) null);
		// Owner check: the author is lowercased before comparing with Constants.myName. Requires
		// blogEntries[tabs.selectedIndex] and its author to be set.
		if (Constants.myName.equals(blogEntries[tabs.selectedIndex].author
				.toLowerCase())) {
			menu.addItem("Write", (ListScreen) null);
			menu.addItem("Delete", (ListScreen) null);
		}
		menu.addItem("Next 10", (ListScreen) null);
		menu.addItem("Previous 10", (ListScreen) null);
	}

	/**
	 * The dating list's menu. Each label finds its user through selectedUser on listPane, which
	 * accepts a row only when its label matches users at that index.
	 */
	public final void setUserMenu() {
		mainMenu.clear();
		mainMenu.add("Back");
		mainMenu.addItem("Profile", (ListScreen) null);
		mainMenu.addItem("Photo", (ListScreen) null);
		mainMenu.addItem("Blog", (ListScreen) null);
		mainMenu.addItem("Add to Contact", (ListScreen) null);
		mainMenu.addItem("Chat", (ListScreen) null);
	}

	/**
	 * Only the owner of the photos gets Set on Profile, Upload and Delete, while everyone gets
	 * Detail. Next and Previous ask for the next or previous page of the same author.
	 */
	private void setPhotoMenu() {
		Menu menu = getCurrentMenu();
		menu.clear();

		menu.add("Back");
		if (Constants.myName.equals(blogEntries[tabs.selectedIndex].author
				.toLowerCase())) {
			menu.addItem("Detail", (ListScreen) null);
			menu.addItem("Set on Profile", (ListScreen) null);
			menu.addItem("Upload", (ListScreen) null);
			menu.addItem("Delete", (ListScreen) null);

		} else {
			menu.addItem("Detail", (ListScreen) null);
		}
		menu.addItem("Next", (ListScreen) null);
		menu.addItem("Previous", (ListScreen) null);
	}

	/**
	 * Used for a blog in detail view, through setCommentMenu. The owner may edit or delete it, and
	 * others may rate it.
	 */
	public final void setBlogMenu() {
		Menu menu = getCurrentMenu();
		menu.clear();
		menu.add("Back");
		if (Constants.myName.equals(blogEntries[tabs.selectedIndex].author
				.toLowerCase())) {
			menu.addItem("Edit", (ListScreen) null);
			menu.addItem("Delete", (ListScreen) null);
		} else {
			menu.addItem("Rate", (ListScreen) null);
		}
	}

	/**
	 * Chat sits on the soft key; the other labels need the selected roster row, which selectedUser
	 * turns into a User. The label string opens the message form with that row's name.
	 */
	private void setContactMenu() {
		rosterMenu.clear();
		rosterMenu.add("Chat");
		rosterMenu.addItem("Profile", (ListScreen) null);
		rosterMenu.addItem("Photo", (ListScreen) null);
		rosterMenu.addItem("Blog", (ListScreen) null);
		rosterMenu.addItem("Delete Contact", (ListScreen) null);
		rosterMenu.addItem("Invite", (ListScreen) null);
		rosterMenu.addItem("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~", (ListScreen) null);
	}

	/**
	 * Chat sits on the soft key. Refresh asks for the online list again, and each other label acts
	 * on the selected online user.
	 */
	private void setOnlineMenu() {
		onlineMenu.clear();
		onlineMenu.add("Chat");
		onlineMenu.addItem("Refresh", (ListScreen) null);
		onlineMenu.addItem("Profile", (ListScreen) null);
		onlineMenu.addItem("Add to Contact", (ListScreen) null);
		onlineMenu.addItem("Photo", (ListScreen) null);
		onlineMenu.addItem("Blog", (ListScreen) null);
	}

	/**
	 * Tabs 0 to 2 each own a menu; every other tab shares chatMenu.
	 */
	public final Menu getCurrentMenu() {
		switch (tabs.selectedIndex) {
		case 0:
			return mainMenu;
		case 1:
			return rosterMenu;
		case 2:
			return onlineMenu;
		}
		return chatMenu;
	}

	/**
	 * Each control is created again and set from the server's values. The fields keep them so OK
	 * can read their selected indexes. OK finds this form by looking for sexOption in mainPane and
	 * saves only when profileId is the user's own name.
	 */
	public final void showProfile(int sex, int age, int location, int height,
			int weight, int ethnicity, int slider, int bodyType,
			int relationship) {
		int itemWidth = width - 20;
		// Colours this profile form; the same array also serves the blog list's frames and header.
		int[] colors = { 9186992, 14916095, 15314431 };
		Form form = createForm("Dating Profile", false, false, colors);
		sexOption = new SexOption(itemWidth);
		sexOption.setValue(sex);
		form.list.add(sexOption);
		ageSelector = new AgeSelector(itemWidth);
		ageSelector.setValue(age);
		form.list.add(ageSelector);
		locationChoice = new LocationChoice(itemWidth);
		locationChoice.setValue(location);
		form.list.add(locationChoice);
		heightChoice = new HeightOption(itemWidth);
		heightChoice.setValue(height);
		form.list.add(heightChoice);
		weightChoice = new WeightOption(itemWidth);
		weightChoice.setValue(weight);
		form.list.add(weightChoice);
		this.slider = new Slider(itemWidth);
		this.slider.setValue(slider);
		form.list.add(this.slider);
		ethnicityChoice = new EthnicityOption(itemWidth);
		ethnicityChoice.setValue(ethnicity);
		form.list.add(ethnicityChoice);
		bodyOption = new BodyOption(itemWidth);
		bodyOption.setValue(bodyType);
		form.list.add(bodyOption);
		relationshipChoice = new RelationshipOption(itemWidth);
		relationshipChoice.setValue(relationship);
		form.list.add(relationshipChoice);

		setCurrentPane(form);
		// Back returns to the tab's base pane, and OK saves (for the user's own profile) and then
		// returns.
		getCurrentMenu().clear();
		getCurrentMenu().add("Back");
		getCurrentMenu().addPrimary("OK");
		refreshScreen();
	}

	/**
	 * Always placed in mainPane, with row i showing users element i and no header row. Status
	 * "online" picks the online icon; gender 0 gives the male icon and any other value the female
	 * one.
	 */
	public final void showRoomUsers(String title, ObjectList users, IntList genders,
			ObjectList statuses, int[] style, int[] colors) {
		listPane = createForm(title, true, false, style);
		RoundedFrame frame = new RoundedFrame(width - 10, 0, 5, 5);
		frame.setColors(colors);
		Image image = null;
		this.users = new User[users.count];
		for (int i = 0; i < users.count; i++) {
			User u = (User) users.get(i);
			this.users[i] = u;
			if ("online".equals(statuses.get(i))) {
				image = genders.get(i) == 0 ? maleOnlineImage : femaleOnlineImage;
			} else {
				image = genders.get(i) == 0 ? maleOfflineImage : femaleOfflineImage;
			}
			listPane.list.add(new LabeledItem(u.name, null, image, frame, null,
					width - 20));
		}
		mainPane = listPane;
		refreshScreen();
	}

	public final void showRoomList(ObjectList rooms) {
		// Row i shows rooms element i, with no header row.
		listPane = createForm("Room List", true, false, Constants.colorsDefault);
		RoundedFrame layout = new RoundedFrame(width - 10, 0, 5, 5);
		layout.setColors(Constants.colorsPhoto);
		Image image = null;
		this.rooms = new Room[rooms.count];
		for (int i = 0; i < rooms.count; i++) {
			Room room = (Room) rooms.get(i);
			this.rooms[i] = room;
			// For example, a room with owner X and topic T gets the subtitle "Owner: X" followed
			// by a new line and "Topik: T"; with no topic only the owner line is shown.
			String subtitle = "Owner: " + room.ownerName;
			if (room.topic != null) {
				subtitle = subtitle + "\nTopik: " + room.topic;
			}
			// A member icon wins over the password icon, which wins over the plain room icon.
			image = roomImage;
			if (room.isMember) {
				image = roomMemberImage;
			} else if (room.hasPassword) {
				image = roomPasswordImage;
			}
			listPane.list.add(new LabeledItem(room.name, subtitle, image, layout, null,
					width - 20));
		}
		mainPane = listPane;
		refreshScreen();
	}

	/**
	 * Lists the members of the selected tab's room from its ChatBuffer, so the tab must be a room
	 * that already has a buffer. A member with no stored gender gets -1, and iconOf then gives no
	 * icon.
	 */
	private void showMemberList(int mode) {
		alertScreen = new FormScreen("Room List", true, false);
		String roomId = tabs.getTabId(tabs.selectedIndex);
		ChatBuffer buffer = (ChatBuffer) session.rooms.get(roomId);
		Object members[] = buffer.members.toArray();
		memberNames = new String[members.length];
		RoundedFrame fill = new RoundedFrame(alertScreen.content.getWidth() - 10, 0, 5, 5);
		fill.setColors(14916095, 14916095, 15314431);
		for (int k = 0; k < members.length; k++) {
			memberNames[k] = (String) members[k];
			Integer gender = (Integer) buffer.genders.get(memberNames[k]);
			alertScreen.content.add(new LabeledItem(memberNames[k], null, iconOf(1, gender == null ? -1 : gender.intValue()), fill,
					null, alertScreen.content.getWidth() - 20));
		}
		alertScreen.commands.setListener(this);
		alertScreen.commands.add("Back");
		// Mode 1 offers Kick, mode 2 offers Ban; any other value leaves only Back.
		if (mode == 1) {
			alertScreen.commands.addPrimary("Kick");
		} else if (mode == 2) {
			alertScreen.commands.addPrimary("Ban");
		}
		// The dialog's buttons come back to commandAction with source == alertScreen.commands, and
		// that is how its Back, Kick and Ban are told apart from the room menu's.
		Buzzme.setScreen(alertScreen);
	}

	/**
	 * Chat tabs keep their ChatPane, so a form sent here while a chat tab is selected is dropped.
	 */
	public final void setCurrentPane(Form form) {
		switch (tabs.selectedIndex) {
		case 0:
			mainPane = form;
			break;
		case 1:
			contactPane = form;
			break;
		case 2:
			totalPane = form;
			break;
		default:
			return;
		}
	}

	/**
	 * Puts back the selected fixed tab's base list and its default menu; on a chat tab nothing
	 * changes.
	 */
	private void restoreMenuPane() {
		switch (tabs.selectedIndex) {
		case 0:
			mainPane = menuPane;
			setLogoutMenu();
			break;
		case 1:
			contactPane = rosterPane;
			setContactMenu();
			break;
		case 2:
			totalPane = onlinePane;
			setOnlineMenu();
			break;
		}
	}

	/**
	 * Each alert is pushed onto pendingAlerts, and showTopScreen shows the newest. Its OK is
	 * matched in commandAction against the top alert's commands, which pops it.
	 */
	public final void showAlert(String title, String message) {
		TextBlock block = new TextBlock(width - 50, null, 0,
				new Object[] { message }, 0, 0, 0);
		FormScreen alert = new FormScreen(title, false, true);
		alert.content.add(block);
		alert.commands.addPrimary("OK");
		alert.commands.setListener(this);
		if (pendingAlerts == null) {
			pendingAlerts = new ObjectList();
		}
		pendingAlerts.add(alert);
		showTopScreen();
	}

	/**
	 * A dialog with a nickname, prefilled from the roster row, and a message. On OK, commandAction
	 * recognises it because its second item is a TextArea and sends the two texts.
	 */
	private void showMessageForm(String nickname) {
		alertScreen = new FormScreen("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~",
				false, false);
		TextInput nicknameField = new TextInput("Nickname:", alertScreen.content.getWidth() - 20,
				true, 20);
		nicknameField.setText(nickname);
		TextArea message = new TextArea("Message:", alertScreen.content.getWidth() - 20,
				3, 20);
		alertScreen.content.add(nicknameField);
		alertScreen.content.add(message);
		alertScreen.commands.add("Back");
		alertScreen.commands.addPrimary("OK");
		alertScreen.commands.setListener(this);
		Buzzme.setScreen(alertScreen);
	}

	public final void updateTabText(String tabName, String text) {
		int index = tabs.indexOf(tabName);
		if (index == -1) {
			return;
		}
		// Chat panes for tabs sit in chatPanes from tab index 3 onward, so tab 3 maps to item 0; an
		// unknown tab name (-1) is dropped before this lookup.
		ChatPane pane = (ChatPane) chatPanes.get(index - 3);
		pane.titleLine.setText(text);
		if (tabs.selectedIndex == index) {
			refreshScreen();
		}
	}

	/**
	 * Gives null when the form's list cannot be selected from, and in that case Select does
	 * nothing.
	 */
	private static String textOf(Form form) {
		if (form.list instanceof SelectableList) {
			return ((SelectableList) form.list).getSelectedText();
		}
		return null;
	}

	/**
	 * Creates a form without colours, with the same size, position and listeners as the full
	 * overload.
	 */
	private Form createForm(String title, boolean listMode, boolean includeSpace) {
		return createForm(title, listMode, includeSpace, null);
	}

	/**
	 * Every form fills the content area below the tab bar. Both the form and its list report to
	 * this screen, so a row fired in a list arrives in commandAction with source == form.list.
	 */
	public final Form createForm(String title, boolean listMode, boolean includeSpace,
			int[] colors) {
		Form form = new Form(title, width, contentHeight, listMode, includeSpace, colors);
		form.setListener(this);
		form.setPosition(0, tabs.getHeight());
		form.list.listener = this;
		return form;
	}

	/**
	 * After an alert or a dialog closes, the next screen is the newest pending alert if there is
	 * one, else the open dialog, else this screen. An empty stack is set to null on the way.
	 * Unlike showTopScreen, it does not check isLoggedIn.
	 */
	private void showNextAlert() {
		if (pendingAlerts == null) {
			Buzzme.setScreen(this);
		} else if (pendingAlerts.count == 0) {
			pendingAlerts = null;
			if (alertScreen != null) {
				Buzzme.setScreen(alertScreen);
			} else {
				Buzzme.setScreen(this);
			}
		} else {
			Buzzme.setScreen((FormScreen) pendingAlerts.get(pendingAlerts.count - 1));
		}
	}

	/**
	 * Row 0 is the total line, so ids element k belongs to row k + 1, which selectedId relies on.
	 * subjects, bodies and hasIcon have to be as long as each other.
	 */
	public final void showBlogPage(String author, ObjectList subjects,
			ObjectList bodies, IntList ids, int total, int page, int pages, IntList hasIcon) {
		Form form = createForm(author + "'s Blog",
				true, false, Constants.colorsBlog);
		RoundedFrame frame = new RoundedFrame(width - 10, 0, 5, 5);
		frame.setColors(Constants.colorsBlog);
		HeaderStyle header = new HeaderStyle(width - 10, 0, true);
		header.color = Constants.colorsBlog[0];
		Image photo = null;
		// If the icon cannot load, photo stays null and every row has no icon.
		try {
			photo = CalraRel.createImage("/photo.png", "cm");
		} catch (IOException e) {
		}
		form.list.add(new LabeledItem("Total blog: " + total, "page " + page
				+ " of " + pages, null, header, null, width - 20));
		for (int k = 0; k < subjects.count; k++) {
			// hasIcon is indexed in step with subjects and must be at least as long.
			Image icon = (hasIcon.get(k) == 0) ? null : photo;
			form.list.add(new LabeledItem((String) subjects.get(k),
					(String) bodies.get(k), icon, frame, null, width - 20));
		}
		setCurrentPane(form);
		// The list, ids, author and page are stored on the tab's entry so paging, Delete and Back
		// can return here. Author has to be set before setBlogListMenu, because that method
		// compares it with the user's own name.
		blogEntries[tabs.selectedIndex].ids = ids;
		blogEntries[tabs.selectedIndex].author = author;
		blogEntries[tabs.selectedIndex].listPane = form;
		blogEntries[tabs.selectedIndex].page = page;
		setBlogListMenu();
		refreshScreen();
	}

	public final void showComments(int total, ObjectList authors,
			ObjectList bodies, ObjectList dates, int page) {
		// Comments are ignored when no detail pane is open, for example after Back cleared
		// commentsPane.
		if (blogEntries[tabs.selectedIndex].commentsPane == null) {
			return;
		}
		// The detail's leading items are kept: the lines, plus the picture panel when multiPage is
		// set. For example, with a picture the list keeps 2 items and removes the old total line
		// and comments after them.
		int count = 1;
		if (blogEntries[tabs.selectedIndex].multiPage) {
			++count;
		}
		while (blogEntries[tabs.selectedIndex].commentsPane.list.size() > count) {
			blogEntries[tabs.selectedIndex].commentsPane.list.remove(count);
		}
		// Ten comments a page, e.g. 25 comments give 3 pages, 20 give 2, none 1.
		TextItem totalItem = new TextItem("Total Comment: " + total
				+ ".\nPage " + page + " of " + Math.max(1, (total + 9) / 10), null,
				width - 20, width - 20, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL), null, 0);
		totalItem.color = 25855;
		blogEntries[tabs.selectedIndex].commentsPane.list.add(totalItem);
		for (int k = 0; k < authors.count; k++) {
			String heading = (String) authors.get(k) + " wrote:";
			blogEntries[tabs.selectedIndex].commentsPane.list
					.add(new ItemList(width - 20, new String[] { heading,
							(String) bodies.get(k), (String) dates.get(k) }, new int[] {
							16711808, 9186992, 7871132 }, new int[] { 0, 0,
							0 }, new int[] { 0, 8, 0 }));
		}
		// Despite the name, this stores the comment page that was just shown; Next Comment and
		// Prev. Comment step from it.
		blogEntries[tabs.selectedIndex].commentCount = page;
	}

	/**
	 * isUpload true builds the blog form with title, date and content; false builds a form with
	 * only a comment. The form is stored as the entry's commentForm, which Back, Upload, Comment
	 * and uploadPicture use to recognise it.
	 */
	private void openBlogForm(boolean isUpload) {
		Form form = createForm(isUpload ? "Write Blog" : "Comment Blog", false,
				false, Constants.colorsBlog);
		String contentLabel = isUpload ? "Content:" : "Comment:";
		if (isUpload) {
			titleField = new TextInput("Title:", width - 20, true, 127);
			form.list.add(titleField);
			dateField = new DateInput("Tanggal:", width - 20, 1);
			form.list.add(dateField);
		}
		contentField = new TextArea(contentLabel, width - 20, 3, 31709);
		form.list.add(contentField);
		setCurrentPane(form);
		blogEntries[tabs.selectedIndex].commentForm = form;
		Menu menu = getCurrentMenu();
		menu.clear();
		currentMenu.add("Back");
		String label = isUpload ? "Upload" : "Comment";
		// The blog form gets Upload and Add Picture as items, while the comment form gets Comment
		// on the soft key.
		if (isUpload) {
			menu.addItem(label, (ListScreen) null);
			menu.addItem("Add Picture", (ListScreen) null);
		} else {
			menu.addPrimary(label);
		}
	}

	/**
	 * The open blog entry or photo on the current tab: its lines (title, date or rating, text),
	 * then its picture in an ImagePanel, then the comments showComments adds.
	 */
	public final void showDetail(String author, String[] lines, Image picture) {
		ImageHeader entry = blogEntries[tabs.selectedIndex];
		Form form = createForm(author + (photoDetail ? "'s Photo" : "'s Blog"), false,
				false, photoDetail ? Constants.colorsPhoto : Constants.colorsBlog);
		form.list.add(new ItemList(width - 20, lines, new int[] { 16711808,
				7871132, 9186992 }, new int[] { 1, 0, 0 }, new int[] { 0, 8, 0 }));
		// A picture sets multiPage, so showComments keeps two leading items and setCommentMenu
		// offers Del Photo to the owner.
		entry.multiPage = picture != null;
		if (picture != null) {
			ImagePanel panel = new ImagePanel();
			panel.setImage(picture);
			form.list.add(panel);
		}
		entry.commentsPane = form;
		setCurrentPane(form);
		setCommentMenu();
		// Blogs get Rate through setBlogMenu; photos get it here, only for someone else's photo.
		if (photoDetail && !Constants.myName.equals(author.toLowerCase())) {
			getCurrentMenu().addItem("Rate", (ListScreen) null);
		}
		refreshScreen();
	}

	/**
	 * Sends the picture CropScreen made and comes back here: to the blog form it was added to,
	 * or to the user's photos, fetched again.
	 */
	public final void uploadPicture(Image picture) {
		// The picture belongs to a blog only when the current pane is the entry's commentForm;
		// otherwise it is uploaded as a photo and the user's photo list is fetched again.
		boolean blog = getCurrentPane() == blogEntries[tabs.selectedIndex].commentForm;
		ChatConnection.getInstance().uploadPhoto(picture, blog);
		Constants.takingPicture = false;
		if (!blog) {
			ChatConnection.getInstance().requestPhotos(Constants.myName, 1);
		}
		Buzzme.setScreen(this);
	}

	/**
	 * A photo's detail gets only Back before the shared items, while a blog's gets setBlogMenu's
	 * items. The owner of a detail with a picture also gets Del Photo, and every detail gets the
	 * three comment commands.
	 */
	void setCommentMenu() {
		Menu menu = getCurrentMenu();
		if (photoDetail) {
			menu.clear();
			menu.add("Back");
		} else {
			setBlogMenu();
		}
		if (Constants.myName.equals(blogEntries[tabs.selectedIndex].author
				.toLowerCase())) {
			if (blogEntries[tabs.selectedIndex].multiPage) {

				menu.addItem("Del Photo", (ListScreen) null);
			}
		}
		menu.addItem("Comment", (ListScreen) null);
		menu.addItem("Next Comment", (ListScreen) null);
		menu.addItem("Prev. Comment", (ListScreen) null);
	}

	public final void showPhotos(String author, ObjectList images,
			ObjectList subjects, IntList ids, IntList raters, int height, String totalText,
			String pageText) {

		Form form = createForm(author + "'s Photo", true, false,
				Constants.colorsDefault);
		RoundedFrame frame = new RoundedFrame(width - 10, 0, 5, 5);
		frame.setColors(Constants.colorsPhoto);
		int pages = 1;
		try {
			// Five photos per page, e.g. "12" gives 3 and "10" gives 2; a non-numeric total
			// leaves pages at 1.
			pages = Math.max(1, (Integer.parseInt(totalText) + 4) / 5);
		} catch (Exception e) {
		}
		HeaderStyle header = new HeaderStyle(width - 10, 0, true);
		header.color = Constants.colorsPhoto[0];
		form.list.add(new LabeledItem("Total photo: " + totalText, "page "
				+ pageText + " of " + pages, null, header, null, width - 20));
		for (int k = 0; k < images.count; k++) {
			// raters is indexed in step with images and subjects and must be at least as long.
			form.list.add(new PhotoItem((String) subjects.get(k),
					(Image) images.get(k), raters.get(k), height, width - 20,
					frame));
		}
		setCurrentPane(form);
		blogEntries[tabs.selectedIndex].photoPane = form;
		// ids element k belongs to row k + 1, after the total line, as selectedId expects.
		blogEntries[tabs.selectedIndex].ids = ids;
		blogEntries[tabs.selectedIndex].author = author;
		// Unlike the page count above, this parse is not guarded: a pageText that is not a number
		// throws here, after the form is already in place.
		blogEntries[tabs.selectedIndex].page = Integer.parseInt(pageText);
		refreshScreen();
		setPhotoMenu();
	}

	/**
	 * Always placed in mainPane. Its soft key carries the label that commandAction treats like Hot
	 * Info, so pressing it asks for the events again.
	 */
	public final void showEvents(ObjectList events) {
		Form form = createForm("Event", false, true, Constants.colorsEvent);
		for (int k = 0; k < events.count; k++) {
			EventItem event = (EventItem) events.get(k);
			form.list.add(new ItemList(width - 20, new String[] {
					event.title,
					event.body }, new int[] { event.colorA, event.colorB },
					new int[] { 1, 0 }, new int[] { 0, 0 }));
		}
		mainMenu.clear();
		mainMenu.add("Back");
		mainMenu.addPrimary("<<>>''");
		mainPane = form;
		refreshScreen();
	}

	/**
	 * The room and user fields are locked; only the reason can be typed. On OK, commandAction
	 * reads the three inputs by position and uses the banning flag to choose between ban and kick.
	 */
	private void showBanForm(boolean isBan, String userName, String roomName) {
		String title = isBan ? "Ban User" : "Kick User";
		alertScreen = new FormScreen(title, false, false);
		alertScreen.commands.setListener(this);
		TextInput roomField = new TextInput("Room:", alertScreen.content.getWidth() - 20, true,
				50);

		roomField.setText(roomName);
		roomField.enabled = false;
		TextInput userField = new TextInput("User:", alertScreen.content.getWidth() - 20, true,
				50);
		userField.setText(userName);
		userField.enabled = false;

		alertScreen.content.add(roomField);
		alertScreen.content.add(userField);
		alertScreen.content.add(new TextInput("Reason:", alertScreen.content.getWidth() - 20,
				true, 127));
		alertScreen.commands.add("Back");
		alertScreen.commands.addPrimary("OK");
		Buzzme.setScreen(alertScreen);
	}

	/**
	 * One row per banned name, and a null list gives an empty dialog. On OK, commandAction
	 * releases the selected name in the selected tab's room.
	 */
	public final void showBanList(ObjectList banList) {
		alertScreen = new FormScreen("Ban Release", true, false);
		alertScreen.commands.setListener(this);
		RoundedFrame layout = new RoundedFrame(alertScreen.content.getWidth() - 10, 0, 5, 5);
		layout.setColors(14916095, 14916095, 15314431);
		if (banList != null) {
			for (int k = 0; k < banList.count; k++) {
				alertScreen.content.add(new LabeledItem((String) banList.get(k), null, null,
						layout, null, alertScreen.content.getWidth() - 20));

			}

		}
		alertScreen.commands.add("Back");
		alertScreen.commands.addPrimary("OK");
		Buzzme.setScreen(alertScreen);
	}

	/**
	 * Does nothing while Constants.isLoggedIn is true. Otherwise it shows the newest pending alert
	 * without removing it, else the open dialog, else this screen.
	 */
	public final void showTopScreen() {
		if (Constants.isLoggedIn)
			return;
		boolean shown = false;
		if (pendingAlerts != null) {
			if ((pendingAlerts.count > 0)) {
				Buzzme.setScreen((BaseScreen) pendingAlerts.get(pendingAlerts.count - 1));
				shown = true;
			}
			if ((pendingAlerts.count == 0)) {
				pendingAlerts = null;
			}
		}
		if (!shown && alertScreen != null) {
			Buzzme.setScreen(alertScreen);
			shown = true;
		}
		if (!shown) {
			Buzzme.setScreen(this);
		}
	}

    /**
     * Dispatches every label of the menus, list rows and dialogs this screen builds. A row label
     * that is none of them is a room, user, blog or photo name and acts on the selected row.
     */
    public final void commandAction(Item source, String command) {
        // tab, pane, entry and chat are read once here; the nested calls below that send Back,
        // Open and the other labels read them again for themselves.
        int tab = this.tabs.selectedIndex;
        Form pane = this.getCurrentPane();
        // Blog and photo state is kept per fixed tab only.
        ImageHeader entry = tab < 3 ? this.blogEntries[tab] : null;
        ChatPane chat = tab > 2 ? (ChatPane) this.chatPanes.get(tab - 3) : null;
        // True when the command came from the open dialog's buttons or rows. Several branches
        // below use it so dialog labels are not taken for menu labels with the same text.
        boolean onAlert = this.alertScreen != null
                && (source == this.alertScreen.commands || source == this.alertScreen.content);

        if (source == this.tabs) {
            // A tab switch; handleKey updates the menu.
        } else if (chat != null && source instanceof Menu && ColorPanel.colorOf(command) != -1) {
            chat.input.textColor = ColorPanel.colorOf(command);
        } else if (chat != null && source instanceof Menu && FontPicker.fontOf(command) != null) {
            chat.input.inputFont = FontPicker.fontOf(command);
        } else if ("OK".equals(command) && this.pendingAlerts != null && this.pendingAlerts.count > 0
                && source == ((FormScreen) this.pendingAlerts.get(this.pendingAlerts.count - 1)).commands) {
            this.pendingAlerts.remove(this.pendingAlerts.count - 1);
            this.showNextAlert();
        } else if ("Back".equals(command) && onAlert) {
            this.alertScreen = null;
            this.showNextAlert();
        } else if ("OK".equals(command) && onAlert) {
            // The dialog is identified by its content: a selectable list is the ban list, a
            // TextArea as the second item is the message form, and anything else is the kick or
            // ban form.
            FormContent content = this.alertScreen.content;
            if (content instanceof SelectableList) {
                // The ban list: releases the selected user.
                String user = ((SelectableList) content).getSelectedText();
                if (user != null) {
                    ChatConnection.getInstance().unbanUser(this.tabs.getSelectedId(), user);
                }
            } else if (content.getItem(1) instanceof TextArea) {
                // The message form: nickname, message.
                ChatConnection.getInstance().sendMessage(((TextInput) content.getItem(0)).getText(),
                        ((TextArea) content.getItem(1)).getText());
            } else {
                // The kick or ban form: room, user, reason.
                String room = ((TextInput) content.getItem(0)).getText();
                String user = ((TextInput) content.getItem(1)).getText();
                String reason = ((TextInput) content.getItem(2)).getText();
                if (this.banning) {
                    ChatConnection.getInstance().banUser(room, user, reason);
                } else {
                    ChatConnection.getInstance().kickUser(room, user, reason);
                }
            }
            this.alertScreen = null;
            this.showNextAlert();
        } else if (("Kick".equals(command) || "Ban".equals(command)) && onAlert) {
            // Kick or Ban pressed in the member list opens the form for the selected member. This
            // branch has to come before the room-menu Kick and Ban branches further down, which
            // open the member list instead.
            int index = this.alertScreen.content.selectedIndex;
            if (this.memberNames != null && index >= 0 && index < this.memberNames.length) {
                this.banning = "Ban".equals(command);
                this.showBanForm(this.banning, this.memberNames[index], this.tabs.getSelectedId());
            }
        } else if (onAlert) {
            // A row picked in the member or ban list waits for the soft keys.
        } else if ("Log out".equals(command)) {
            // Closes the connection and drops the screen, so the next getInstance builds a new
            // one.
            ChatConnection.getInstance().close();
            instance = null;
            new MainMenuForm();
        } else if ("Select".equals(command)) {
            // The selected row's label is sent back in as the command with the list as source. For
            // example, selecting the "My Blog" row requests the user's blog page 1.
            String text = textOf(pane);
            if (text != null) {
                this.commandAction(pane.list, text);
            }
        } else if ("Back".equals(command) && entry != null) {
            if (pane == entry.commentForm && entry.commentsPane != null) {
                this.setCurrentPane(entry.commentsPane);
                this.setCommentMenu();
            } else if ((pane == entry.commentForm || pane == entry.commentsPane) && this.photoDetail && entry.photoPane != null) {
                entry.commentsPane = null;
                this.setCurrentPane(entry.photoPane);
                this.setPhotoMenu();
            } else if ((pane == entry.commentForm || pane == entry.commentsPane) && entry.listPane != null) {
                entry.commentsPane = null;
                this.setCurrentPane(entry.listPane);
                this.setBlogListMenu();
            } else {
                // Back to the tab's own list; the blog and photo panes are dropped.
                entry.listPane = null;
                entry.photoPane = null;
                entry.commentsPane = null;
                entry.commentForm = null;
                this.restoreMenuPane();
            }
            this.refreshScreen();
        } else if ("Close".equals(command)) {
            // Closing the selected tab sends a room an unavailable presence and removes its pane.
            this.closeChat(this.tabs.getSelectedId());
        } else if ("Send".equals(command) && chat != null) {
            String text = chat.input.getText();
            if (text != null && text.length() > 0) {
                String to = this.tabs.getSelectedId();
                boolean room = ((Tab) this.tabs.entries.get(tab)).isRoom;
                if (room) {
                    // A room message is addressed to the room's JID, built by
                    // ChatConnection.roomJid.
                    to = ChatConnection.roomJid(to);
                }
                Font font = chat.input.inputFont;
                ChatConnection.getInstance().sendMessage(to, text, font.getStyle(), font.getSize(), chat.input.textColor);
                // The input is emptied once the message has been sent.
                chat.input.setText("");
                // A room echoes the message back; a private chat shows its own copy.
                if (!room) {
                    this.showChatView(new User(this.tabs.getSelectedId()), new TextBlock(this.width - 10, Constants.myName + ": ",
                            16711808, new Object[]{text}, font.getStyle(), font.getSize(), chat.input.textColor));
                }
            }
        } else if ("Delete".equals(command) && chat != null) {
            // On a chat tab Delete erases one character, so this branch must come before the blog
            // and photo Delete branches.
            chat.input.backspace();
        } else if ("Delete".equals(command) && entry != null && pane == entry.listPane) {
            // Deletes the selected entry in the list, then asks for the same page again so the
            // list comes back without it.
            int id = this.selectedId(entry, pane);
            if (id != -1) {
                ChatConnection.getInstance().deleteBlog(id);
                ChatConnection.getInstance().requestBlogs(entry.author, entry.page);
            }
        } else if ("Delete".equals(command) && entry != null && pane == entry.photoPane) {
            int id = this.selectedId(entry, pane);
            if (id != -1) {
                ChatConnection.getInstance().deletePhoto(id);
                ChatConnection.getInstance().requestPhotos(entry.author, entry.page);
            }
        } else if ("Delete".equals(command) && entry != null && pane == entry.commentsPane) {
            // From a detail view, the open entry is deleted using detailId, and its author's list
            // page is asked for again.
            if (this.photoDetail) {
                ChatConnection.getInstance().deletePhoto(this.detailId);
                ChatConnection.getInstance().requestPhotos(entry.author, entry.page);
            } else {
                ChatConnection.getInstance().deleteBlog(this.detailId);
                ChatConnection.getInstance().requestBlogs(entry.author, entry.page);
            }
        } else if ("List User".equals(command)) {
            // Mode 0 shows the members with only a Back button.
            this.showMemberList(0);
        } else if ("Kick".equals(command)) {
            this.showMemberList(1);
        } else if ("Ban".equals(command)) {
            this.showMemberList(2);
        } else if ("Ban Release".equals(command)) {
            ChatConnection.getInstance().requestBanList(this.tabs.getSelectedId());
        } else if ("Room Topik".equals(command)) {
            ChatConnection.getInstance().requestRoomTopic(this.tabs.getSelectedId());
        } else if ("Room Configuration".equals(command)) {
            ChatConnection.getInstance().requestRoomConfiguration(this.tabs.getSelectedId());
        } else if ("Help".equals(command) || "Help Desk".equals(command)) {
            ChatConnection.getInstance().requestHelp();
        } else if ("Hot Info".equals(command) || "<<>>''".equals(command)) {
            ChatConnection.getInstance().requestEvents();
        } else if ("Room".equals(command)) {
            // The menu is switched before the request, so the room list that comes back is shown
            // with Join Room and the create label.
            this.setJoinMenu();
            ChatConnection.getInstance().requestRoomList();
        } else if ("Dating".equals(command)) {
            // Sets the user-list menu before the dating users arrive through showRoomUsers.
            this.setUserMenu();
            ChatConnection.getInstance().requestDatingUsers();
        } else if ("My Blog".equals(command)) {
            ChatConnection.getInstance().requestBlogs(Constants.myName, 1);
        } else if ("My Profile".equals(command)) {
            // profileId makes the profile form's OK save, because it names the user's own profile.
            this.profileId = Constants.myName;
            ChatConnection.getInstance().requestProfile(Constants.myName);
        } else if ("My Photo".equals(command)) {
            ChatConnection.getInstance().requestPhotos(Constants.myName, 1);
        } else if ("Cek Poin".equals(command)) {
            ChatConnection.getInstance().requestPoints();
        } else if ("Sound".equals(command)) {
            // The main menu's setting form; its Save comes back here.
            MainMenuForm settings = new MainMenuForm();
            settings.previousScreen = this;
            settings.commandAction(source, "Setting");
        } else if ("Status".equals(command)) {
            // The status form replaces the menu pane on tab 0 and is prefilled with the current
            // status. Its OK is recognised by finding statusField in mainPane.
            Form form = this.createForm("Status", false, false, Constants.colorsDefault);
            this.statusField = new TextInput("Status:", this.width - 20, true, 50);
            if (this.statusItem.getSubtitle() != null) {
                this.statusField.setText(this.statusItem.getSubtitle());
            }
            form.list.add(this.statusField);
            this.mainPane = form;
            this.mainMenu.clear();
            this.mainMenu.add("Back");
            this.mainMenu.addPrimary("OK");
            this.refreshScreen();
        } else if ("Refresh".equals(command)) {
            ChatConnection.getInstance().requestOnlineUsers();
        } else if ("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~".equals(command)) {
            // From the roster menu this label opens the message form for the selected contact, or
            // with an empty nickname when none is selected. From any other menu it opens the
            // create-room form.
            if (source == this.rosterMenu) {
                User user = this.selectedUser(pane);
                this.showMessageForm(user != null ? user.name : "");
            } else {
                this.openRoomForm(null, false, false);
            }
        } else if ("Join Room".equals(command)) {
            // With a room row selected, the join form is locked to that room and shows a password
            // field only if the room has one. Otherwise the name is left empty and a password
            // field is always added.
            Room room = this.selectedRoom(pane);
            if (room != null) {
                this.openRoomForm(room.name, true, room.hasPassword);
            } else {
                this.openRoomForm(null, true, true);
            }
        } else if ("Join".equals(command)) {
            // A password is sent only when the field is part of the join form now in mainPane; a
            // field left over from an earlier form is ignored and null is sent.
            String password = this.passwordField != null && this.mainPane.list.items.contains(this.passwordField)
                    ? this.passwordField.getText() : null;
            ChatConnection.getInstance().joinRoom(this.titleField.getText(), password);
            this.restoreMenuPane();
            this.refreshScreen();
        } else if ("OK".equals(command)) {
            if (this.sexOption != null && this.mainPane.list.items.contains(this.sexOption)) {
                // The dating profile form; only the user's own profile is saved.
                if (Constants.myName.equals(this.profileId)) {
                    ChatConnection.getInstance().updateProfile(this.sexOption.getSelectedIndex(),
                            this.ageSelector.getSelectedIndex(), this.locationChoice.getSelectedIndex(),
                            this.heightChoice.getSelectedIndex(), this.weightChoice.getSelectedIndex(),
                            this.ethnicityChoice.getSelectedIndex(), this.slider.value,
                            this.bodyOption.getSelectedIndex(), this.relationshipChoice.getSelectedIndex());
                }
            } else if (this.titleField != null && this.mainPane.list.items.contains(this.titleField)) {
                // The reply lists the rooms again: the menu pane goes back before the request.
                String room = this.titleField.getText();
                this.restoreMenuPane();
                ChatConnection.getInstance().createRoom(room);
                // Returning here skips the restore and refresh below, which have already been done
                // for a created room.
                return;
            } else if (this.statusField != null && this.mainPane.list.items.contains(this.statusField)) {
                // The status form: the Status row shows the text, and contacts get it with presence.
                this.statusItem.setSubtitle(this.statusField.getText());
                // The row grew by its subtitle: it stays in view.
                this.menuPane.list.scrollToSelected();
                ChatConnection.getInstance().setStatus(this.statusField.getText());
            }
            this.restoreMenuPane();
            this.refreshScreen();
        } else if ("Chat".equals(command)) {
            // Opens the selected user's tab, or reuses it if it exists, then selects it and
            // switches to its menu.
            User user = this.selectedUser(pane);
            if (user != null) {
                this.openChat(user, true);
                this.tabs.selectedIndex = this.tabs.indexOf(user.id);
                this.tabs.dirty = true;
                this.updateMenu();
                this.refreshScreen();
            }
        } else if ("Profile".equals(command) || "Photo".equals(command) || "Blog".equals(command)
                || "Add to Contact".equals(command) || "Delete Contact".equals(command) || "Invite".equals(command)) {
            // Each of these labels needs a selected user row. Without one, nothing is sent.
            User user = this.selectedUser(pane);
            if (user == null) {
                return;
            }
            if ("Profile".equals(command)) {
                // Remembering the id lets the profile form's OK save only when it names the user's
                // own profile.
                this.profileId = user.id;
                ChatConnection.getInstance().requestProfile(user.id);
            } else if ("Photo".equals(command)) {
                ChatConnection.getInstance().requestPhotos(user.id, 1);
            } else if ("Blog".equals(command)) {
                ChatConnection.getInstance().requestBlogs(user.id, 1);
            } else if ("Add to Contact".equals(command)) {
                ChatConnection.getInstance().addContact(user.id);
            } else if ("Delete Contact".equals(command)) {
                ChatConnection.getInstance().removeContact(user.id);
            } else {
                ChatConnection.getInstance().inviteUser(user.id);
            }
        } else if (chat != null) {
            // Any other label of a chat menu is a smiley, typed into the message.
            if (source instanceof Menu) {
                chat.input.setText(new StringBuffer().append(chat.input.getText() == null ? "" : chat.input.getText()).append(command).toString());
            }
        } else if (entry == null) {
            // The remaining labels belong to the blog and photo panes of tabs 0 to 2.
        } else if ("Open".equals(command) || "Detail".equals(command)) {
            // detailId and photoDetail are set before the request, so showDetail titles and
            // colours the reply correctly and later Comment, Rate and Delete act on this entry.
            int id = this.selectedId(entry, pane);
            if (id != -1) {
                this.detailId = id;
                this.photoDetail = "Detail".equals(command);
                if (this.photoDetail) {
                    ChatConnection.getInstance().requestPhoto(id);
                } else {
                    ChatConnection.getInstance().requestBlog(id);
                }
            }
        } else if ("Write".equals(command)) {
            // A detailId of -1 goes to postBlog when the new blog is uploaded, and clearing
            // commentsPane makes Back return to the list and not to an old detail.
            this.detailId = -1;
            this.photoDetail = false;
            entry.commentsPane = null;
            this.openBlogForm(true);
        } else if ("Edit".equals(command)) {
            // Keeps detailId, so the upload passes the open entry's id to postBlog.
            this.openBlogForm(true);
        } else if ("Upload".equals(command) && pane == entry.commentForm) {
            // Posts the form, sends Back to return to the detail or the list, then asks for the
            // author's list page again.
            ChatConnection.getInstance().postBlog(this.detailId, this.titleField.getText(), this.dateField.getText(),
                    this.contentField.getText());
            this.commandAction(source, "Back");
            ChatConnection.getInstance().requestBlogs(entry.author, entry.page);
        } else if ("Upload".equals(command) || "Add Picture".equals(command)) {
            // Opens the camera for a photo upload or a blog picture. uploadPicture decides which
            // it was and sends this screen back.
            Buzzme.setScreen(new TakePictureScreen());
        } else if ("Set on Profile".equals(command)) {
            int id = this.selectedId(entry, pane);
            if (id != -1) {
                ChatConnection.getInstance().setProfilePhoto(id);
            }
        } else if ("Rate".equals(command)) {
            ChatConnection.getInstance().vote(this.detailId, this.photoDetail);
        } else if ("Comment".equals(command) && pane == entry.commentForm) {
            // Posts the comment, goes Back to the detail, then asks for the first comment page.
            ChatConnection.getInstance().postComment(this.detailId, this.photoDetail, this.contentField.getText());
            this.commandAction(source, "Back");
            ChatConnection.getInstance().requestComments(this.detailId, this.photoDetail, 1);
        } else if ("Comment".equals(command)) {
            this.openBlogForm(false);
        } else if ("Next Comment".equals(command)) {
            // The next page is asked for without an upper limit; Prev. Comment only asks while the
            // shown page is above 1.
            ChatConnection.getInstance().requestComments(this.detailId, this.photoDetail, entry.commentCount + 1);
        } else if ("Prev. Comment".equals(command) && entry.commentCount > 1) {
            ChatConnection.getInstance().requestComments(this.detailId, this.photoDetail, entry.commentCount - 1);
        } else if ("Del Photo".equals(command) && this.photoDetail) {
            // In a photo's detail, Del Photo deletes the whole photo and returns to the photo
            // list, which is then fetched again.
            ChatConnection.getInstance().deletePhoto(this.detailId);
            this.commandAction(source, "Back");
            ChatConnection.getInstance().requestPhotos(entry.author, entry.page);
        } else if ("Del Photo".equals(command)) {
            // In a blog's detail, Del Photo removes only the picture and then asks for the blog
            // again so the detail is rebuilt without it.
            ChatConnection.getInstance().deleteBlogPhoto(this.detailId);
            ChatConnection.getInstance().requestBlog(this.detailId);
        } else if ("Next 10".equals(command)) {
            // Steps the blog list by one page of the same author; Previous 10 stops at page 1.
            ChatConnection.getInstance().requestBlogs(entry.author, entry.page + 1);
        } else if ("Previous 10".equals(command) && entry.page > 1) {
            ChatConnection.getInstance().requestBlogs(entry.author, entry.page - 1);
        } else if ("Next".equals(command)) {
            ChatConnection.getInstance().requestPhotos(entry.author, entry.page + 1);
        } else if ("Previous".equals(command) && entry.page > 1) {
            ChatConnection.getInstance().requestPhotos(entry.author, entry.page - 1);
        } else if (pane != null && source == pane.list) {
            // FIRE on a row whose label is data.
            if (pane == entry.listPane) {
                this.commandAction(source, "Open");
            } else if (pane == entry.photoPane) {
                this.commandAction(source, "Detail");
            } else if (this.selectedRoom(pane) != null) {
                this.commandAction(source, "Join Room");
            } else if (this.selectedUser(pane) != null) {
                this.commandAction(source, "Chat");
            }
        }
    }

    /**
     * The id of the selected blog or photo row of a list pane; row 0 is the total line.
     */
    private int selectedId(ImageHeader entry, Form pane) {
        // For example, with row 3 selected this returns ids element 2. Row 0, the total line,
        // gives -1, as does a row past the end of ids.
        int index = pane.list.selectedIndex - 1;
        if (entry.ids == null || index < 0 || index >= entry.ids.size) {
            return -1;
        }
        return entry.ids.get(index);
    }

    /**
     * The user of the selected row of the roster or of a user list, else null.
     */
    private User selectedUser(Form pane) {
        if (pane == null) {
            return null;
        }
        int index = pane.list.selectedIndex;
        String label = textOf(pane);
        if (pane == this.rosterPane) {
            // Row 0 of the roster is the "Contact List" header; the row label is the user's name.
            if (index < 1 || index > this.chatIds.count) {
                return null;
            }
            User user = new User((String) this.chatIds.get(index - 1));
            user.name = label;
            return user;
        }
        if (pane == this.onlinePane) {
            // Row 0 of the online tab is the total line.
            return index < 1 || index > this.onlineUsers.count ? null : (User) this.onlineUsers.get(index - 1);
        }
        // listPane holds either users or rooms, so a row counts as a user only when its label
        // matches the stored user's name at that index.
        if (pane == this.listPane && this.users != null && index >= 0 && index < this.users.length
                && label != null && label.equals(this.users[index].name)) {
            return this.users[index];
        }
        return null;
    }

    /**
     * The room of the selected row of the room list, else null.
     */
    private Room selectedRoom(Form pane) {
        if (pane == null) {
            return null;
        }
        int index = pane.list.selectedIndex;
        String label = textOf(pane);
        // The label check tells a room list apart from a user list, since both are placed in
        // listPane.
        if (pane == this.listPane && this.rooms != null && index >= 0 && index < this.rooms.length
                && label != null && label.equals(this.rooms[index].name)) {
            return this.rooms[index];
        }
        return null;
    }

    /**
     * Plays the message sound at the sound level; a new sound closes the one before.
     */
    final void playSound() {
        if (this.player != null) {
            // Closing the previous player first stops an earlier sound and releases it before a
            // new one is made.
            this.player.close();
        }
        try {
            this.player = Manager.createPlayer(this.getClass().getResourceAsStream("/message.mid"), "audio/midi");
            this.player.addPlayerListener(this);
            // The player is realized before asking for its VolumeControl, as the media API makes
            // controls available from that state on.
            this.player.realize();
            ((VolumeControl) this.player.getControl("VolumeControl")).setLevel(AppData.soundLevel);
            this.player.start();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on the player's thread: the event is handled on a thread of its own.
     */
    public final void playerUpdate(Player player, String event, Object data) {
        new Thread(new PlayerCallback(this, player, event, data)).start();
    }

    /**
     * Closes a player whose sound has ended or failed.
     */
    public final void handlePlayerEvent(Player player, String event) {
        if (PlayerListener.END_OF_MEDIA.equals(event) || PlayerListener.ERROR.equals(event)) {
            player.close();
        }
    }

	/**
	 * Makes the same CalraRel call as the static initializer.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cm");
	}

	/**
	 * Drops the singleton, so the next getInstance builds a new screen.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
