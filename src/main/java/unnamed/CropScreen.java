/*
 * Lets the user place a crop box over a picture and then hands the picture on for resizing and
 * upload. reset centres the picture in the area above the menu and puts a box of at most 120 x 120
 * at the picture's top-left corner. The arrow keys move the box in 4-pixel steps, clamped inside
 * the picture. While ready is false, paint draws the picture and the box; once it is true, it
 * draws contentForm instead. Menu commands go to commandAction.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Shows a picture with a crop box that the arrow keys move. Crop runs ImageResizeThread, which
 * replaces the picture with the cropped and scaled result (contentForm); Reset starts over, Next
 * uploads the result.
 */
public final class CropScreen extends BaseScreen implements CommandListener2 {
    // The picture is drawn at defaultOffsetX/Y; the crop box is at offsetX/Y, in screen pixels.
    int cropWidth, cropHeight, imageWidth, imageHeight, offsetX, offsetY, defaultOffsetX, defaultOffsetY;
    /**
     * The screen area above the menu; the picture is centred in it.
     */
    int screenWidth, screenHeight, previewX, previewY, previewWidth, previewHeight;
    Image sourceImage, image;
    FormContent contentForm;
    /** The screen the picture came from: Back returns to it, and the result takes its colour. */
    FormScreen previousScreen;
    Menu menu;
    /**
     * busy blocks box moves and a second Crop once a crop has started; ready switches paint and
     * keys over to contentForm.
     */
    boolean busy, ready;

    static {
        CalraRel.classLoaded("aq");
    }

    public CropScreen(Image picture, FormScreen from) {
        this.image = picture;
        this.previousScreen = from;
        this.menu = new Menu(this.width);
        this.menu.setPosition(0, this.height - this.menu.getHeight());
        this.menu.setScreen(this);
        this.menu.setListener(this);
        this.screenWidth = this.width;
        this.screenHeight = this.height - this.menu.getHeight();
        this.reset();
    }

    private void reset() {
        this.sourceImage = this.image;
        this.imageWidth = this.image.getWidth();
        this.imageHeight = this.image.getHeight();
        // Negative when the picture is larger than the area. Example: area 176 wide and picture
        // 200 wide gives an offset of -12.
        this.defaultOffsetX = (this.screenWidth - this.imageWidth) / 2;
        this.defaultOffsetY = (this.screenHeight - this.imageHeight) / 2;
        // The box is never larger than the picture, so the clamp range in handleKey never becomes
        // empty.
        this.cropWidth = Math.min(120, this.imageWidth);
        this.cropHeight = Math.min(120, this.imageHeight);
        this.offsetX = this.defaultOffsetX;
        this.offsetY = this.defaultOffsetY;
        this.ready = false;
        // The menu is rebuilt, so after a reset only Back and Crop are offered.
        this.menu.clear();
        this.menu.add("Back");
        this.menu.addPrimary("Crop");
    }

    public void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, this.width, this.height);
        if (this.ready) {
            this.contentForm.refresh();
            this.contentForm.paint(g);
        } else {
            g.drawImage(this.sourceImage, this.defaultOffsetX, this.defaultOffsetY, Graphics.TOP | Graphics.LEFT);
            g.setColor(Constants.themeColors[1]);
            // One pixel is subtracted because drawRect covers width + 1 pixels.
            g.drawRect(this.offsetX, this.offsetY, this.cropWidth - 1, this.cropHeight - 1);
        }
        this.menu.refresh();
        this.menu.paint(g);
    }

    public boolean tick() {
        return this.menu.tick();
    }

    public void handleKey(int keyCode, int action) {
        // An open menu, and the key codes -6 and -7, always go to the menu before anything else.
        if (this.menu.opened || keyCode == -6 || keyCode == -7) {
            this.menu.handleKey(keyCode, action);
        } else if (this.ready) {
            this.contentForm.handleKey(keyCode, action);
        } else if (!this.busy) {
            // 4 pixels per press, and the box stays on the picture.
            if (action == Canvas.UP) {
                this.offsetY -= 4;
            } else if (action == Canvas.DOWN) {
                this.offsetY += 4;
            } else if (action == Canvas.LEFT) {
                this.offsetX -= 4;
            } else if (action == Canvas.RIGHT) {
                this.offsetX += 4;
            }
            // Example with offset -12, picture 200 and box 120: offsetX stays within -12 to 68, so
            // the box never leaves the picture.
            this.offsetX = Math.max(this.defaultOffsetX, Math.min(this.offsetX, this.defaultOffsetX + this.imageWidth - this.cropWidth));
            this.offsetY = Math.max(this.defaultOffsetY, Math.min(this.offsetY, this.defaultOffsetY + this.imageHeight - this.cropHeight));
        }
        this.refreshScreen();
    }

    public void commandAction(Item source, String command) {
        if ("Back".equals(command)) {
            Buzzme.setScreen(this.previousScreen);
        } else if ("Crop".equals(command) && !this.busy) {
            this.busy = true;
            new ImageResizeThread(this).start();
        } else if ("Reset".equals(command)) {
            this.reset();
            this.refreshScreen();
        } else if ("Next".equals(command) && this.ready) {
            // The cropped and scaled picture is uploaded.
            ChatCanvas.getInstance().uploadPicture(this.sourceImage);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("aq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
