/*
 * Shows a text message under a title with a single primary OK command. Choosing OK switches to the
 * screen given at construction and, for kind 1, also starts an SmsRegisterThread2 bound to this
 * dialog.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import calrarel.CalraRel;

/**
 * A message with an OK command that shows the next screen. Kind 1 also sends the registration
 * SMS.
 */
public class AlertDialog extends FormScreen implements CommandListener2 {
    private BaseScreen next;
    private int kind;

    static {
        CalraRel.classLoaded("an");
    }

    public AlertDialog(String title, String text, BaseScreen next) {
        this(title, text, next, 0);
    }

    public AlertDialog(String title, String text, BaseScreen next, int kind) {
        super(title, false, true);
        this.next = next;
        this.kind = kind;
        // Both width arguments are the content width less 20 pixels.
        this.content.add(new TextItem(text, null, this.content.getWidth() - 20, this.content.getWidth() - 20, null, null, 0));
        this.commands.addPrimary("OK");
        this.commands.setListener(this);
    }

    public void commandAction(Item source, String command) {
        if ("OK".equals(command)) {
            Buzzme.setScreen(this.next);
            // The next screen is shown first, and the thread then runs alongside it.
            if (this.kind == 1) {
                new SmsRegisterThread2(this).start();
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("an");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
