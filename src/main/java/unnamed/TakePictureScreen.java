/*
 * A screen that either leads to the camera or tells the user where to upload a photo, chosen by
 * whether the platform reports snapshot encodings. It sets a global picture-taking flag when
 * built. Back clears the flag and returns to the photo menu; Next, which is only offered when the
 * camera is supported, opens the camera screen.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import calrarel.CalraRel;

public final class TakePictureScreen extends FormScreen implements CommandListener2 {
    private boolean cameraSupported;

    static {
        CalraRel.classLoaded("iu");
    }

    public TakePictureScreen() {
        super("Take Picture", false, false);
        Constants.takingPicture = true;
        // The property is null when the device reports no video snapshot support, and that selects
        // the upload text.
        this.cameraSupported = System.getProperty("video.snapshot.encodings") != null;
        String message;
        if (this.cameraSupported) {
            message = "Silahkan buka tutup kamera anda. dan pencet Next";
        } else {
            message = "Silahkan mengunjungi web http://203.0.113.10:81 untuk mengupload foto kamu.";
        }

        // The message is wrapped 20 pixels narrower than the content, for the first line and every
        // later one.
        this.content.add(new TextItem(message, null, this.content.getWidth() - 20,
                                this.content.getWidth() - 20, null, null, 0));
        this.commands.add("Back");
        if (this.cameraSupported) {
            this.commands.addPrimary("Next");
        } else {
            // A blank primary command is added in place of Next.
            this.commands.addPrimary("");
        }

        this.commands.setListener(this);
    }
    
    public final void commandAction(Item source, String command) {
        if ("Back".equals(command)) {
            // The flag is cleared only on Back; Next leaves it set while the camera screen runs.
            Constants.takingPicture = false;
            Buzzme.setScreen(PhotoMenu.getInstance());
        } else if (this.cameraSupported) {
            // Next opens the camera screen; the blank key of the message path does nothing.
            Buzzme.setScreen(new CameraScreen());
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("iu");
    }

    public static void staticSuperCleaningRoutine() {}
}
