/*
 * Holds app-wide static state: colour tables for the chat screens, the current user's name and
 * credentials, two state flags, and a cached rating icon. staticSuperCleaningRoutine sets the
 * strings to null and clears the flags and icon, and staticClinitSuperClone sets the strings back
 * to empty, so it must run before any code reads them again.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * The signed-in user, app state flags and the colour tables of the chat screens. A colour table
 * is {dark, mid, light}.
 */
public final class Constants {
    public static int[] colorsDefault = { 0x8C2EB0, 0xE399FF, 0xE9ADFF };
    public static int[] colorsPhoto = { 0x2E6BB0, 0x99C2FF, 0xD6E6FF };
    public static int[] colorsBlog = { 0xB02E6B, 0xFF99C8, 0xFFD6EA };
    public static int[] colorsEvent = { 0x2E9E5B, 0x99E6B8, 0xD6F5E3 };
    public static int[] themeColors = { 0x8C2EB0, 0xF7A600, 0xFFE099 };
    public static String myName = "";
    public static String nickname = "";
    public static String password = "";
    public static boolean isLoggedIn;
    public static boolean takingPicture;
    private static Image ratingIcon;

    static {
        CalraRel.classLoaded("ce");
    }

    /**
     * A gold star on white, 13 x 13 pixels, drawn on first use.
     */
    public static Image getRatingIcon() {
        if (ratingIcon == null) {
            Image icon = Image.createImage(13, 13);
            Graphics graphics = icon.getGraphics();
            // Ten star vertices, alternating between outer points at radius 6.5 and inner corners
            // at radius 2.6, placed around the centre (6, 7).
            int[] px = new int[10];
            int[] py = new int[10];
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI * i / 5 - Math.PI / 2;
                double radius = i % 2 == 0 ? 6.5 : 2.6;
                // Adding 0.5 before floor rounds to the nearest pixel. Example: i = 0 gives angle
                // -π/2, so the point is (6, 7 + floor(-6.5 + 0.5)) = (6, 1), the top tip.
                px[i] = 6 + (int) Math.floor(radius * Math.cos(angle) + 0.5);
                py[i] = 7 + (int) Math.floor(radius * Math.sin(angle) + 0.5);
            }
            graphics.setColor(0xFFC000);
            for (int i = 0; i < 10; i++) {
                // A fan of triangles from the centre to each pair of neighbouring vertices fills
                // the star; the % 10 closes the last triangle back onto vertex 0.
                graphics.fillTriangle(6, 7, px[i], py[i], px[(i + 1) % 10], py[(i + 1) % 10]);
            }
            ratingIcon = icon;
        }
        return ratingIcon;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ce");
        myName = "";
        nickname = "";
        password = "";
    }

    /**
     * Clearing ratingIcon makes the next getRatingIcon call draw the star again.
     */
    public static void staticSuperCleaningRoutine() {
        myName = null;
        nickname = null;
        password = null;
        isLoggedIn = false;
        takingPicture = false;
        ratingIcon = null;
    }
}
