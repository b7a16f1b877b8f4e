/*
 * Builds a form with two text inputs and shows it from the constructor, so creating the object is
 * what opens the screen. Back builds a MainMenuForm. OK copies the inputs into the shared
 * Constants and AppData fields, then starts a ServerRequest carrying the nickname, the password
 * and the action value as parameters.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import calrarel.CalraRel;

/**
 * Registration: nickname and password, sent with a=r. Constructing it shows its screen.
 */
public final class RegisterForm implements CommandListener2 {
    public FormScreen screen;
    private TextInput nicknameField;
    private TextInput passwordField;

    static {
        CalraRel.classLoaded("ap");
    }

    public RegisterForm() {
        this.screen = new FormScreen("REGISTER", false, false, AppData.registerStyle);
        // Both inputs are 20 pixels narrower than the content.
        this.nicknameField = new TextInput("Nickname:", this.screen.content.getWidth() - 20, true, 20);
        this.screen.content.add(this.nicknameField);
        this.passwordField = new TextInput("Password:", this.screen.content.getWidth() - 20, true, 20);
        this.screen.content.add(this.passwordField);
        this.screen.commands.add("Back");
        this.screen.commands.addPrimary("OK");
        this.screen.commands.setListener(this);
        // Shown last, once the fields and commands are in place.
        Buzzme.setScreen(this.screen);
    }

    public void commandAction(Item source, String command) {
        if ("Back".equals(command)) {
            // The new form is not kept by this class.
            new MainMenuForm();
        } else if ("OK".equals(command)) {
            // The SMS and the stored username are taken from these.
            Constants.nickname = this.nicknameField.getText();
            Constants.password = this.passwordField.getText();
            AppData.username = Constants.nickname;
            ServerRequest request = new ServerRequest("http://chat-server.example:9090/plugins/register/action");
            request.addParam("u", Constants.nickname);
            request.addParam("p", Constants.password);
            request.addParam("a", "r");
            // Both fields have already been copied into Constants before the request starts.
            request.start();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ap");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
