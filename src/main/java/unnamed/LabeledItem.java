package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * 
 * LabeledItem adalah item yang memiliki judul dan sub-judul.
 */
public final class LabeledItem extends LabelItem {
	
	static {
		CalraRel.classLoaded("bf");
	}

	/** TextItem yang digunakan sebagai judul dari LabeledItem ini. */
	private TextItem titleItem;

	/** TextItem yang digunakan sebagai sub-judul dari LabeledItem ini. */
	private TextItem subtitleItem = null;

	/** Objek yang digambar di belakang item ini ketika item dipilih. */
	private FrameBox highlight;

	/** Objek TextRenderer sumber untuk item ini. */
	private TextRenderer focusStyle;

	/**
	 * 
	 * Membuat {@link LabeledItem} baru.
	 * 
	 * @param labelText
	 *            Text untuk LabeledItem ini.
	 * @param subtitle
	 *            Sub-judul untuk Labeled Item ini.
	 * @param smallImage
	 *            Icon item ini.
	 * @param highlight
	 *            Objek yang digambar di belakang item ini ketika dipilih.
	 * @param focusStyle
	 *            TextRenderer untuk LabeledItem ini.
	 * @param width
	 *            Lebar dari item ini.
	 */
	public LabeledItem(String labelText, String subtitle, Image smallImage,
			FrameBox highlight, TextRenderer focusStyle, int width) {
		this.width = width;
		this.titleItem = new TextItem(labelText, smallImage, width, width,
				null, null, 0);
		this.highlight = highlight;
		this.focusStyle = focusStyle;
		// setSubtitle reads this.width, so width must be assigned before this call.
		this.setSubtitle(subtitle);
	}

	/**
	 * 
	 * Mengeset sub-judul untuk LabeledItem ini.
	 * 
	 * @param subtitle
	 *            Sub-judul dari item ini atau null jika tidak ada sub-judul.
	 */
	public final void setSubtitle(String subtitle) {
		// A null or whitespace-only subtitle leaves any existing subtitle in place and does not
		// clear it. A subtitle is 10 pixels narrower than the item and uses the small plain font.
		if (subtitle != null && !"".equals(subtitle.trim())) {
			this.subtitleItem = new TextItem(subtitle, null, this.width
					- 10, this.width - 10, Font
					.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
							Font.SIZE_SMALL), null, 0);
		}
	}

	/**
	 * 
	 * Mendapatkan sub-judul dari LabeledItem ini.
	 * 
	 * @return Sub-judul dari item ini. Null jika tidak ada subtitle-nya.
	 */
	public final String getSubtitle() {
		if (this.subtitleItem == null) {
			return null;
		} else {
			return this.subtitleItem.text;
		}
	}

	/**
	 * 
	 * Menggambar komponen ini.
	 * 
	 * @param g
	 *            Objek Graphics yang digunakan untuk menggambar komponen ini.
	 */
	public final void paint(Graphics g) {
		// An item that is neither selected nor focused gets a plain black title with no
		// decoration. A focused or selected item gets a bold white title decorated with
		// focusStyle. Only a selected item draws the highlight box, which also pushes the content
		// down 5 pixels.
		int top = this.y;
		if (!this.selected && !this.focused) { // DESELECTED
			this.titleItem.setFont(Font.getFont(Font.FACE_MONOSPACE,
					Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			this.titleItem.decoration = null;
			this.titleItem.color = 0x000000;
		} else {
			this.titleItem.decoration = this.focusStyle;
			this.titleItem.setFont(Font.getFont(Font.FACE_MONOSPACE,
					Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			this.titleItem.color = 0xFFFFFF;

			if (this.selected) {
				int h = 0;
				if (this.subtitleItem != null) {
					h = this.subtitleItem.getHeight() + 2;
				}
				// The box height equals getHeight() when selected: title + 10 padding + subtitle +
				// 2 gap. For example, a 14-pixel title and a 10-pixel subtitle give 14 + 10 + 12 =
				// 36. Keep both formulas in step.
				this.highlight.setHeight(this.titleItem.getHeight()
						+ 10 + h);
				this.highlight.setPosition(this.x - 5, top);
				this.highlight.paint(g);
				top += 5;
			}
		}
		this.titleItem.setPosition(this.x + 5, top);
		this.titleItem.paint(g);
		if (this.subtitleItem != null) {
			// The subtitle is indented 10 pixels and sits 2 pixels below the title.
			this.subtitleItem.setPosition(this.x
					+ 10, top + this.titleItem.getHeight() + 2);
			this.subtitleItem.paint(g);
		}
	}

	/**
	 * 
	 * Mendapatkan text untuk LabeledItem ini.
	 * 
	 * @return Text dari LabeledItem ini.
	 */
	public final String getLabel() {
		return this.titleItem.text;
	}

	/**
	 * 
	 * Mendapatkan tinggi komponen ini.
	 * 
	 * @return Tinggi component ini dalam pixel.
	 */
	public final int getHeight() {
		int h = 0;
		if (this.subtitleItem != null) {
			h = this.subtitleItem.getHeight() + 2;
		}

		// Selection adds 10 pixels, so the layout height depends on the selected state.
		if (this.selected) {
			return this.titleItem.getHeight() + 10 + h;
		} else {
			return this.titleItem.getHeight() + h;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bf");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
