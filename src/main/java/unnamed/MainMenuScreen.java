/*
 * Builds the application's main menu and acts as the listener for it and for the sub-forms it
 * opens. The constructor fills the content with eight image-and-label entries, adds Exit and
 * Select commands and shows itself. commandAction dispatches on the command text. Menu labels open
 * confirmation screens, a registration form or forms built on the spot, and Back or Save return
 * here. The Setting and Invite branches store their input widgets in fields that the later Save,
 * OK and Delete commands read, so those commands expect the matching form to have been built
 * first.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class MainMenuScreen extends FormScreen implements CommandListener2
{
    private TextInput phoneField;
    private FormScreen inviteForm;
    private ChoiceGroup soundChoice;
    private RatingSlider volumeGauge;
    private TextInput nicknameField;
    
    
    static{
        CalraRel.classLoaded("hp");
    }
    

    MainMenuScreen()
    {
        super("HotChat angguurr", true);
        try {
            // Each label doubles as the command string handled in commandAction, because Select
            // re-dispatches the selected entry's text. If loading any image throws IOException,
            // the trace is printed and the entries after it are not added.
            this.content.add(new LabelledField("dimas", CalraRel.createImage("/login.png", "hp"), this.content.getWidth() - 20, 2, AppData.loginStyle));
            this.content.add(new LabelledField("Register", CalraRel.createImage("/register.png", "hp"), this.content.getWidth() - 20, 2, AppData.registerStyle));
            this.content.add(new LabelledField("Aktifasi", CalraRel.createImage("/aktifasi.png", "hp"), this.content.getWidth() - 20, 2, AppData.activationStyle));
            this.content.add(new LabelledField("Tambah Point", CalraRel.createImage("/tambahpoint.png", "hp"), this.content.getWidth() - 20, 2, AppData.addPointStyle));
            this.content.add(new LabelledField("Upgrade", CalraRel.createImage("/upgrade.png", "hp"), this.content.getWidth() - 20, 2, AppData.upgradeStyle));
            this.content.add(new LabelledField("Invite", CalraRel.createImage("/invitefriend.png", "hp"), this.content.getWidth() - 20, 2, AppData.inviteStyle));
            this.content.add(new LabelledField("Unsubscribe", CalraRel.createImage("/unsubscribe.png", "hp"), this.content.getWidth() - 20, 2, AppData.unsubscribeStyle));
            this.content.add(new LabelledField("Help", CalraRel.createImage("/help.png", "hp"), this.content.getWidth() - 20, 2, AppData.helpStyle));

        } catch (IOException e) {
            e.printStackTrace();
        }

        this.commands.add("Exit");
        this.commands.addPrimary("Select");
        this.commands.setListener(this);
        this.content.listener = this;
        com.dream.buzzme2.Buzzme.setScreen(this);
    }

    public final void commandAction(final Item source, final String cmd)
    {
        if ("Exit".equals(cmd)) {
            com.dream.buzzme2.Buzzme.instance.exit();
            return;
        } else if ("Select".equals(cmd)) {
            // Re-dispatches the selected entry's text as a command. This relies on content being
            // a TextListItem.
            commandAction(this.content, ((TextListItem) this.content).getTextAt(this.content.selectedIndex));
        } else if ("dimas".equals(cmd)) {
            // ConfirmScreen objects are constructed but not kept here. The integer argument
            // differs for each service.
            new ConfirmScreen("sueggeerrr hahaha..", 0, AppData.loginStyle);
        } else if ("Register".equals(cmd)) {
            // The new form is stored in a static field of the main application class.
            com.dream.buzzme2.Buzzme.registerForm = new RegisterForm();
        } else if ("Aktifasi".equals(cmd)) {
            new ConfirmScreen("AKTIFASI", 1, AppData.activationStyle);
        } else if ("Tambah Point".equals(cmd)) {
            new ConfirmScreen("TAMBAH POINT", 2, AppData.addPointStyle);
        } else if ("Upgrade".equals(cmd)) {
            new ConfirmScreen("UPGRADE", 3, AppData.upgradeStyle);
        } else if ("Unsubscribe".equals(cmd)) {
            new ConfirmScreen("UNSUBSCRIBE", 4, AppData.unsubscribeStyle);
        } else if ("Setting".equals(cmd)) {
            FormScreen settingForm = new FormScreen("SETTING", false, false, AppData.settingStyle);
            // The sound choice and the volume slider are kept in fields because the Save branch
            // reads them after this method returns.
            this.soundChoice = new ChoiceGroup("Sound Setting:", settingForm.content.getWidth() - 20);
            this.soundChoice.addOption("Sound On");
            this.soundChoice.addOption("Sound Off");
            settingForm.content.add(this.soundChoice);
            this.volumeGauge = new RatingSlider(settingForm.content.getWidth() - 20);
            this.volumeGauge.setValue(AppData.soundLevel);
            settingForm.content.add(this.volumeGauge);
            // The setting form's command bar reports to this screen, so its Save lands back in
            // commandAction.
            settingForm.commands.setListener(this);
            settingForm.commands.add("Save");
            com.dream.buzzme2.Buzzme.setScreen(settingForm);
        } else if ("Help".equals(cmd)) {
            // The help form shows one fixed text item, 20 pixels narrower than the form, and
            // offers only Back.
            FormScreen helpForm;
            (helpForm = new FormScreen("HELP", false, true, AppData.helpStyle)).content.add(new TextItem("Untuk mulai mengakses HOT CHAT pilih Login. Untuk menambah point kamu pilih Tambah Point. Point digunakan untuk melihat profile user lain (50 poin), melihat foto (50 poin per foto), invite offline user (50 point). Untuk mengundang teman kamu yang belum memiliki aplikasi HOT CHAT pilih Invite. Untuk mengupgrade keanggotaan dari Regular ke Premium, kamu klik Upgrade. Untuk keanggotaan Regular: Rp. 5.000 / bulan (masa aktif + blog dengan menggunakan foto 5 buah), sedangkan untuk keanggotaan premium Rp. 8.000 / bulan (masa aktif + blog dengan menggunakan foto 20 buah).  Untuk  berhenti dari keanggotan HOT CHAT pilih Unsubscribe. Dan untuk bergabung kembali kedalam keanggotaan HOT CHAT tanpa harus meregistrasi ulang pilih Aktifasi.", null, helpForm.content.getWidth() - 20, helpForm.content.getWidth() - 20, null, null, 0));
            helpForm.commands.setListener(this);
            helpForm.commands.add("Back");
            com.dream.buzzme2.Buzzme.setScreen(helpForm);
        } else if ("Back".equals(cmd)) {
            // Back from the help or invite form shows this same menu instance again.
            com.dream.buzzme2.Buzzme.setScreen(this);
        } else if ("Save".equals(cmd)) {
            // Option 0 (Sound On) enables sound, and the slider value is scaled by ten, so a
            // slider at 7 stores 70.
            AppData.setSound(this.soundChoice.getSelectedIndex() == 0, this.volumeGauge.value * 10);
            com.dream.buzzme2.Buzzme.setScreen(this);
        } else if ("Invite".equals(cmd)) {
            // Each Invite builds a new form and replaces the stored widgets, so OK and Delete act
            // on the latest form.
            inviteForm = new FormScreen("Invite", false, false);
            this.nicknameField = new TextInput("Nickname:", inviteForm.content.getWidth() - 20, true, 20);
            // The nickname starts as the stored username.
            this.nicknameField.setText(AppData.username);
            inviteForm.content.add(this.nicknameField);
            // The phone field is an InputDialog tied to the invite form, held through the
            // TextInput field type.
            this.phoneField = new InputDialog("No hp temen:", inviteForm.content.getWidth() - 20, true, 20, inviteForm);
            inviteForm.content.add(this.phoneField);
            inviteForm.commands.add("Back");
            inviteForm.commands.addPrimary("OK");
            inviteForm.commands.setListener(this);
            com.dream.buzzme2.Buzzme.setScreen(inviteForm);
        } else if ("OK".equals(cmd)) {
            // Sends the nickname as u, the phone number as p and the fixed action code i as
            // parameters, then starts the request.
            final ServerRequest httpRequest;
            (httpRequest = new ServerRequest("http://a.host.example:9090/plugins/register/action")).addParam("u", this.nicknameField.getText());
            httpRequest.addParam("p", this.phoneField.getText());
            httpRequest.addParam("a", "i");
            httpRequest.start();
        } else if ("Delete".equals(cmd)) {
            // Delete removes the character before the cursor of the selected invite item, and only
            // when that item is a T9InputField.
            int index = inviteForm.content.selectedIndex;
            if (this.inviteForm.content.getItem(index) instanceof T9InputField) {
                ((T9InputField) this.inviteForm.content.getItem(index)).backspace();
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hp");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
