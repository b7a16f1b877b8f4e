/*
 * Builds a single, lazily created list screen with one choice, and handles both its list and its
 * soft keys in commandAction. Select is turned into the selected row's text and passed back
 * through commandAction, so picking a row and pressing Select end in the same branch.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import calrarel.CalraRel;

/**
 * The photo menu: Take Picture, or Back to the chat screen.
 */
public final class PhotoMenu extends FormScreen implements CommandListener2 {
    private static PhotoMenu instance;

    static {
        CalraRel.classLoaded("as");
    }

    public static PhotoMenu getInstance() {
        if (instance == null) {
            instance = new PhotoMenu();
        }
        return instance;
    }

    private PhotoMenu() {
        super("PHOTO", true, false, Constants.colorsPhoto);
        this.content.add(new ChoiceItem("Take Picture", null, this.content.getWidth() - 20, 2, Constants.colorsPhoto));
        this.content.setListener(this);
        this.commands.add("Back");
        this.commands.addPrimary("Select");
        this.commands.setListener(this);
    }

    public void commandAction(Item source, String command) {
        if ("Back".equals(command)) {
            Buzzme.setScreen(ChatCanvas.getInstance());
        } else if ("Select".equals(command)) {
            // The cast holds because the constructor passes listMode true, which makes the content
            // a SelectableList.
            this.commandAction(this.content, ((SelectableList) this.content).getSelectedText());
        } else if ("Take Picture".equals(command)) {
            Buzzme.setScreen(new TakePictureScreen());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("as");
    }

    public static void staticSuperCleaningRoutine() {
        // Dropping the instance makes the next getInstance build a new screen.
        instance = null;
    }
}
