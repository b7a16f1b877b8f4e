package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * 
 * Digunakan untuk menampilkan text - text yang ada dalam sebuah list.
 * 
 */
public final class ItemList extends Item {
	
	static {
		CalraRel.classLoaded("be");
	}
	
	/** Setiap text yang terdapat dalam class {@link ItemList}. */
	private TextItem[] items;

	/**
	 * 
	 * Membuat object {@link ItemList} baru.
	 * 
	 * @param width
	 *            Lebar dari list di layar.
	 * @param labels
	 *            Array dari String yang akan ditampilkan sebagai isi dari list.
	 * @param colors
	 *            Masing-masing element dalam array ini merupakan warna
	 *            untuk masing-masing element dalam parameter labels.
	 * @param fontAttr
	 *            FontAttr untuk setiap element dalam parameter labels.
	 * @param fontSize
	 *            FontSize untuk setiap element dalam parameter labels.
	 */
	public ItemList(int width, String[] labels, int[] colors,
			int[] fontAttr, int[] fontSize) {
		// labels, colors, fontAttr and fontSize are read by the same index, so the other three
		// arrays need at least labels.length entries. An empty labels array gives an empty list of
		// height 0.
		this.width = width;
		this.items = new TextItem[labels.length];

		this.height = 0;

		for (int i = 0; i < labels.length; i++) {
			Font f = Font.getFont(Font.FACE_MONOSPACE, fontAttr[i],
					fontSize[i]);

			this.items[i] = new TextItem(labels[i], null, this.width,
					this.width, f, null, 0);
			this.items[i].color = colors[i];

			// The list height is the sum of the item heights. For example, three 12-pixel items
			// give 36.
			this.height += this.items[i].getHeight();
		}
	}

	/**
	 * 
	 * Implementasi method {@link Item#setPosition(int, int)}.
	 * 
	 * @param x
	 *            Koordinat X dari kiri atas komponen Item ini jika di
	 *            gambar pada Screen.
	 * @param y
	 *            Koordinat Y dari kiri atas komponen Item ini jika di
	 *            gambar pada Screen.
	 */
	public final void setPosition(int x, int y) {
		// Items are stacked with no spacing, each starting where the previous one ends. paint
		// draws them wherever this method last placed them.
		int itemY = y;

		for (int i = 0; i < this.items.length; i++) {
			this.items[i].setPosition(x, itemY);
			itemY += this.items[i].getHeight();
		}
	}

	/**
	 * 
	 * Implementasi method {@link Item#paint(Graphics)}.
	 * 
	 * @param g
	 *            Objek Graphics yang akan digunakan untuk menggambar komponen
	 *            ItemList ini.
	 */
	public final void paint(Graphics g) {
		for (int i = 0; i < this.items.length; i++) {
			this.items[i].paint(g);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("be");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
