package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * 
 * Digunakan untuk menggambar text yang memiliki icon.
 * 
 */
public class IconComponent extends WrappedText {

	static {
		CalraRel.classLoaded("bd");
	}
	
	/**
	 * 
	 * Image yang akan digambar untuk icon.
	 */
	private Image icon;

	/**
	 * 
	 * Posisi alignment icon. Gunakan javax.microedition.lcdui.Graphics.LEFT,
	 * javax.microedition.lcdui.Graphics.RIGHT, atau
	 * javax.microedition.lcdui.Graphics.TOP.
	 */
	private int iconAlign = Graphics.LEFT;

	/**
	 * 
	 * Tinggi icon dalam pixel.
	 */
	private int iconHeight;

	/**
	 * 
	 * Lebar icon dalam pixel.
	 */
	private int iconWidth;

	/**
	 * 
	 * Offset y digunakan untuk membuat style alignment TOP, tengah, atau bawah
	 * pada text.
	 */
	private int textOffsetY;

	/**
	 * 
	 * Digunakan untuk menentukan apakah text-nya di-display atau tidak. Jika
	 * false, yang di-display hanya icon tanpa text. Defaultnya true, yaitu text
	 * dan icon di-display.
	 */
	private boolean textVisible = true;

	/**
	 * 
	 * Koordinat x icon yang akan digambar dibandingkan dengan koordinat x top-left-nya.
	 */
	private int iconX;

	/**
	 * 
	 * Koordinat y icon yang akan digambar dibandingkan dengan koordinat y top-left-nya.
	 */
	private int iconY;

	/**
	 * 
	 * Membuat komponen text yang memiliki icon.
	 * 
	 * @param label
	 *            Tidak dipakai.
	 * @param text
	 *            Text yang akan ditampilkan.
	 * @param icon
	 *            Tidak dipakai.
	 * @param data
	 *            Style dari text yang akan ditampilkan.
	 */
	public IconComponent(String label, String text, Image icon, ItemData data) {
		// Neither label nor icon is stored, so icon remains null here and wrapLines and paint take
		// their text-only branches.
		super(null, text, 1, data);
	}

	/**
	 * 
	 * Mengeset lebar dan tinggi text-nya.
	 * 
	 * @param maxWidth
	 *            Lebar terpanjang yang bisa dipakai.
	 * @param nextWidth
	 *            Lebar terpanjang untuk baris-baris berikutnya.
	 */
	protected void wrapLines(int maxWidth, int nextWidth) {
		// With a side icon, the icon column (width plus horizontalGap) is taken from the width
		// available to the text. The taller of icon and text becomes contentHeight, and the
		// shorter one is aligned against it.
		if (this.icon == null) {
			// Tanpa icon, text di-wrap seperti biasa.
			super.wrapLines(maxWidth, nextWidth);
		} else {
			this.iconWidth = this.icon.getWidth();
			this.iconHeight = this.icon.getHeight();
			int offsetX = 0;
			int offsetY = 0;

			if (this.iconAlign == Graphics.LEFT
					|| this.iconAlign == Graphics.RIGHT) {
				// Tambah dengan jarak kiri-kanan icon
				this.iconWidth += this.horizontalGap;
				maxWidth -= this.iconWidth;
				nextWidth -= this.iconWidth;

				if (this.textVisible) {
					super.wrapLines(maxWidth, nextWidth);
				} else {
					this.contentWidth = 0;
					this.contentHeight = this.iconHeight;
				}

				if (this.iconHeight > this.contentHeight) {
					// TOP and BOTTOM together, or neither, centre vertically, while BOTTOM alone
					// aligns the bottoms. For example, a 16-pixel icon beside 10-pixel text gives
					// textOffsetY = (16 - 10) / 2 = 3.
					int alignment = this.anchor & (Graphics.TOP | Graphics.BOTTOM);
					if (alignment == (Graphics.TOP | Graphics.BOTTOM)
							|| alignment == 0) {
						this.textOffsetY = (this.iconHeight - this.contentHeight) / 2;
					} else if (alignment == Graphics.BOTTOM) {
						this.textOffsetY = this.iconHeight - this.contentHeight;
					} else {
						this.textOffsetY = 0;
					}
					this.contentHeight = this.iconHeight;
				} else if (this.contentHeight > this.iconHeight) {
					this.textOffsetY = 0;
					int alignment = this.anchor & (Graphics.TOP | Graphics.BOTTOM);
					if (alignment == (Graphics.TOP | Graphics.BOTTOM)
							|| alignment == 0) {
						offsetY = (this.contentHeight - this.iconHeight) / 2;
					} else if (alignment == Graphics.BOTTOM) {
						offsetY = this.contentHeight - this.iconHeight;
					}
				} else {
					this.textOffsetY = 0;
				}

				// With fillWidth, the text is treated as using all remaining width, so a
				// right-side icon sits at the far edge.
				if (this.fillWidth && this.iconAlign == Graphics.RIGHT) {
					this.contentWidth = maxWidth;
				}

				// The icon column is added once here for both LEFT and RIGHT.
				this.contentWidth += this.iconWidth;

			} else {
				// Tambah dengan jarak atas-bawah icon
				this.iconHeight += this.verticalGap;

				if (this.textVisible) {
					super.wrapLines(maxWidth, nextWidth);
				} else {
					this.contentHeight = 0;
					this.contentWidth = 0;
				}

				this.contentHeight += this.iconHeight;
				if (this.iconWidth > this.contentWidth) {
					this.contentWidth = this.iconWidth;
				}
			}

			// Hitung posisi icon-nya
			if (this.iconAlign == Graphics.LEFT) {
				this.iconX = offsetX;
				this.iconY = offsetY;
			} else if (this.iconAlign == Graphics.RIGHT) {
				// maxWidth was already reduced by the icon column, so the icon starts right
				// after the text area.
				this.iconX = maxWidth;
				this.iconY = offsetY;
			} else {
				if (this.fillWidth) {
					// >> 1 halves the remaining space. For example, (100 - 20) >> 1 = 40 pixels
					// from the left.
					this.iconX = (maxWidth - this.iconWidth) >> 1;
				} else {
					this.iconX = (this.contentWidth - this.iconWidth) >> 1;
				}
				this.iconY = offsetY;

				if (this.iconAlign == Graphics.BOTTOM) {
					// iconHeight already includes verticalGap, so the icon block fills the last
					// iconHeight pixels of the content.
					this.iconY += this.contentHeight - this.iconHeight;
				}
			}
		}
	}

	/**
	 * 
	 * Menggambar icon dan text-nya.
	 */
	public void paint(int x, int y, int leftBorder, int rightBorder,
			Graphics g) {
		if (this.icon != null) {
			// Gambar iconnya
			g.drawImage(this.icon, x + this.iconX, y + this.iconY,
					Graphics.TOP | Graphics.LEFT);

			// Elemen yang bukan icon harus digeser arah X nya
			// kalau iconAlign LEFT, atau digeser arah Y nya
			// kalau iconAlign TOP
			if (this.iconAlign == Graphics.LEFT) {
				// With a left icon, text starts after the icon column and moves down by
				// textOffsetY.
				x += this.iconWidth;
				leftBorder += this.iconWidth;
				y += this.textOffsetY;
			} else if (this.iconAlign == Graphics.RIGHT) {
				rightBorder -= this.iconWidth;
				y += this.textOffsetY;
			} else if (this.iconAlign == Graphics.TOP) {
				// With a top icon, text starts below the icon and its gap. With a bottom icon,
				// text stays at y.
				y += this.iconHeight;
			}
		}

		// When textVisible is false, only the icon is painted.
		if (this.textVisible)
			super.paint(x, y, leftBorder, rightBorder, g);
	}

	/**
	 * 
	 * Mengeset properties dari IconComponent ini.
	 * 
	 * @param data
	 *            ItemData dari IconComponent ini.
	 */
	public void applyStyle(ItemData data) {
		super.applyStyle(data);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bd");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
