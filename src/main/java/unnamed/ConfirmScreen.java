/*
 * Collects a nickname and password, stores them in AppData and Constants, and starts a
 * ServerRequest carrying them with the action string for this screen's code. The nickname field
 * starts with AppData.username. Back builds a MainMenuForm, and OK leaves this screen showing
 * while the request runs.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import calrarel.CalraRel;

/**
 * Asks nickname and password, and sends them with the action of its code to the register
 * server. Constructing it shows it.
 */
public final class ConfirmScreen extends FormScreen implements CommandListener2 {
    /**
     * The a parameter per code: 0 login, 1 activation, 2 add points, 3 upgrade, 4 unsubscribe.
     */
    private static final String[] ACTIONS = { "l", "ac", "tp", "up", "un" };
    private int code;
    private TextInput nicknameField;
    private TextInput passwordField;

    static {
        CalraRel.classLoaded("ao");
    }

    public ConfirmScreen(String title, int code, int[] colors) {
        super(title, false, false, colors);
        // Must be 0 to 4, because commandAction uses it as an index into ACTIONS.
        this.code = code;
        this.nicknameField = new TextInput("Nickname:", this.content.getWidth() - 20, true, 20);
        this.nicknameField.setText(AppData.username);
        this.content.add(this.nicknameField);
        this.passwordField = new TextInput("Password:", this.content.getWidth() - 20, true, 20);
        this.content.add(this.passwordField);
        this.commands.add("Back");
        this.commands.addPrimary("OK");
        this.commands.setListener(this);
        Buzzme.setScreen(this);
    }

    public void commandAction(Item source, String command) {
        if ("Back".equals(command)) {
            new MainMenuForm();
        } else if ("OK".equals(command)) {
            // The username, the nickname and the password are all stored before the request
            // starts, so they are kept even if the request fails.
            AppData.username = this.nicknameField.getText();
            Constants.nickname = this.nicknameField.getText();
            Constants.password = this.passwordField.getText();
            ServerRequest request = new ServerRequest("http://chat-server.example:9090/plugins/register/action");
            request.addParam("u", Constants.nickname);
            request.addParam("p", Constants.password);
            request.addParam("a", ACTIONS[this.code]);
            request.start();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ao");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
