package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Top menu. Entry labels double as command strings in commandAction, so a label and its branch
 * must match exactly.
 */
public final class MainMenuScreen extends Screen implements CommandHandler
{
    private EditField phoneField;
    private Screen inviteForm;
    private ChoiceField soundChoice;
    private SliderField volumeGauge;
    private EditField nicknameField;
    
    
    static{
        CalraRel.classLoaded("hp");
    }
    

    /**
     * All entries share one try block, so an icon that fails to load skips every entry after it.
     * The screen is still shown.
     */
    MainMenuScreen()
    {
        super("HotChat angguurr", true);
        try {
            // Each entry is 20 pixels narrower than the list's inner width.
            this.itemList.add(new LabelledField("dimas", CalraRel.createImage("/login.png", "hp"), this.itemList.getInnerWidth() - 20, 2, Settings.loginHeader));
            this.itemList.add(new LabelledField("Register", CalraRel.createImage("/register.png", "hp"), this.itemList.getInnerWidth() - 20, 2, Settings.registerHeader));
            this.itemList.add(new LabelledField("Aktifasi", CalraRel.createImage("/aktifasi.png", "hp"), this.itemList.getInnerWidth() - 20, 2, Settings.activationHeader));
            this.itemList.add(new LabelledField("Tambah Point", CalraRel.createImage("/tambahpoint.png", "hp"), this.itemList.getInnerWidth() - 20, 2, Settings.addPointHeader));
            this.itemList.add(new LabelledField("Upgrade", CalraRel.createImage("/upgrade.png", "hp"), this.itemList.getInnerWidth() - 20, 2, Settings.upgradeHeader));
            this.itemList.add(new LabelledField("Invite", CalraRel.createImage("/invitefriend.png", "hp"), this.itemList.getInnerWidth() - 20, 2, Settings.inviteHeader));
            this.itemList.add(new LabelledField("Unsubscribe", CalraRel.createImage("/unsubscribe.png", "hp"), this.itemList.getInnerWidth() - 20, 2, Settings.unsubscribeHeader));
            this.itemList.add(new LabelledField("Help", CalraRel.createImage("/help.png", "hp"), this.itemList.getInnerWidth() - 20, 2, Settings.helpHeader));

        } catch (IOException x) {
            x.printStackTrace();
        }

        this.commandBar.setLeftCommand("Exit");
        this.commandBar.setRightCommand("Select");
        this.commandBar.setHandler((CommandHandler) this);
        this.itemList.handler = this;
        com.dream.buzzme2.App.show(this);
    }

    /**
     * Handles commands for this screen and for every sub-screen it creates, since each registers
     * this object as its handler. Dispatch is by string.
     */
    public final void commandAction(final Widget displayable, final String cmd)
    {
        if ("Exit".equals(cmd)) {
            com.dream.buzzme2.App.midlet.notifyDestroyed();
            return;
        } else if ("Select".equals(cmd)) {
            // Re-dispatches the selected entry's text as a command. This relies on itemList being
            // a MenuList.
            commandAction(this.itemList, ((MenuList) this.itemList).getTextAt(this.itemList.selectedIndex));
        } else if ("dimas".equals(cmd)) {
            // ServiceScreen objects are constructed but not kept here. The integer argument
            // differs for each service.
            new ServiceScreen("sueggeerrr hahaha..", 0, Settings.loginHeader);
        } else if ("Register".equals(cmd)) {
            com.dream.buzzme2.App.activeScreen = new RegisterScreen();
        } else if ("Aktifasi".equals(cmd)) {
            new ServiceScreen("AKTIFASI", 1, Settings.activationHeader);
        } else if ("Tambah Point".equals(cmd)) {
            new ServiceScreen("TAMBAH POINT", 2, Settings.addPointHeader);
        } else if ("Upgrade".equals(cmd)) {
            new ServiceScreen("UPGRADE", 3, Settings.upgradeHeader);
        } else if ("Unsubscribe".equals(cmd)) {
            new ServiceScreen("UNSUBSCRIBE", 4, Settings.unsubscribeHeader);
        } else if ("Setting".equals(cmd)) {
            // The setting fields are stored in members so that "Save" can read them later.
            Screen hammertime = new Screen("SETTING", false, false, Settings.settingHeader);
            this.soundChoice = new ChoiceField("Sound Setting:", hammertime.itemList.getInnerWidth() - 20);
            this.soundChoice.append("Sound On");
            this.soundChoice.append("Sound Off");
            hammertime.itemList.add(this.soundChoice);
            this.volumeGauge = new SliderField(hammertime.itemList.getInnerWidth() - 20);
            this.volumeGauge.setValue(Settings.volume);
            hammertime.itemList.add(this.volumeGauge);
            hammertime.commandBar.setHandler((CommandHandler) this);
            hammertime.commandBar.setLeftCommand("Save");
            com.dream.buzzme2.App.show(hammertime);
        } else if ("Help".equals(cmd)) {
            Screen hammertime;
            (hammertime = new Screen("HELP", false, true, Settings.helpHeader)).itemList.add(new TextLabel("Untuk mulai mengakses HOT CHAT pilih Login. Untuk menambah point kamu pilih Tambah Point. Point digunakan untuk melihat profile user lain (50 poin), melihat foto (50 poin per foto), invite offline user (50 point). Untuk mengundang teman kamu yang belum memiliki aplikasi HOT CHAT pilih Invite. Untuk mengupgrade keanggotaan dari Regular ke Premium, kamu klik Upgrade. Untuk keanggotaan Regular: Rp. 5.000 / bulan (masa aktif + blog dengan menggunakan foto 5 buah), sedangkan untuk keanggotaan premium Rp. 8.000 / bulan (masa aktif + blog dengan menggunakan foto 20 buah).  Untuk  berhenti dari keanggotan HOT CHAT pilih Unsubscribe. Dan untuk bergabung kembali kedalam keanggotaan HOT CHAT tanpa harus meregistrasi ulang pilih Aktifasi.", null, hammertime.itemList.getInnerWidth() - 20, hammertime.itemList.getInnerWidth() - 20, null, null, 0));
            hammertime.commandBar.setHandler((CommandHandler) this);
            hammertime.commandBar.setLeftCommand("Back");
            com.dream.buzzme2.App.show(hammertime);
        } else if ("Back".equals(cmd)) {
            com.dream.buzzme2.App.show(this);
        } else if ("Save".equals(cmd)) {
            // The stored volume is the slider value times 10. This branch expects "Setting" to
            // have been opened first, because soundChoice and volumeGauge are only created there.
            Settings.saveSound(this.soundChoice.getSelectedIndex() == 0, this.volumeGauge.value * 10);
            com.dream.buzzme2.App.show(this);
        } else if ("Invite".equals(cmd)) {
            // The invite fields are kept in members because "OK" and "Delete" read them.
            inviteForm = new Screen("Invite", false, false);
            this.nicknameField = new EditField("Nickname:", inviteForm.itemList.getInnerWidth() - 20, true, 20);
            this.nicknameField.setText(Settings.username);
            inviteForm.itemList.add(this.nicknameField);
            this.phoneField = new PhoneNumberField("No hp temen:", inviteForm.itemList.getInnerWidth() - 20, true, 20, inviteForm);
            inviteForm.itemList.add(this.phoneField);
            inviteForm.commandBar.setLeftCommand("Back");
            inviteForm.commandBar.setRightCommand("OK");
            inviteForm.commandBar.setHandler((CommandHandler) this);
            com.dream.buzzme2.App.show(inviteForm);
        } else if ("OK".equals(cmd)) {
            final HttpRequest httpRequest;
            (httpRequest = new HttpRequest("http://a.host.example:9090/plugins/register/action")).addParam("u", this.nicknameField.getText());
            httpRequest.addParam("p", this.phoneField.getText());
            httpRequest.addParam("a", "i");
            httpRequest.start();
        } else if ("Delete".equals(cmd)) {
            // Backspaces the selected item of the invite form, but only when that item is a
            // T9InputField.
            int ii = inviteForm.itemList.selectedIndex;
            if (this.inviteForm.itemList.getItem(ii) instanceof T9InputField) {
                ((T9InputField) this.inviteForm.itemList.getItem(ii)).backspace();
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hp");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
