package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

// Builds and updates the screens for profiles, rooms, blogs, photos,
// comments, events, bans and alerts.
public final class ChatCanvas extends BaseScreen implements CommandListener2 {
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
	Panel titleField;
	Panel passwordField;
	TextBox2 messageField;
	TextBox2 contentField;
	DateField dateField;
	ChoiceGroup locationChoice;
	private ChoiceGroup ageSelector;
	ChoiceGroup sexOption;
	ChoiceGroup heightChoice;
	ChoiceGroup weightChoice;
	ChoiceGroup ethnicityChoice;
	ChoiceGroup bodyOption;
	ChoiceGroup relationshipChoice;
	private ChoiceGroup genderChoice;
	static ChatCanvas instance;
	private User[] users;
	private String[] memberNames;
	Slider slider;
	public Session session;
	public BlogEntry[] blogEntries;
	private int formTop;
	private Image roomImage;
	private Image roomPasswordImage;
	private Image roomMemberImage;
	private Image maleOfflineImage;
	private Image femaleOfflineImage;
	Image maleOnlineImage;
	Image femaleOnlineImage;
	private AlertScreen alertScreen;
	private Room[] rooms;
	ItemList pendingAlerts;

	/**
	 * Tabs 0 to 2 each own a pane; any other tab gives null.
	 */
	public Form getCurrentPane() {
		switch (tabs.tabIndex) {
		case 0:
			return mainPane;
		case 1:
			return contactPane;
		case 2:
			return totalPane;
		}
		return null;
	}

	private void openRoomForm(String s1, boolean b1, boolean b2) {
		Form f1 = createForm(b1 ? "Join Room"
				: "2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~", false, false, Constants.colorsDefault);
		titleField = new Panel("Room Name:", width - 20, true, 15);
		// A given name is filled in and locked, so only the password can be typed.
		if (s1 != null) {
			titleField.setText(s1);
			titleField.editable = false;
		}
		f1.content.add(titleField);
		// The password field appears only when joining (b1) and b2 is set.
		if (b1 && b2) {
			passwordField = new Panel("Password:", width - 20, true, 50);
			f1.content.add(passwordField);
		}
		mainPane = f1;
		refreshScreen();
		mainMenu.clear();
		mainMenu.add("Back");
		if (b1) {
			mainMenu.addPrimary("Join");
		} else {
			mainMenu.addPrimary("OK");
		}
	}

	private void setSelectMenu() {
		mainMenu.clear();
		mainMenu.add("Back");
		mainMenu.addPrimary("Select");
	}

	private void setLogoutMenu() {
		mainMenu.clear();
		mainMenu.add("Log out");
		mainMenu.addPrimary("Select");
	}

	public final void setJoinMenu() {
		mainMenu.clear();
		mainMenu.add("Back");
		mainMenu.add("Join Room", (AnimatedSprite) null);
		mainMenu.add("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~", (AnimatedSprite) null);
	}

	private void setBlogListMenu() {
		Menu menu = getCurrentMenu();
		menu.clear();
		menu.add("Back");
		menu.add("Open", (AnimatedSprite) null);
		// Owner check: the author is lowercased before comparing with Constants.myName. Requires
		// blogEntries[tabs.tabIndex] and its author to be set.
		if (Constants.myName.equals(blogEntries[tabs.tabIndex].author
				.toLowerCase())) {
			menu.add("Write", (AnimatedSprite) null);
			menu.add("Delete", (AnimatedSprite) null);
		}
		menu.add("Next 10", (AnimatedSprite) null);
		menu.add("Previous 10", (AnimatedSprite) null);
	}

	public final void setUserMenu() {
		mainMenu.clear();
		mainMenu.add("Back");
		mainMenu.add("Profile", (AnimatedSprite) null);
		mainMenu.add("Photo", (AnimatedSprite) null);
		mainMenu.add("Blog", (AnimatedSprite) null);
		mainMenu.add("Add to Contact", (AnimatedSprite) null);
		mainMenu.add("Chat", (AnimatedSprite) null);
	}

	/**
	 * Upload, delete and set-on-profile are offered only when the viewer owns the photos.
	 */
	private void setPhotoMenu() {
		Menu menu = getCurrentMenu();
		menu.clear();

		menu.add("Back");
		if (Constants.myName.equals(blogEntries[tabs.tabIndex].author
				.toLowerCase())) {
			menu.add("Detail", (AnimatedSprite) null);
			menu.add("Set on Profile", (AnimatedSprite) null);
			menu.add("Upload", (AnimatedSprite) null);
			menu.add("Delete", (AnimatedSprite) null);

		} else {
			menu.add("Detail", (AnimatedSprite) null);
		}
		menu.add("Next", (AnimatedSprite) null);
		menu.add("Previous", (AnimatedSprite) null);
	}

	public final void setBlogMenu() {
		Menu menu = getCurrentMenu();
		menu.clear();
		menu.add("Back");
		// Owners may edit or delete; other viewers can only rate.
		if (Constants.myName.equals(blogEntries[tabs.tabIndex].author
				.toLowerCase())) {
			menu.add("Edit", (AnimatedSprite) null);
			menu.add("Delete", (AnimatedSprite) null);
		} else {
			menu.addPrimary("Rate");
		}
	}

	private void setContactMenu() {
		roomMenu.clear();
		roomMenu.add("Chat");
		roomMenu.add("Profile", (AnimatedSprite) null);
		roomMenu.add("Photo", (AnimatedSprite) null);
		roomMenu.add("Blog", (AnimatedSprite) null);
		roomMenu.add("Delete Contact", (AnimatedSprite) null);
		roomMenu.add("Invite", (AnimatedSprite) null);
		roomMenu.add("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~", (AnimatedSprite) null);
	}

	private void setRosterMenu() {
		contactMenu.clear();
		contactMenu.add("Chat");
		contactMenu.add("Refresh", (AnimatedSprite) null);
		contactMenu.add("Profile", (AnimatedSprite) null);
		contactMenu.add("Add to Contact", (AnimatedSprite) null);
		contactMenu.add("Photo", (AnimatedSprite) null);
		contactMenu.add("Blog", (AnimatedSprite) null);
	}

	/**
	 * Tabs 0 to 2 each own a menu; every other tab shares listMenu.
	 */
	public final Menu getCurrentMenu() {
		switch (tabs.tabIndex) {
		case 0:
			return mainMenu;
		case 1:
			return roomMenu;
		case 2:
			return contactMenu;
		}
		return listMenu;
	}

	/**
	 * Fields are shown in the order they are added; each takes its stored value before being
	 * placed.
	 */
	public final void showProfile(int sex, int age, int location, int height,
			int weight, int ethnicity, int slider, int bodyType,
			int relationship) {
		int xpos = width - 20;
		int[] colors = { 9186992, 14916095, 15314431 };
		Form f1 = createForm("Dating Profile", false, false, colors);
		sexOption = new SexOption(xpos);
		sexOption.setValue(sex);
		f1.content.add(sexOption);
		ageSelector = new AgeSelector(xpos);
		ageSelector.setValue(age);
		f1.content.add(ageSelector);
		locationChoice = new LocationChoice(xpos);
		locationChoice.setValue(location);
		f1.content.add(locationChoice);
		heightChoice = new HeightOption(xpos);
		heightChoice.setValue(height);
		f1.content.add(heightChoice);
		weightChoice = new WeightOption(xpos);
		weightChoice.setValue(weight);
		f1.content.add(weightChoice);
		this.slider = new Slider(xpos);
		this.slider.setValue(slider);
		f1.content.add(this.slider);
		ethnicityChoice = new EthnicityOption(xpos);
		ethnicityChoice.setValue(ethnicity);
		f1.content.add(ethnicityChoice);
		bodyOption = new BodyOption(xpos);
		bodyOption.setValue(bodyType);
		f1.content.add(bodyOption);
		relationshipChoice = new RelationshipOption(xpos);
		relationshipChoice.setValue(relationship);
		f1.content.add(relationshipChoice);

		mainPane = f1;
		ChatCanvas canvas = this;
		canvas.mainMenu.clear();
		canvas.mainMenu.add("Back");
		canvas.mainMenu.addPrimary("OK");
		refreshScreen();
	}

	public final void showRoomUsers(String s1, ItemList users, IntList genders,
			ItemList statuses, int[] style, int[] colors) {
		helpMenu = createForm(s1, true, false, style);
		Layout user = new Layout(width - 10, 0, 5, 5);
		user.setColors(colors);
		Image image = null;
		// Kept parallel to the rows, so a selected row index maps straight to its User.
		this.users = new User[users.count];
		// genders and statuses are indexed in step with users and must be at least users.count
		// long.
		for (int i = 0; i < users.count; i++) {
			User u = (User) users.get(i);
			this.users[i] = u;
			// Only the exact string "online" counts as online; a gender of 0 picks the male icon,
			// any other value the female one.
			if ("online".equals(statuses.get(i))) {
				image = genders.get(i) == 0 ? maleOnlineImage : femaleOnlineImage;
			} else {
				image = genders.get(i) == 0 ? maleOfflineImage : femaleOfflineImage;
			}
			helpMenu.content.add(new ListRow(u.name, null, image, user, null,
					width - 20));
		}
		mainPane = helpMenu;
		refreshScreen();
	}

	public final void showRoomList(ItemList rooms) {
		helpMenu = createForm("Room List", true, false, Constants.colorsDefault);
		Layout layout = new Layout(width - 10, 0, 5, 5);
		layout.setColors(Constants.colorsPhoto);
		Image image = null;
		// Kept parallel to the rows for lookup by selected index.
		this.rooms = new Room[rooms.count];
		for (int i = 0; i < rooms.count; i++) {
			Room room = (Room) rooms.get(i);
			this.rooms[i] = room;
			String s = "Owner: " + room.ownerName;
			if (room.topic != null) {
				s = s + "\nTopik: " + room.topic;
			}
			image = roomImage;
			// Icon priority: membership wins over password, and password wins over the plain room
			// icon.
			if (room.isMember) {
				image = roomMemberImage;
			} else if (room.hasPassword) {
				image = roomPasswordImage;
			}
			helpMenu.content.add(new ListRow(room.name, s, image, layout, null,
					width - 20));
		}
		mainPane = helpMenu;
		refreshScreen();
	}

	private void showMemberList(int style) {
		alertScreen = new AlertScreen("Room List", true, false);
		String s1 = tabs.getTabName(tabs.tabIndex);
		// Requires a chat buffer keyed by the current tab's name.
		ChatBuffer buffer = (ChatBuffer) session.chatBuffers.get(s1);
		Object as[] = buffer.messages.getMembers();
		// Kept parallel to the rows so the selected index gives the member name.
		memberNames = new String[as.length];
		Layout fill = new Layout(alertScreen.body.getWidth() - 10, 0, 5, 5);
		fill.setColors(14916095, 14916095, 15314431);
		for (int k = 0; k < as.length; k++) {
			memberNames[k] = (String) as[k];
			alertScreen.body.add(new ListRow(memberNames[k], null, null, fill,
					null, alertScreen.body.getWidth() - 20));
		}
		alertScreen.commands.setCommandListener(this);
		alertScreen.commands.add("Back");
		// Style 1 offers Kick, style 2 offers Ban; any other value leaves only Back.
		if (style == 1) {
			alertScreen.commands.addPrimary("Kick");
		} else if (style == 2) {
			alertScreen.commands.addPrimary("Ban");
		}
		Buzzme.show(alertScreen);
	}

	/**
	 * Panes are stored only for tabs 0 to 2; a form for any other tab is not kept.
	 */
	public final void setCurrentPane(Form form) {
		switch (tabs.tabIndex) {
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
	 * Puts back each tab's list pane and rebuilds the matching menu; other tabs are left as they
	 * are.
	 */
	private void restoreMenuPane() {
		switch (tabs.tabIndex) {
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
			setRosterMenu();
			break;
		}
	}

	public final void showAlert(String s1, String s2) {
		TextBlock block = new TextBlock(width - 50, null, 0,
				new Object[] { s2 }, 0, 0, 0);
		AlertScreen alert = new AlertScreen(s1, false, true);
		alert.body.add(block);
		alert.commands.addPrimary("OK");
		alert.commands.setCommandListener(this);
		ChatCanvas listener = this;
		// The alert queue is created on first use and set back to null once it empties.
		if (listener.pendingAlerts == null) {
			listener.pendingAlerts = new ItemList();
		}
		listener.pendingAlerts.add(alert);
		listener.showTopScreen();
	}

	private void showMessageForm(String s1) {
		alertScreen = new AlertScreen("2!\"#$ 3&'() 4*+,- 5./:; 6<=>? 7@[\\] 8^_`{ 9|}~",
				false, false);
		Panel nickname = new Panel("Nickname:", alertScreen.body.getWidth() - 20,
				true, 20);
		nickname.setText(s1);
		TextBox2 message = new TextBox2("Message:", alertScreen.body.getWidth() - 20,
				3, 20);
		alertScreen.body.add(nickname);
		alertScreen.body.add(message);
		alertScreen.commands.add("Back");
		alertScreen.commands.addPrimary("OK");
		alertScreen.commands.setCommandListener(this);
		Buzzme.show(alertScreen);
	}

	public final void appendMessage(String tabName, String text) {
		int index = tabs.indexOf(tabName);
		if (index == -1) {
			return;
		}
		// Chat panes for tabs sit in contacts from tab index 3 onward, so tab 3 maps to item 0; an
		// unknown tab name (-1) is dropped before this lookup.
		ChatPane pane = (ChatPane) contacts.get(index - 3);
		pane.view.add(text);
		// A message for a hidden tab is stored without a redraw; it shows when that tab is next
		// painted.
		if (tabs.tabIndex == index) {
			refreshScreen();
		}
	}

	/**
	 * Returns null when the form content is not a selectable list.
	 */
	private static String textOf(Form form) {
		if (form.content instanceof SelectableList) {
			return ((SelectableList) form.content).getSelectedText();
		}
		return null;
	}

	private Form createPlainForm(String s1, boolean b1, boolean b2) {
		Form f1 = new Form(s1, width, formTop, b1, false);
		f1.setCommandListener(this);
		f1.setPosition(0, tabs.getContentTop());
		FormContent content = f1.content;
		content.owner = this;
		return f1;
	}

	public final Form createForm(String s1, boolean b1, boolean b2,
			int[] colors) {
		Form f1 = new Form(s1, width, formTop, b1, b2, colors);
		f1.setCommandListener(this);
		f1.setPosition(0, tabs.getContentTop());
		FormContent content = f1.content;
		content.owner = this;
		return f1;
	}

	private void showNextAlert() {
		// Fallback order: pending alerts, then the current alertScreen, then this canvas. An empty
		// queue is reset to null.
		if (pendingAlerts == null) {
			Buzzme.show(this);
		} else if (pendingAlerts.count == 0) {
			pendingAlerts = null;
			if (alertScreen != null) {
				Buzzme.show(alertScreen);
			} else {
				Buzzme.show(this);
			}
		} else {
			// Alerts form a stack; the most recently added one is shown first.
			Buzzme.show((AlertScreen) pendingAlerts.get(pendingAlerts.count - 1));
		}
	}

	public final void showBlogPage(String author, ItemList subjects,
			ItemList bodies, IntList ids, int total, int page, int pages, IntList has_icon) {
		Form f1 = createForm(author + "'s Blog",
				true, false, Constants.colorsBlog);
		Layout user = new Layout(width - 10, 0, 5, 5);
		user.setColors(Constants.colorsBlog);
		ThumbnailLayout thumb = new ThumbnailLayout(width - 10, 0, true);
		thumb.columns = Constants.colorsBlog[0];
		Image photo = null;
		// If the icon cannot be loaded, photo stays null and rows flagged with an icon show none.
		try {
			photo = CalraRel.createImage("/photo.png", "cm");
		} catch (IOException e1) {
		}
		f1.content.add(new ListRow("Total blog: " + total, "page " + page
				+ " of " + pages, null, thumb, null, width - 20));
		for (int k = 0; k < subjects.count; k++) {
			// has_icon is indexed in step with subjects and must be at least as long.
			Image icon = (has_icon.get(k) == 0) ? null : photo;
			f1.content.add(new ListRow((String) subjects.get(k),
					(String) bodies.get(k), icon, user, null, width - 20));
		}
		// The blog entry for this tab is filled in before setBlogListMenu, which reads its author
		// to decide on the owner-only items.
		setCurrentPane(f1);
		blogEntries[tabs.tabIndex].ids = ids;
		blogEntries[tabs.tabIndex].author = author;
		blogEntries[tabs.tabIndex].listPane = f1;
		blogEntries[tabs.tabIndex].page = page;
		setBlogListMenu();
		refreshScreen();
	}

	public final void showComments(int total, ItemList authors,
			ItemList bodies, ItemList dates, int page) {
		// Does nothing until a comments pane exists for the current tab.
		if (blogEntries[tabs.tabIndex].commentsPane == null) {
			return;
		}
		int count = 1;
		if (blogEntries[tabs.tabIndex].multiPage) {
			++count;
		}
		// Keeps the leading items (one, or two when multiPage) and removes every earlier comment
		// page below them, so repeated calls never stack pages.
		while (blogEntries[tabs.tabIndex].commentsPane.content.size() > count) {
			blogEntries[tabs.tabIndex].commentsPane.content.removeAt(count);
		}
		// Page count is total / 10 + 1 in integer division, e.g. 25 comments give 3 pages.
		ContentItem total_item = new ContentItem("Total Comment: " + total
				+ ".\nPage " + page + " of " + ((total / 10) + 1), null,
				width - 20, width - 20, Font.getFont(32, 0, 8), null, 0);
		total_item.color = 25855;
		blogEntries[tabs.tabIndex].commentsPane.content.add(total_item);
		for (int k = 0; k < authors.count; k++) {
			String s = (String) authors.get(k) + " wrote:";
			blogEntries[tabs.tabIndex].commentsPane.content
					.add(new MultiLineItem(width - 20, new String[] { s,
							(String) bodies.get(k), (String) dates.get(k) }, new int[] {
							16711808, 9186992, 7871132 }, new int[] { 0, 0,
							0 }, new int[] { 0, 8, 0 }));
		}
		blogEntries[tabs.tabIndex].commentCount = page;
	}

	/**
	 * isUpload builds the write form with title and date; otherwise only a comment box is shown.
	 */
	private void openBlogForm(boolean isUpload) {
		Form f1 = createForm(isUpload ? "Write Blog" : "Comment Blog", false,
				false, Constants.colorsBlog);
		String lbTopic = isUpload ? "Content:" : "Comment:";
		if (isUpload) {
			titleField = new Panel("Title:", width - 20, true, 127);
			f1.content.add(titleField);
			dateField = new DateField("Tanggal:", width - 20, 1);
			f1.content.add(dateField);
		}
		contentField = new TextBox2(lbTopic, width - 20, 3, 31709);
		f1.content.add(contentField);
		setCurrentPane(f1);
		// Stored on the tab's blog entry so the submitted form can be found later.
		blogEntries[tabs.tabIndex].commentForm = f1;
		boolean isUpload2 = isUpload;
		ChatCanvas cc = this;
		Menu menu = cc.getCurrentMenu();
		menu.clear();
		cc.currentMenu.add("Back");
		String s = isUpload2 ? "Upload" : "Comment";
		if (isUpload2) {
			menu.add(s, (AnimatedSprite) null);
			menu.add("Add Picture", (AnimatedSprite) null);
		} else {
			menu.addPrimary(s);
		}
	}

	void setCommentMenu() {
		Menu menu = getCurrentMenu();
		menu.clear();
		menu.add("Back");
		// Del Photo is offered only to the owner, and only when the entry is multiPage.
		if (Constants.myName.equals(blogEntries[tabs.tabIndex].author
				.toLowerCase())) {
			if (blogEntries[tabs.tabIndex].multiPage) {

				menu.add("Del Photo", (AnimatedSprite) null);
			}
		}
		menu.add("Comment", (AnimatedSprite) null);
		menu.add("Next Comment", (AnimatedSprite) null);
		menu.add("Prev. Comment", (AnimatedSprite) null);
	}

	public final void showPhotos(String author, ItemList images,
			ItemList subjects, IntList ids, IntList raters, int height, String totalText,
			String pageText) {

		Form f1 = createForm(author + "'s Photo", true, false,
				Constants.colorsDefault);
		Layout user = new Layout(width - 10, 0, 5, 5);
		user.setColors(Constants.colorsPhoto);
		int pages = 1;
		try {
			// Five photos per page, e.g. "12" gives 12 / 5 + 1 = 3; a non-numeric total leaves
			// pages at 1.
			pages = (Integer.parseInt(totalText) / 5) + 1;
		} catch (Exception e) {
		}
		ThumbnailLayout thumb = new ThumbnailLayout(width - 10, 0, true);
		thumb.columns = Constants.colorsPhoto[0];
		f1.content.add(new ListRow("Total photo: " + totalText, "page "
				+ pageText + " of " + pages, null, thumb, null, width - 20));
		for (int k = 0; k < images.count; k++) {
			f1.content.add(new PhotoItem((String) subjects.get(k),
					(Image) images.get(k), raters.get(k), height, width - 20,
					user));
		}
		setCurrentPane(f1);
		blogEntries[tabs.tabIndex].photoPane = f1;
		blogEntries[tabs.tabIndex].ids = ids;
		blogEntries[tabs.tabIndex].author = author;
		// pageText must be numeric: this parse is not caught, so a bad value throws before the
		// photo menu is set.
		blogEntries[tabs.tabIndex].page = Integer.parseInt(pageText);
		refreshScreen();
		setPhotoMenu();
	}

	public final void showEvents(ItemList events) {
		Form f1 = createForm("Event", false, true, Constants.colorsEvent);
		for (int k = 0; k < events.count; k++) {
			EventItem event = (EventItem) events.get(k);
			f1.content.add(new MultiLineItem(width - 20, new String[] {
					event.title,
					event.body }, new int[] { event.colorA, event.colorB },
					new int[] { 1, 0 }, new int[] { 0, 0 }));
		}
		mainMenu.clear();
		mainMenu.add("Back");
		mainMenu.addPrimary("<<>>''");
		mainPane = f1;
		refreshScreen();
	}

	private void showBanForm(boolean isBan, String userName, String roomName) {
		String title = isBan ? "Ban User" : "Kick User";
		alertScreen = new AlertScreen(title, false, false);
		alertScreen.commands.setCommandListener(this);
		// Room and user are fixed and read-only; only the reason can be typed.
		Panel Room = new Panel("Room:", alertScreen.body.getWidth() - 20, true,
				50);

		Room.setText(roomName);
		Room.editable = false;
		Panel User = new Panel("User:", alertScreen.body.getWidth() - 20, true,
				50);
		User.setText(userName);
		User.editable = false;

		alertScreen.body.add(Room);
		alertScreen.body.add(User);
		alertScreen.body.add(new Panel("Reason:", alertScreen.body.getWidth() - 20,
				true, 127));
		alertScreen.commands.add("Back");
		alertScreen.commands.addPrimary("OK");
		Buzzme.show(alertScreen);
	}

	public final void showBanList(ItemList ban) {
		alertScreen = new AlertScreen("Ban Release", true, false);
		alertScreen.commands.setCommandListener(this);
		Layout layout = new Layout(alertScreen.body.getWidth() - 10, 0, 5, 5);
		layout.setColors(14916095, 14916095, 15314431);
		// A null list still opens the screen, empty, with Back and OK.
		if (ban != null) {
			for (int k = 0; k < ban.count; k++) {
				alertScreen.body.add(new ListRow((String) ban.get(k), null, null,
						layout, null, alertScreen.body.getWidth() - 20));

			}

		}
		alertScreen.commands.add("Back");
		alertScreen.commands.addPrimary("OK");
		Buzzme.show(alertScreen);
	}

	public final void showTopScreen() {
		// Does nothing at all while Constants.isLoggedIn is true.
		if (Constants.isLoggedIn)
			return;
		boolean shown = false;
		// Same priority as showNextAlert: the newest pending alert, then alertScreen, then the
		// canvas.
		if (pendingAlerts != null) {
			if ((pendingAlerts.count > 0)) {
				Buzzme.show((BaseScreen) pendingAlerts.get(pendingAlerts.count - 1));
				shown = true;
			}
			if ((pendingAlerts.count == 0)) {
				pendingAlerts = null;
			}
		}
		if (!shown && alertScreen != null) {
			Buzzme.show(alertScreen);
			shown = true;
		}
		if (!shown) {
			Buzzme.show(this);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cm");
	}

	/**
	 * Drops the shared instance.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
