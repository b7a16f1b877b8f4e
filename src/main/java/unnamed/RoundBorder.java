package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * 
 * 
 * Digunakan untuk menggambar border persegi yang memiliki corner radius.
 * 
 */
public final class RoundBorder extends Border {
	
	static {
		CalraRel.classLoaded("ba");
	}
	private int color;
	private int arcWidth;
	private int arcHeight;

	/**
	 * 
	 * Membuat border yang menggunakan style line.
	 * 
	 * @param color
	 *            Warna border dalam bentuk: 0x00RRGGBB.
	 * @param size
	 *            Lebar border dalam pixel.
	 * @param arcWidth
	 *            Tidak dipakai, corner radius selalu 10.
	 * @param arcHeight
	 *            Tidak dipakai, corner radius selalu 10.
	 */
	public RoundBorder(int color, int size, int arcWidth, int arcHeight) {
		this.color = color;
		this.size = size;

		this.arcWidth = 10;
		this.arcHeight = 10;
	}

	/*
	 * 
	 * Implementasi Border.paint().
	 */
	public final void paint(int x, int y, int width, int height, Graphics g) {
		// drawRoundRect covers width + 1 by height + 1 pixels, so both sizes are reduced by one to
		// keep the outline inside the box.
		g.setColor(this.color);

		// Kurangi width dan height dengan 1.
		width--;
		height--;

		// Gambar border nya.
		g.drawRoundRect(x, y, width, height, this.arcWidth, this.arcHeight);

		// Garis tambahan untuk menambah ketebalan.
		if (this.size > 1) {
			// Each extra ring is inset by i on every side. For example, size 3 on a 40x20 box
			// draws 39x19 at offset 0, then 35x15 at 2 and 37x17 at 1.
			for (int i = this.size - 1; i > 0; i--) {
				g.drawRoundRect(x + i, y + i, width - (i * 2), height - (i * 2),
						this.arcWidth, this.arcHeight);
			}
		}
	}

	public RoundBorder() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ba");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
