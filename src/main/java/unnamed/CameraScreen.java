package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Takes a snapshot from capture://video and hands it to a CropScreen.
 */
public final class CameraScreen extends FormScreen implements CommandListener2 {

    static {
        CalraRel.classLoaded("ar");
    }

    public CameraScreen() {
        super("Camera", false, false, Constants.colorsPhoto);
        this.content.add(new TextItem("Press Capture to take a picture.", null, this.content.getWidth() - 20,
                this.content.getWidth() - 20, null, null, 0));
        this.commands.add("Back");
        this.commands.addPrimary("Capture");
        this.commands.setListener(this);
    }

    public void commandAction(Item source, String command) {
        if ("Back".equals(command)) {
            // A fresh TakePictureScreen is built each time rather than an earlier one being
            // reused.
            Buzzme.setScreen(new TakePictureScreen());
        } else if ("Capture".equals(command)) {
            try {
                InputStream in = Connector.openInputStream("capture://video");
                // The whole stream is decoded as one image, so any read or decode failure raised
                // as IOException ends in the alert below.
                Image snapshot = Image.createImage(in);
                in.close();
                Buzzme.setScreen(new CropScreen(snapshot, this));
            } catch (IOException e) {
                // The alert's OK leads back to this same screen, so the user can try again.
                Buzzme.setScreen(new AlertDialog("Camera", "The camera cannot take a picture.", this));
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ar");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
