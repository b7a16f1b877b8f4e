/*
 * Builds the main menu screen, a list of labelled icon items, and handles commands for it and for
 * the setting, help and invite forms it creates. Each menu entry reaches commandAction with its
 * label as the command ID, so the labels given to ChoiceItem must match the strings tested there.
 * The invite fields and the setting widgets are kept in fields so that later OK, Delete and Save
 * commands, sent from those forms, can read them. Those commands therefore need their form to have
 * been opened first.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * 
 * Main Menu.
 * 
 */
public final class MainMenuForm extends FormScreen implements CommandListener2 {
	private TextInput phoneField;
	private RatingSlider volumeGauge;
	private ChoiceGroup soundSetting;
	private TextInput nicknameField;
	/**
	 * Held so that Delete can find the focused field of the invite form after that form is shown.
	 */
	private FormScreen inviteForm;
	/** Where Save of the setting form returns; this menu when null. */
	BaseScreen previousScreen;
	
	static {
		CalraRel.classLoaded("bg");
	}

	/**
	 * Package-private. Constructing it makes it the current screen at once, because the last step
	 * calls Buzzme.setScreen(this).
	 */
	MainMenuForm() {
		super("HotChat angguurr", true);
 
		// All image loads share one try block. An IOException from any createImage skips that item
		// and every item after it, leaving a shorter menu.
		try {
			// Every item is 20 pixels narrower than the content area. The first argument is also
			// the command ID that Select later dispatches.
			ChoiceItem choiceItem = new ChoiceItem("dimas", CalraRel.createImage(
					"/login.png", "bg"), this.content.getWidth() - 20, 2,
					AppData.loginStyle);
			this.content.add(choiceItem);
			
			choiceItem = new ChoiceItem("Register", CalraRel.createImage("/register.png", "bg"),
					this.content.getWidth() - 20, 2, AppData.registerStyle);
			this.content.add(choiceItem);
			
			choiceItem = new ChoiceItem("Aktifasi", CalraRel.createImage("/aktifasi.png", "bg"),
					this.content.getWidth() - 20, 2, AppData.activationStyle);
			this.content.add(choiceItem);
			
			choiceItem = new ChoiceItem("Tambah Point", CalraRel.createImage("/tambahpoint.png", "bg"),
					this.content.getWidth() - 20, 2, AppData.addPointStyle);
			this.content.add(choiceItem);
			
			choiceItem = new ChoiceItem("Upgrade", CalraRel.createImage("/upgrade.png", "bg"),
					this.content.getWidth() - 20, 2, AppData.upgradeStyle);
			this.content.add(choiceItem);
			
			choiceItem = new ChoiceItem("Invite", CalraRel.createImage("/invitefriend.png", "bg"),
					this.content.getWidth() - 20, 2, AppData.inviteStyle);
			this.content.add(choiceItem);
			
			choiceItem = new ChoiceItem("Unsubscribe", CalraRel.createImage("/unsubscribe.png", "bg"),
					this.content.getWidth() - 20, 2, AppData.unsubscribeStyle);
			this.content.add(choiceItem);
			
			choiceItem = new ChoiceItem("Help", CalraRel.createImage("/help.png", "bg"),
					this.content.getWidth() - 20, 2, AppData.helpStyle);
			this.content.add(choiceItem);					
			
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// Both commands arrive in commandAction because this form is set as their listener.
		commands.add("Exit");
		commands.addPrimary("Select");
		commands.setListener(this);

		// Choosing a list item directly also reports to this listener, with the item's label as
		// the command ID.
		this.content.listener = this;		
		
		Buzzme.setScreen(this);
	}

	/**
	 * 
	 * Command action untuk MainMenuForm.
	 * 
	 * @param commandSource
	 *            Component yang menjadi source-nya.
	 * @param commandId
	 *            ID dari command.
	 */
	public final void commandAction(Item commandSource, String commandId) {
		if ("Exit".equals(commandId)) {
			Buzzme.instance.exit();
		} else if ("Select".equals(commandId)) 
		{
			// Re-dispatches with the label of the highlighted entry, so Select on "Help" runs the
			// same branch as choosing Help. The cast requires content to be a SelectableList.
			commandAction(this.content, ((SelectableList) this.content)
					.getTextAt(this.content.selectedIndex));
		}
		else if ("dimas".equals(commandId)) {
			// Each ConfirmScreen branch passes its own number, from 0 to 4, with the matching
			// style. The new object is not stored here.
			new ConfirmScreen("sueggeerrr hahaha..", 0, AppData.loginStyle);
		}
		else if ("Register".equals(commandId)) 
		{            
			Buzzme.registerForm = new RegisterForm();
		}			
		else if ("Aktifasi".equals(commandId)) 
		{
			new ConfirmScreen("AKTIFASI", 1, AppData.activationStyle);
		}
		else if ("Tambah Point".equals(commandId)) 
		{
			new ConfirmScreen("TAMBAH POINT", 2, AppData.addPointStyle);
		}
		else if ("Upgrade".equals(commandId)) 
		{
			new ConfirmScreen("UPGRADE", 3, AppData.upgradeStyle);
		}
		else if ("Unsubscribe".equals(commandId)) 
		{
			new ConfirmScreen("UNSUBSCRIBE", 4, AppData.unsubscribeStyle);
		}
		else if ("Setting".equals(commandId)) 
		{
			// The setting form gets a sound choice and a volume slider, and their values are
			// written back only when Save is pressed.
			FormScreen settingForm = new FormScreen("SETTING", false, false, AppData.settingStyle);

			this.soundSetting = new ChoiceGroup("Sound Setting:", settingForm.content.getWidth() - 20);
        	this.soundSetting.addOption("Sound On");
        	this.soundSetting.addOption("Sound Off");
        	// Index 0 means sound on and index 1 sound off, matching the order in which the
        	// options were added.
        	this.soundSetting.setValue(AppData.soundOn ? 0 : 1);
			settingForm.content.add(this.soundSetting);

			this.volumeGauge = new RatingSlider(settingForm.content.getWidth() - 20);
			this.volumeGauge.setValue(AppData.soundLevel);
			settingForm.content.add(this.volumeGauge);

			// Routing this form's commands here is what lets Save reach its branch below.
			settingForm.commands.setListener(this);
			
			settingForm.commands.add("Save");
			
			Buzzme.setScreen(settingForm);		
		}
		else if ("Help".equals(commandId)) 
		{
			// Help shows one long wrapped text item with a Back command that returns to this menu.
			FormScreen helpForm = new FormScreen("HELP", false, true, AppData.helpStyle);
			
			TextItem helpText = new TextItem("Untuk mulai mengakses HOT CHAT pilih Login. Untuk menambah point kamu pilih Tambah Point. Point digunakan untuk melihat profile user lain (50 poin), melihat foto (50 poin per foto), invite offline user (50 point). Untuk mengundang teman kamu yang belum memiliki aplikasi HOT CHAT pilih Invite. Untuk mengupgrade keanggotaan dari Regular ke Premium, kamu klik Upgrade. Untuk keanggotaan Regular: Rp. 5.000 / bulan (masa aktif + blog dengan menggunakan foto 5 buah), sedangkan untuk keanggotaan premium Rp. 8.000 / bulan (masa aktif + blog dengan menggunakan foto 20 buah).  Untuk  berhenti dari keanggotan HOT CHAT pilih Unsubscribe. Dan untuk bergabung kembali kedalam keanggotaan HOT CHAT tanpa harus meregistrasi ulang pilih Aktifasi.", null, 
								helpForm.content.getWidth() - 20,
								helpForm.content.getWidth() - 20, null,
                                null, 0);

			helpForm.content.add(helpText);
			
			helpForm.commands.setListener(this);
			helpForm.commands.add("Back");
			
			Buzzme.setScreen(helpForm);			
		}
		else if ("Back".equals(commandId)) 
		{
			// Back from either the help form or the invite form returns to this menu.
			Buzzme.setScreen(this);			
		}
       	else if ("Save".equals(commandId)) 
       	{
        	// Index 0 is "Sound On" because of the order of addOption above. The slider value is
        	// scaled by 10, so 5 is stored as 50. This relies on the settings form having built
        	// soundSetting and volumeGauge first.
        	boolean soundOn = this.soundSetting.getSelectedIndex() == 0;
        	AppData.setSound(soundOn, this.volumeGauge.value * 10);
        	Buzzme.setScreen(this.previousScreen != null ? this.previousScreen : this);
        }	
       	else if("Invite".equals(commandId))      
       	{
			// Each Invite builds a fresh form and replaces the stored fields, so OK and Delete act
			// on the most recent invite form.
			inviteForm = new FormScreen("Invite", false, false);

			nicknameField = new TextInput("Nickname:", inviteForm.content.getWidth() - 20, true, 20);
			// The nickname starts out as the current username.
			nicknameField.setText(AppData.username);
			inviteForm.content.add(nicknameField);

			// The phone number field is an InputDialog given the invite form as its owner. It is
			// also the field that OK reads.
			phoneField = new InputDialog("No hp temen:",
					inviteForm.content.getWidth() - 20, true, 20, inviteForm);
			inviteForm.content.add(phoneField);
					
			
			inviteForm.commands.add("Back");
			inviteForm.commands.addPrimary("OK");            
			// With popup items the right soft key opens them, so OK is offered there too.
			inviteForm.commands.addItem("OK", (ListScreen) null);
			inviteForm.commands.addItem("Delete", (ListScreen) null);
			inviteForm.commands.setListener(this);
			Buzzme.setScreen(inviteForm);
		}
    	else if ("OK".equals(commandId)) 
        {
    		// OK sends the nickname and phone number, with action parameter a=i, on a new request
    		// thread. Both fields must already be set, which happens only after Invite.
    		ServerRequest request = new ServerRequest(
					"http://chat-server.example:9090/plugins/register/action"
			);

    		request.addParam("u", nicknameField.getText());
			request.addParam("p", phoneField.getText());          
			request.addParam("a", "i");
			// start runs ServerRequest.run on its own thread, so this returns before the server
			// answers.
			request.start();
		}
        else if ("Delete".equals(commandId)) 
        {
			// Delete acts on the focused item of the invite form. It removes one character only
			// when that item is a T9InputField and leaves other items alone.
			int i = inviteForm.content.selectedIndex;

			if (inviteForm.content.getItem(i) instanceof T9InputField) {
				T9InputField editItem = (T9InputField) inviteForm.content
						.getItem(i);
				editItem.backspace();
			}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bg");
	}

	public static void staticSuperCleaningRoutine() {
	}
	
}
