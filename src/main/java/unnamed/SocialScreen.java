package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.ScreenManager;

import calrarel.CalraRel;

/**
 * Main tabbed screen with rooms, contacts, friends, blogs and photos.
 */
public final class SocialScreen extends Screen implements MenuListener {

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
    /** Tab pages; the tab at navigator index n is stored at n - 3 */
    private ObjectList pages;
    public TabBar navigator;
    RowStyle background;
    private OutlinedText outlinedText;
    private SoftkeyMenu roomMenu;
    public SoftkeyMenu mainMenu;
    /** Menu of the contacts tab */
    private SoftkeyMenu contactMenu;
    /** Menu of the friends tab */
    private SoftkeyMenu friendMenu;
    /** Menu of any tab after the friends tab */
    private SoftkeyMenu extraMenu;
    private SoftkeyMenu commentMenu;
    private SoftkeyMenu auxMenu;
    private PageForm contactForm;
    private PageForm friendForm;
    private PageForm contactStartForm;
    PageForm friendStartForm;
    PageForm currentForm;
    /** Start form of the main tab */
    private PageForm mainStartForm;
    /** for displaying room list, and member list */
    private PageForm listForm;
    TextInput roomNameField;
    TextInput passwordField;
    TextArea extraField;
    TextArea blogContentField;
    DateInput dateField;
    ChoiceItem locationSelector;
    private ChoiceItem statusField;
    ChoiceItem genderSelector;
    ChoiceItem hobbyField;
    ChoiceItem interestField;
    ChoiceItem religionField;
    ChoiceItem bodySelector;
    ChoiceItem relationshipField;
    private ChoiceItem zodiacField;
    static SocialScreen instance;
    private RoomMember[] members;
    private String[] memberNames;
    HeightChoice heightField;
    public RoomStore roomStore;
    /** Per-tab data, indexed by the selected tab */
    public DataBuffer[] tabs;
    private int formStyle;
    /** Room list icon for ordinary rooms */
    private Image defaultIcon;
    /** Room list icon for rooms with hasTopic set */
    private Image topicIcon;
    /** Room list icon for rooms the user owns */
    private Image ownerIcon;
    /** Member icon when not online */
    private Image awayIcon;
    /** Member icon when not online */
    private Image busyIcon;
    Image onlineIcon;
    Image offlineIcon;
    /** Dialog shown when no queued message is pending */
    private Dialog alertDialog;
    private RoomInfo[] rooms;
    /** Queued message dialogs, the last one is shown first */
    ObjectList pendingAlerts;

    public PageForm getCurrentForm() {
        TabBar nav;
        switch ((nav = this.navigator).selectedIndex) {
            case 0:
                return currentForm;
            case 1:
                return contactForm;
            case 2:
                return friendForm;
            default:
                // Tabs after the friends tab have no form slot here, so callers must handle null.
                return null;
        }
    }

    private void showJoinRoom(String roomName, boolean join, boolean protect) {
        String menu = "2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~";
        if (join) {
            menu = MENU_JOIN_ROOM;
        }
        PageForm form = createForm(menu, false, false, Config.formColors);
        this.roomNameField = new TextInput(FORM_ROOM_NAME, width - 20, true, 15);
        // A given room name is shown but cannot be edited.
        if (roomName != null) {
            ((TextInput) this.roomNameField).setText(roomName);
            this.roomNameField.enabled = false;
        }
        form.items.add(this.roomNameField);
        // A password field is added only when joining a protected room. When it is missing,
        // passwordField keeps whatever it held before.
        if (join && protect) {
            this.passwordField = new TextInput("Password:", width - 20, true, 50);
            form.items.add(this.passwordField);
        }
        // currentForm is set before refresh so that the new form is the one drawn.
        currentForm = form;
        refresh();
        mainMenu.clear();
        mainMenu.setLeft(MENU_BACK);
        if (join) {
            mainMenu.setRight(MENU_JOIN);
        } else {
            mainMenu.setRight(MENU_OK);
        }
    }

    private void showRoomMenu() {
        mainMenu.clear();
        mainMenu.setLeft(MENU_BACK);
        mainMenu.setRight("Select");
    }

    private void showLogoutMenu() {
        mainMenu.clear();
        mainMenu.setLeft("Log out");
        mainMenu.setRight("Select");
    }

    public final void showJoinMenu() {
        mainMenu.clear();
        mainMenu.setLeft(MENU_BACK);
        mainMenu.addItem(MENU_JOIN_ROOM, null);
        mainMenu.addItem("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~", null);
    }

    private void showPhotoMenu() {
        SoftkeyMenu menu = getCurrentMenu();
        menu.clear();
        menu.setLeft(MENU_BACK);
        menu.addItem("Open", null);
        TabBar nav;
        // ownerName is lower-cased but Config.userName is not, so ownership matches only when
        // Config.userName is already lower case. ownerName must be set for the selected tab before
        // this menu is built.
        if (Config.userName.equals(tabs[(nav = this.navigator).selectedIndex].ownerName.toLowerCase())) {
            menu.addItem("Write", null);
            menu.addItem("Delete", null);
        }
        menu.addItem("Next 10", null);
        menu.addItem("Previous 10", null);
    }

    public final void showBlogMenu() {
        mainMenu.clear();
        mainMenu.setLeft(MENU_BACK);
        mainMenu.addItem("Profile", null);
        mainMenu.addItem("Photo", null);
        mainMenu.addItem("Blog", null);
        String contact = "Add to Contact";
        mainMenu.addItem(contact, null);
        mainMenu.addItem("Chat", null);
    }

    private void showProfileMenu() {
        SoftkeyMenu menu = getCurrentMenu();
        menu.clear();
        menu.setLeft(MENU_BACK);
        TabBar nav;
        if (Config.userName.equals(tabs[(nav = this.navigator).selectedIndex].ownerName.toLowerCase())) {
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
        SoftkeyMenu menu = getCurrentMenu();
        menu.clear();
        menu.setLeft(MENU_BACK);
        TabBar nav;
        if (Config.userName.equals(tabs[(nav = this.navigator).selectedIndex].ownerName.toLowerCase())) {
            menu.addItem("Edit", null);
            menu.addItem("Delete", null);
        } else {
            menu.setRight("Rate");
        }
    }

    private void showContactMenu() {
        contactMenu.clear();
        contactMenu.setLeft("Chat");
        contactMenu.addItem("Profile", null);
        contactMenu.addItem("Photo", null);
        contactMenu.addItem("Blog", null);
        contactMenu.addItem("Delete Contact", null);
        contactMenu.addItem("Invite", null);
        contactMenu.addItem("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~", null);
    }

    private void showFriendMenu() {
        friendMenu.clear();
        friendMenu.setLeft("Chat");
        friendMenu.addItem(MENU_REFRESH, null);
        friendMenu.addItem("Profile", null);
        String contact = "Add to Contact";
        friendMenu.addItem(contact, null);
        friendMenu.addItem("Photo", null);
        friendMenu.addItem("Blog", null);
    }

    public final SoftkeyMenu getCurrentMenu() {
        TabBar nav;
        switch ((nav = this.navigator).selectedIndex) {
            case 0:
                return mainMenu;
            case 1:
                return contactMenu;
            case 2:
                return friendMenu;
            default:
                // Every tab from index 3 onward shares extraMenu, as does any other index.
                return extraMenu;
        }
    }

    public final void showDatingProfile(int gender, int status, int location, int hobbys, int passion, int religion, int height, int body, int relationship) {
        PageForm form = createForm(FORM_DATING_PROFILE, false, false, new int[]{9186992, 14916095, 15314431});
        this.genderSelector = new GenderChoice(width - 20);
        this.genderSelector.setSelected(gender);
        form.items.add(this.genderSelector);
        this.statusField = new StatusChoice(width - 20);
        ((ChoiceItem) this.statusField).setSelected(status);
        form.items.add(this.statusField);
        this.locationSelector = new LocationChoice(width - 20);
        this.locationSelector.setSelected(location);
        form.items.add(this.locationSelector);
        this.hobbyField = new HobbyChoice(width - 20);
        this.hobbyField.setSelected(hobbys);
        form.items.add(this.hobbyField);
        this.interestField = new InterestChoice(width - 20);
        this.interestField.setSelected(passion);
        form.items.add(this.interestField);
        this.heightField = new HeightChoice(width - 20);
        this.heightField.setSelected(height);
        form.items.add(this.heightField);
        this.religionField = new ReligionChoice(width - 20);
        this.religionField.setSelected(religion);
        form.items.add(this.religionField);
        this.bodySelector = new BodyChoice(width - 20);
        this.bodySelector.setSelected(body);
        form.items.add(this.bodySelector);
        this.relationshipField = new RelationshipChoice(width - 20);
        this.relationshipField.setSelected(relationship);
        form.items.add(this.relationshipField);
        // Selections start from the values passed in, and the fields stay referenced so they can
        // be read back when the form is confirmed.
        currentForm = form;
        mainMenu.clear();
        mainMenu.setLeft(MENU_BACK);
        mainMenu.setRight(MENU_OK);
        refresh();
    }

    public final void showRoomMembers(String roomName, ObjectList nicknames, IntList pos, ObjectList usernames, int[] colors, int[] row1) {
        this.listForm = createForm(roomName, true, false, colors);
        RowStyle panel = new RowStyle(width - 10, 0, 5, 5);
        panel.setColors(row1);
        // members is filled in list order, so a selected row index maps straight to members[i].
        // usernames and pos must have at least nicknames.size entries.
        this.members = new RoomMember[nicknames.size];
        Image icon = null;
        for (int i = 0; i < nicknames.size; i++) {
            RoomMember member = (RoomMember) nicknames.elementAt(i);
            this.members[i] = member;
            // usernames holds a status string per member, and pos chooses between the two icons of
            // that status. Zero picks the first icon.
            if ("online".equals(usernames.elementAt(i))) {
                if (pos.elementAt(i) == 0) {
                    icon = onlineIcon;
                } else {
                    icon = offlineIcon;
                }
            } else {
                if (pos.elementAt(i) == 0) {
                    icon = awayIcon;
                } else {
                    icon = busyIcon;
                }
            }
            this.listForm.items.add(new ListEntry(member.nickname, null, icon, panel, null, width - 20));
        }
        currentForm = this.listForm;
        refresh();
    }

    public final void showRoomList(ObjectList rooms) {
        this.listForm = createForm(FORM_ROOM_LIST, true, false, Config.formColors);
        RowStyle panel = new RowStyle(width - 10, 0, 5, 5);
        panel.setColors(Config.itemColors);
        // rooms keeps the same order as the list rows, so a selected row index maps straight to
        // rooms[i].
        this.rooms = new RoomInfo[rooms.size];
        Image icon = null;
        for (int i = 0; i < rooms.size; i++) {
            RoomInfo room = (RoomInfo) rooms.elementAt(i);
            this.rooms[i] = room;
            String owner = new StringBuffer().append("Owner: ").append(room.owner).toString();
            if (room.topic != null) {
                owner = new StringBuffer().append(owner).append("\nTopik: ").append(room.topic).toString();
            }
            icon = this.defaultIcon;
            // Ownership takes priority over the topic flag when choosing the icon.
            if (room.isOwner) {
                icon = ownerIcon;
            } else if (room.hasTopic) {
                icon = topicIcon;
            }
            this.listForm.items.add(new ListEntry(room.name, owner, icon, panel, null, width - 20));
        }
        currentForm = this.listForm;
        refresh();
    }

    /**
     * Showing room member list
     * @param mode 1 adds a Kick button, 2 adds a Ban button,
     *             otherwise only Back is shown
     */
    private void showMemberList(int mode) {
        this.alertDialog = new Dialog(FORM_ROOM_LIST, true, false);
        RoomStore store = this.roomStore;
        TabBar nav;
        // The member list comes from the room keyed by the selected tab. That room must be present
        // in roomStore.
        String roomId = this.navigator.getTabKey((nav = this.navigator).selectedIndex);
        RoomEntry entry = (RoomEntry) store.rooms.get(roomId);
        Object[] user = entry.members.toArray();
        // memberNames follows the row order of the dialog, so a selected row maps to
        // memberNames[i].
        this.memberNames = new String[user.length];
        RowStyle panel = new RowStyle(alertDialog.content.getWidth() - 10, 0, 5, 5);
        panel.setColorValues(14916095, 14916095, 15314431);
        for (int i = 0; i < user.length; i++) {
            this.memberNames[i] = (String) user[i];
            this.alertDialog.content.add(new ListEntry(this.memberNames[i], null, null, panel, null, this.alertDialog.content.getWidth() - 20));
        }
        this.alertDialog.menu.setListener(this);
        this.alertDialog.menu.setLeft(MENU_BACK);
        // Only mode 1 or 2 gets a right softkey. Any other mode leaves the dialog with Back alone.
        if (mode == 1) {
            this.alertDialog.menu.setRight(MENU_KICK);
        } else if (mode == 2) {
            this.alertDialog.menu.setRight(MENU_BAN);
        }
        ScreenManager.show(this.alertDialog);
    }

    public final void setCurrentForm(PageForm f) {
        TabBar nav;
        switch ((nav = this.navigator).selectedIndex) {
            case 0:
                this.currentForm = f;
                return;
            case 1:
                this.contactForm = f;
                return;
            case 2:
                this.friendForm = f;
            // Case 2 falls through to the default return. Tabs after the friends tab keep no form
            // here, so callers also store the form in tabs[].
            default:
                return;
        }
    }

    /**
     * Resets the selected tab to its start form and start menu.
     */
    private void restoreForm() {
        TabBar nav;
        switch ((nav = this.navigator).selectedIndex) {
            case 0:
                currentForm = mainStartForm;
                showLogoutMenu();
                return;
            case 1:
                contactForm = contactStartForm;
                showContactMenu();
                return;
            case 2:
                this.friendForm = friendStartForm;
                showFriendMenu();
            // Tabs after the friends tab have no start form, so nothing is reset for them.
            default:
                return;
        }
    }

    public final void showMessage(String name, String msg) {
        MessageItem descItem = new MessageItem(width - 50, null, 0, new Object[]{msg}, 0, 0, 0);
        Dialog alert = new Dialog(name, false, true);
        alert.content.add(descItem);
        alert.menu.setRight(MENU_OK);
        alert.menu.setListener(this);
        if (this.pendingAlerts == null) {
            this.pendingAlerts = new ObjectList();
        }
        // Appended at the end, and showNext displays the last element, so this message is shown at
        // once unless showNext returns early while paused.
        this.pendingAlerts.addElement(alert);
        showNext();
    }

    private void showNicknameDialog(String nickname) {
        this.alertDialog = new Dialog("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~", false, false);
        TextInput nicknameField = new TextInput("Nickname:", this.alertDialog.content.getWidth() - 20, true, 20);
        nicknameField.setText(nickname);
        TextArea extraField2 = new TextArea("Message:", this.alertDialog.content.getWidth() - 20, 3, 20);
        this.alertDialog.content.add(nicknameField);
        this.alertDialog.content.add(extraField2);
        this.alertDialog.menu.setLeft(MENU_BACK);
        this.alertDialog.menu.setRight(MENU_OK);
        this.alertDialog.menu.setListener(this);
        ScreenManager.show(this.alertDialog);
    }

    public final void updateTabText(String userJidBareString, String title) {
        int index = this.navigator.indexOf(userJidBareString);
        if (index == -1) {
            return;
        }
        // Tabs 0 to 2 are the fixed main, contact and friend tabs and have no entry in pages, so
        // navigator index 3 maps to pages[0]. An index of 1 or 2 would give a negative position
        // here.
        TabPage tab = (TabPage) this.pages.elementAt(index - 3);
        tab.title.setText(title);
        TabBar nav;
        // Redraws only when the renamed tab is the one on screen.
        if ((nav = this.navigator).selectedIndex == index) {
            refresh();
        }
    }

    private static String getRoomName(PageForm form) {
        if (form.items instanceof RoomContainer) {
            return ((RoomContainer) form.items).getRoomName();
        }
        return null;
    }

    private PageForm createDefaultForm(String title, boolean isModeList, boolean includeSpace) {
        PageForm form = new PageForm(title, width, this.formStyle, isModeList, false);
        form.setListener(this);
        // Forms start just below the tab bar, so both factory methods offset y by its height.
        form.setPosition(0, navigator.getHeight());
        form.items.listener = this;
        return form;
    }

    public final PageForm createForm(String title, boolean isModeList, boolean includeSpace, int[] cols) {
        PageForm form = new PageForm(title, width, this.formStyle, isModeList, includeSpace, cols);
        form.setListener(this);
        // Positioned below the tab bar, with this screen listening to both the form and its items.
        form.setPosition(0, navigator.getHeight());
        form.items.listener = this;
        return form;
    }

    private void goBack() {
        // With no queue, go straight back to this screen, even if alertDialog is set.
        if (this.pendingAlerts == null) {
            ScreenManager.show(this);
            return;
        }
        int alertCounter = this.pendingAlerts.size;
        // An empty queue is discarded, and the standing dialog, if any, is shown again in place of
        // the screen.
        if (alertCounter == 0) {
            this.pendingAlerts = null;
            if (this.alertDialog != null) {
                ScreenManager.show(this.alertDialog);
            } else {
                ScreenManager.show(this);
            }
            return;
        }
        // Shows the newest queued dialog without removing it from the queue.
        ScreenManager.show((Dialog) this.pendingAlerts.elementAt(this.pendingAlerts.size - 1));
    }

    public final void showBlogList(String owner, ObjectList title, ObjectList content, IntList relations, int totalBlog, int page, int totalPage, IntList attachments) {
        PageForm form = createForm(new StringBuffer().append(owner).append("'s Blog").toString(), true, false, Config.blogColors);
        RowStyle panel = new RowStyle(width - 10, 0, 5, 5);
        panel.setColors(Config.blogColors);
        HeaderStyle descItem = new HeaderStyle(width - 10, 0, true);
        descItem.color = Config.blogColors[0];
        Image attachIcon = null;
        try {
            attachIcon = CalraRel.createImage("/photo.png", "gi");
        } catch (IOException ex) {
            // entries with attachments are then shown without an icon
        }
        // Row 0 is the header, so blog i sits at row i + 1. title, content and attachments are
        // parallel and must have at least title.size entries.
        form.items.add(
                new ListEntry(new StringBuffer().append("Total blog: ").append(totalBlog).toString(),
                new StringBuffer().append("page ").append(page).append(" of ").append(totalPage).toString(),
                null, descItem, null, width - 20));
        for (int i = 0; i < title.size; i++) {
            Image attach = null;
            // Any nonzero attachment value marks the entry with the photo icon. If the icon failed
            // to load, the entry shows no icon.
            if (attachments.elementAt(i) != 0) {
                attach = attachIcon;
            }
            form.items.add(new ListEntry((String) title.elementAt(i), (String) content.elementAt(i), attach, panel, null, width - 20));
        }
        setCurrentForm(form);
        TabBar nav;
        // The blog data is stored per tab as well as through setCurrentForm, because tabs after
        // the friends tab keep their forms only here.
        this.tabs[(nav = this.navigator).selectedIndex].itemIds = relations;
        this.tabs[(nav = this.navigator).selectedIndex].ownerName = owner;
        this.tabs[(nav = this.navigator).selectedIndex].blogForm = form;
        this.tabs[(nav = this.navigator).selectedIndex].page = page;
        showPhotoMenu();
        refresh();
    }

    public final void showCommentList(int totalComments, ObjectList fromJIDs, ObjectList dates, ObjectList msgs, int curPage) {
        TabBar nav;
        // Comments can only be attached to an open detail form. Without one, the call does
        // nothing.
        if (this.tabs[(nav = this.navigator).selectedIndex].detailForm == null) {
            return;
        }
        int size = 1;
        TabBar nav2;
        if (this.tabs[(nav2 = this.navigator).selectedIndex].hasPhoto) {
            size = 2;
        }
        TabBar nav3;
        // Keeps only the leading items of the detail form: one item, or two when the tab has a
        // photo. Everything after them is the previous comment page, which is removed before the
        // new one is added.
        while (this.tabs[(nav3 = this.navigator).selectedIndex].detailForm.items.getCount() > size) {
            this.tabs[this.navigator.selectedIndex].detailForm.items.remove(size);
        }
        TextLabel headItem = new TextLabel(
                new StringBuffer().append("Total Comment: ").append(totalComments).append(".\nPage ").append(curPage).append(" of ").append((totalComments / 10) + 1).toString(),
                null, width - 20, width - 20, Font.getFont(32, 0, 8), null, 0);
        headItem.color = 25855;
        this.tabs[this.navigator.selectedIndex].detailForm.items.add(headItem);
        for (int i = 0; i < fromJIDs.size; i++) {
            this.tabs[this.navigator.selectedIndex].detailForm.items.add(new MultiLineEntry(width - 20,
                    new String[]{
                new StringBuffer().append((String) fromJIDs.elementAt(i)).append(" wrote:").toString(), (String) dates.elementAt(i), (String) msgs.elementAt(i)
            },
                    new int[]{
                16711808, 9186992, 7871132
            }, new int[]{
                0, 0, 0
            }, new int[]{
                0, 8, 0
            }));
        }
        this.tabs[this.navigator.selectedIndex].commentPage = curPage;
    }

    private void showBlogForm(boolean isWrite) {
        PageForm form = createForm(isWrite ? "Write Blog" : "Comment Blog", false, false, Config.blogColors);
        String contentStr = "Comment:";
        if (isWrite) {
            contentStr = "Content:";
        }
        if (isWrite) {
            // When writing, roomNameField is reused as the blog title field, and it holds the
            // title until the next form replaces it.
            this.roomNameField = new TextInput("Title:", width - 20, true, 127);
            form.items.add(this.roomNameField);
            this.dateField = new DateInput("Tanggal:", width - 20, 1);
            form.items.add(this.dateField);
        }
        this.blogContentField = new TextArea(contentStr, width - 20, 3, 31709);
        form.items.add(this.blogContentField);
        setCurrentForm(form);
        TabBar nav;
        // The write form is remembered per tab, so it can be found again after the current form
        // changes.
        this.tabs[(nav = this.navigator).selectedIndex].writeForm = form;
        SoftkeyMenu menu = getCurrentMenu();
        menu.clear();
        roomMenu.setLeft(MENU_BACK);
        String commentStr = "Comment";
        if (isWrite) {
            commentStr = "Upload";
            menu.addItem(commentStr, null);
            menu.addItem("Add Picture", null);
        } else {
            menu.setRight(commentStr);
        }
    }

    void showCommentMenu() {
        SoftkeyMenu menu = getCurrentMenu();
        menu.clear();
        menu.setLeft(MENU_BACK);
        TabBar nav;
        TabBar nav2;
        // Del Photo is offered only to the owner, and only when the tab shows a photo.
        if (Config.userName.equals(tabs[(nav = this.navigator).selectedIndex].ownerName.toLowerCase()) && tabs[(nav2 = this.navigator).selectedIndex].hasPhoto) {
            menu.addItem("Del Photo", null);
        }
        menu.addItem("Comment", null);
        menu.addItem("Next Comment", null);
        menu.addItem("Prev. Comment", null);
    }

    public final void showPhotoList(String owner, ObjectList photos, ObjectList thumbs, IntList sizes, IntList votes, int totalPhoto, String totalString, String pageText) {
        PageForm form = createForm(new StringBuffer().append(owner).append("'s Photo").toString(), true, false, Config.formColors);
        RowStyle panel = new RowStyle(width - 10, 0, 5, 5);
        panel.setColors(Config.itemColors);
        int totalPage = 1;
        try {
            // Five photos per page, plus one. For example, a total of "12" gives 12 / 5 + 1 = 3
            // pages.
            totalPage = (Integer.parseInt(totalString) / 5) + 1;
        } catch (Exception ex) {
            // keeps a single page when the total is not a number
        }
        HeaderStyle descItem = new HeaderStyle(width - 10, 0, true);
        descItem.color = Config.itemColors[0];
        form.items.add(new ListEntry(new StringBuffer().append("Total photo: ").append(totalString).toString(), new StringBuffer().append("page ").append(pageText).append(" of ").append(totalPage).toString(),
                null, descItem, null, width - 20));
        for (int i = 0; i < photos.size; i++) {
            // thumbs, photos and votes are parallel and must have at least photos.size entries.
            // Row 0 is the header, so photo i sits at row i + 1.
            form.items.add(new PhotoEntry((String) thumbs.elementAt(i), (Image) photos.elementAt(i), votes.elementAt(i), totalPhoto, width - 20, panel));
        }
        setCurrentForm(form);
        TabBar nav;
        this.tabs[(nav = this.navigator).selectedIndex].photoForm = form;
        this.tabs[(nav = this.navigator).selectedIndex].itemIds = sizes;
        this.tabs[(nav = this.navigator).selectedIndex].ownerName = owner;
        // pageText must be a plain integer. Unlike totalString above, it has no fallback, so a
        // non-numeric page throws at this point, after the form has already been made current.
        this.tabs[(nav = this.navigator).selectedIndex].page = Integer.parseInt(pageText);
        // The form is drawn before the menu is rebuilt. The menu depends on ownerName, which was
        // stored just above.
        refresh();
        showProfileMenu();
    }

    public final void showEventList(ObjectList eventList) {
        PageForm form = createForm("Event", false, true, Config.eventColors);
        for (int i = 0; i < eventList.size; i++) {
            EventInfo event = (EventInfo) eventList.elementAt(i);
            form.items.add(new MultiLineEntry(width - 20, new String[]{
                        event.title, event.text}, new int[]{
                        event.titleColor, event.textColor
                    }, new int[]{
                        1, 0
                    }, new int[]{
                        0, 0
                    }));
        }
        mainMenu.clear();
        mainMenu.setLeft(MENU_BACK);
        mainMenu.setRight("<<>>''");
        currentForm = form;
        refresh();
    }

    private void showBanDialog(boolean isBan, String user, String room) {
        String title = "Kick User";
        if (isBan) {
            title = MENU_BAN_USER;
        }
        this.alertDialog = new Dialog(title, false, false);
        this.alertDialog.menu.setListener(this);
        TextInput roomNameField = new TextInput(FORM_ROOM, this.alertDialog.content.getWidth() - 20, true, 50);
        roomNameField.setText(room);
        // Room and user are shown read-only. Only the reason, the third item, can be edited.
        roomNameField.enabled = false;
        TextInput userField = new TextInput(FORM_USER, this.alertDialog.content.getWidth() - 20, true, 50);
        userField.setText(user);
        userField.enabled = false;
        this.alertDialog.content.add(roomNameField);
        this.alertDialog.content.add(userField);
        this.alertDialog.content.add(new TextInput(FORM_BAN_REASON, this.alertDialog.content.getWidth() - 20, true, 127));
        this.alertDialog.menu.setLeft(MENU_BACK);
        this.alertDialog.menu.setRight(MENU_OK);
        ScreenManager.show(this.alertDialog);
    }

    public final void showBanList(ObjectList banList) {
        this.alertDialog = new Dialog(MENU_BAN_RELEASE, true, false);
        this.alertDialog.menu.setListener(this);
        RowStyle panel = new RowStyle(this.alertDialog.content.getWidth() - 10, 0, 5, 5);
        panel.setColorValues(14916095, 14916095, 15314431);
        // A null list still opens the dialog, with no rows.
        if (banList != null) {
            for (int i = 0; i < banList.size; i++) {
                this.alertDialog.content.add(new ListEntry((String) banList.elementAt(i), null, null, panel, null, this.alertDialog.content.getWidth() - 20));
            }
        }
        this.alertDialog.menu.setLeft(MENU_BACK);
        this.alertDialog.menu.setRight(MENU_OK);
        ScreenManager.show(this.alertDialog);
    }

    public final void showNext() {
        // While paused nothing is shown, and the queue is left as it is.
        if (Config.paused) {
            return;
        }
        boolean backed = false;
        if (this.pendingAlerts != null) {
            if (this.pendingAlerts.size > 0) {
                // The last queued dialog is shown first, so the newest message appears on top. It
                // stays in the queue here.
                ScreenManager.show((Screen) this.pendingAlerts.elementAt(this.pendingAlerts.size - 1));
                backed = true;
            }
            // An emptied queue is reset to null, so later checks treat it the same as never having
            // queued anything.
            if (this.pendingAlerts.size == 0) {
                this.pendingAlerts = null;
            }
        }
        // A queued message takes priority over the dialog in alertDialog. This screen is shown
        // only when neither exists.
        if (!backed && this.alertDialog != null) {
            ScreenManager.show(this.alertDialog);
            backed = true;
        }
        if (!backed) {
            ScreenManager.show(this);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gi");
    }

    public static void staticSuperCleaningRoutine() {
        // Drops the shared reference so the screen can be collected.
        instance = null;
    }
}
