/*
 * A text input that opens a native phone-number TextBox, prefilled with its current text, on most
 * key presses. On OK it applies the edited string, then returns to the main screen and makes the
 * previous screen active again. Arrow actions sent with negative key codes, and key codes -6 and
 * -7, stay with the inherited handler.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

public final class InputDialog extends TextInput implements CommandListener {
    private TextBox editor;

    static {
        CalraRel.classLoaded("cr");
    }

    public InputDialog(String title, int width, boolean editable, int maxSize, BaseScreen previousScreen) {
        // Passes a fixed 20 as the last argument, the same 20-character capacity the TextBox below
        // is created with.
        super(title, width, true, 20);
        this.changed = false;
        this.previousScreen = previousScreen;
    }

    public final void handleKey(int keyCode, int action) {
        // Only arrow actions with negative key codes, and key codes -6 or -7, take the inherited
        // path; every other key opens the editor.
        if((action != Canvas.LEFT || keyCode >= 0) && (action != Canvas.RIGHT || keyCode >= 0) && (action != Canvas.UP || keyCode >= 0) && (action != Canvas.DOWN || keyCode >= 0) && keyCode != -6 && keyCode != -7) {
            // The TextBox is built lazily and discarded after each command, so each edit session
            // gets a fresh box with its own OK and Back commands and listener.
            if(this.editor == null) {
                this.editor = new TextBox(this.title, "", 20, TextField.PHONENUMBER);
                this.editor.addCommand(new Command("OK", Command.OK, 1));
                this.editor.addCommand(new Command("Back", Command.BACK, 2));
                this.editor.setCommandListener(this);
            }

            this.editor.setString(this.getText());
            ScreenManager.show(FakeDisplay.getDisplay(Buzzme.instance), this.editor);
        } else {
            super.handleKey(keyCode, action);
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        // CalraRel sees the command first; when it returns true, the dialog takes no action.
        if(!CalraRel.previewCommandAction(this, command, displayable)) {
            if(command.getCommandType() == Command.OK) {
                this.applyInput(this.editor.getString());
            }

            // Both OK and Back drop the editor and go back, but only OK applies the text.
            this.editor = null;
            ScreenManager.show(FakeDisplay.getDisplay(Buzzme.instance), Buzzme.mainScreen);
            Buzzme.setActiveScreen(this.previousScreen);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
