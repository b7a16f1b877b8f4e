package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * 
 * Object yang bisa digambar.
 * 
 */
public abstract class Drawable {

	/**
	 * Menggambar object ini pada posisi (x, y) dengan ukuran (width x height).
	 * 
	 * @param g
	 *            Objek Graphics untuk menggambar.
	 * @param x
	 *            Koordinat X.
	 * @param y
	 *            Koordinat Y.
	 * @param width
	 *            Lebar.
	 * @param height
	 *            Tinggi.
	 */
	public abstract void paint(Graphics g, int x, int y, int width, int height);

	static {
		// Registers this class under "bc" when it loads; staticClinitSuperClone repeats the same
		// call.
		CalraRel.classLoaded("bc");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bc");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
