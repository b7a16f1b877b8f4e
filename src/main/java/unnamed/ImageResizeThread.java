/*
 * Carries out the crop-and-resize step for a crop screen on its own thread. It clamps the crop to
 * the image, copies the cropped region, and scales it by nearest neighbour so its longer side
 * becomes 120 pixels. It then rebuilds the screen's form with the scaled image and a size caption,
 * resets the menu to Back, Reset and Next, clears busy and refreshes. Finally it records the
 * preview rectangle and makes the scaled image the new source.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

final class ImageResizeThread extends Thread {
    private final CropScreen owner;

    static {
        CalraRel.classLoaded("cl");
    }

    ImageResizeThread(CropScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        CropScreen screen;
        // A crop wider than the image is clamped to the full width and its offset is reset to the
        // default; the height is handled the same way below.
        if ((screen = this.owner).cropWidth > screen.imageWidth) {
            screen.cropWidth = screen.imageWidth;
            screen.offsetX = screen.defaultOffsetX;
        }

        if (screen.cropHeight > screen.imageHeight) {
            screen.cropHeight = screen.imageHeight;
            screen.offsetY = screen.defaultOffsetY;
        }

        // Offsets become relative to the image's default origin, so drawing at the negated offsets
        // puts the wanted region at the cropped image's top-left.
        screen.offsetX -= screen.defaultOffsetX;
        screen.offsetY -= screen.defaultOffsetY;
        Image cropped;
        Graphics croppedGraphics = (cropped = Image.createImage(screen.cropWidth, screen.cropHeight)).getGraphics();
        croppedGraphics.drawImage(screen.sourceImage, -screen.offsetX, -screen.offsetY, 0);
        int longestSide = screen.cropWidth > screen.cropHeight ? screen.cropWidth : screen.cropHeight;
        // Example: a 240 x 160 crop has a longest side of 240, which gives a 120 x 80 result.
        int scaledWidth = 120 * screen.cropWidth / longestSide;
        int scaledHeight = 120 * screen.cropHeight / longestSide;
        Image scaled;
        Graphics scaledGraphics = (scaled = Image.createImage(scaledWidth, scaledHeight)).getGraphics();

        // Nearest-neighbour scaling: every target pixel is drawn through a 1x1 clip.
        for (int y = 0; y < scaledHeight; ++y) {
            for (int x = 0; x < scaledWidth; ++x) {
                // drawX shifts the cropped image so that source column x*cropWidth/scaledWidth
                // falls on target column x. In the 240-wide example, x = 10 samples column 20 by
                // drawing at -10.
                int drawX = x - x * screen.cropWidth / scaledWidth;
                int drawY = y - y * screen.cropHeight / scaledHeight;
                scaledGraphics.setClip(x, y, 1, 1);
                scaledGraphics.drawImage(cropped, drawX, drawY, Graphics.TOP | Graphics.LEFT);
            }
        }

        // The form is rebuilt from scratch with the screen's size, and it takes its colour from
        // the previous screen's default colour.
        screen.contentForm = new FormContent(screen.screenWidth, screen.screenHeight, true);
        TextItem imageItem = new TextItem("", scaled, screen.screenWidth - 20, screen.screenWidth - 20, null, null, 1);
        screen.contentForm.add(imageItem);
        TextItem textItem = new TextItem("This cropped image has been resize to " + scaledWidth + " x " + scaledHeight, null, screen.screenWidth - 20, screen.screenWidth - 20, null, null, 0);
        screen.contentForm.add(textItem);
        screen.contentForm.setColor(0, screen.previousScreen.getDefaultColor());
        screen.contentForm.setListener(screen);
        screen.menu.clear();
        screen.menu.add("Back");
        screen.menu.addItem("Reset", (ListScreen)null);
        screen.menu.addItem("Next", (ListScreen)null);
        screen.busy = false;
        screen.refreshScreen();
        screen.ready = true;
        // The preview rectangle scales the crop coordinates, already made relative above, into the
        // size of the displayed image.
        screen.previewX = screen.offsetX * screen.image.getWidth() / screen.imageWidth;
        screen.previewY = screen.offsetY * screen.image.getHeight() / screen.imageHeight;
        screen.previewWidth = screen.cropWidth * screen.image.getWidth() / screen.imageWidth;
        screen.previewHeight = screen.cropHeight * screen.image.getHeight() / screen.imageHeight;
        // This is replaced last because the preview calculations above use the dimensions of the
        // original image rather than the scaled one.
        screen.sourceImage = scaled;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
