package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class WrappedText extends BaseWidget {

	
	protected String text;
	protected int textColor;
	protected Font font;
	
	private String[] lines;

	static {
		CalraRel.classLoaded("z");
	}
	
	public WrappedText(String label, String html, ItemData itemData) {
		this(label, html, 0, itemData);
	}

	public WrappedText(String label, String html, int resId, ItemData itemData) {
		super(label, 0, resId, itemData);
		this.text = html;
	}

	public final String getText() {
		return text;
	}

	public final void setText(String newText) {
		text = newText;
		if (newText == null) {
			// Non-null text leaves the old lines in place; only null clears them here.
			lines = null;
		}
		updateLayout();
	}

	public final Font getFont() {
		// Resolved once and cached: the style's font first, otherwise the platform default.
		if (font == null) {
			if (style != null) {
				font = style.font;
			}
			if (font == null) {
				font = Font.getDefaultFont();
			}
		}
		return font;
	}

	public void paint(int x, int y, int w, int h, Graphics g) {
		// Paint all the lines of text in the defined font and color.
		// The first line starts at x, the following lines at w; h is the right edge.
		if (text != null) {
			// Lines are drawn with a BOTTOM anchor, so moving down one font height puts the top of
			// the first line at y.
			y += font.getHeight();
			g.setFont(font);
			g.setColor(textColor);
			int lineHeight = getFont().getHeight() + lineSpacing;
			int centerX = 0;
			if (centered) {
				// Midpoint between the continuation x and the right edge, e.g. w = 10, h = 110
				// gives 60.
				centerX = w + (h - w) / 2;
			}
			for (int i = 0; i < lines.length; i++) {
				String line = lines[i];
				int lineX = x;
				int lineY = y;
				int anchor;
				if (rightAligned) {
					lineX = h;
					anchor = Graphics.BOTTOM | Graphics.RIGHT;
				} else if (centered) {
					lineX = centerX;
					anchor = Graphics.BOTTOM | Graphics.HCENTER;
				} else {
					anchor = Graphics.BOTTOM | Graphics.LEFT;
				}
				g.drawString(line, lineX, lineY, anchor);
				x = w;
				y += lineHeight;
			}
		}
	}

	protected void wrapLines(int maxWidth, int maxHeight) {
		if (text != null) {
			// Make sure we have a font.
			if (font == null) {
				font = Font.getDefaultFont();
			}
		}
		if (text == null) {
			contentHeight = 0;
			contentWidth = 0;
			lines = null;
			return;
		}
		String[] l;
		// Screen (or width) too small ?
		boolean hasNewline = (text.indexOf('\n') != -1);
		// A non-positive width or height, or text that fits with no line break, stays as one
		// unwrapped line.
		if ((maxWidth <= 0) || (maxHeight <= 0)
				|| ((font.stringWidth(text) <= maxWidth) && !hasNewline)) {
			l = new String[] { text };
		} else {
			// Wrap all lines to column width
			ObjectList vl = new ObjectList();
			if (!hasNewline) {
				TextWrapper2.wrapText(text, font, maxWidth, maxHeight,
						vl);
			} else {
				// Need to pass each paragraph to the wrapper separately,
				// because we want to honor empty lines
				int cur = 0;
				char ch = ' ';
				char[] cc = text.toCharArray();
				int paragraphs = 0;
				for (int i = 0; i < cc.length; i++) {
					ch = cc[i];
					// A carriage return ends a paragraph only when a line feed follows it; the
					// pair counts as one break.
					boolean gotNL = (ch == 0x0d)
							&& ((i < cc.length - 1) && (cc[i + 1] == 0x0a));
					if ((ch == '\n') || (i == cc.length - 1) || gotNL) {
						paragraphs++;
						String s = null;
						if (i == cc.length - 1 && ch != '\n') {
							// The last character has no break after it, so it stays in the final
							// paragraph; a closing newline does not.
							s = new String(cc, cur, i + 1 - cur);
						} else {
							s = new String(cc, cur, i - cur);
						}
						int w = font.stringWidth(s);
						if (w <= maxWidth) {
							vl.add(s);
						} else {
							TextWrapper2.wrapText(s, font, maxWidth, maxHeight,
									vl);
						}
						// Skip 0x0a in case of \r\n
						if (gotNL) {
							i += 1;
						}
						cur = i + 1;
						// Paragraphs after the first one use the second width
						maxWidth = maxHeight;
					}
				}
				// If we had multiple paragraphs, and the last one ended with a
				// newline, add an empty last line.
				if ((paragraphs > 1) && (cc[cc.length - 1] == '\n')) {
					vl.add("");
				}
			}
			l = (String[]) vl.toArray(new String[vl.count]);
		}
		int fontHeight = getFont().getHeight();
		// Spacing sits only between lines: 3 lines of height 12 with spacing 2 give 3 * 14 - 2 =
		// 40.
		contentHeight = l.length * (fontHeight + lineSpacing) - lineSpacing;
		int maxLength = 0;
		for (int i = 0; i < l.length; i++) {
			String eachText = l[i];
			int curLength = getFont().stringWidth(eachText);
			if (curLength > maxLength) {
				maxLength = curLength;
			}
		}
		contentWidth = maxLength;

		lines = l;
	}

	public void applyStyle(ItemData itemData) {
		super.applyStyle(itemData);
		textColor = itemData.getId();
		font = itemData.font;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("z");
	}

	public static void staticSuperCleaningRoutine() {}

}
