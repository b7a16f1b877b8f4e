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
	
	public WrappedText(String label, String text, ItemData itemData) {
		this(label, text, 0, itemData);
	}

	public WrappedText(String label, String text, int resId, ItemData itemData) {
		super(label, 0, resId, itemData);
		this.text = text;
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

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		// Paint all the lines of text in the defined font and color.
		// The first line starts at x, the following lines at leftBorder; rightBorder is the right
		// edge.
		if (text != null) {
			// Lines are drawn with a BOTTOM anchor, so moving down one font height puts the top of
			// the first line at y.
			y += font.getHeight();
			g.setFont(font);
			g.setColor(textColor);
			int lineHeight = getFont().getHeight() + lineSpacing;
			int centerX = 0;
			if (centered) {
				// Midpoint between the continuation x and the right edge, e.g. leftBorder = 10,
				// rightBorder = 110 gives 60.
				centerX = leftBorder + (rightBorder - leftBorder) / 2;
			}
			for (int i = 0; i < lines.length; i++) {
				String line = lines[i];
				int lineX = x;
				int anchor;
				if (rightAligned) {
					lineX = rightBorder;
					anchor = Graphics.BOTTOM | Graphics.RIGHT;
				} else if (centered) {
					lineX = centerX;
					anchor = Graphics.BOTTOM | Graphics.HCENTER;
				} else {
					anchor = Graphics.BOTTOM | Graphics.LEFT;
				}
				g.drawString(line, lineX, y, anchor);
				x = leftBorder;
				y += lineHeight;
			}
		}
	}

	protected void wrapLines(int maxWidth, int nextWidth) {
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
		String[] wrappedLines;
		// Screen (or width) too small ?
		boolean hasNewline = (text.indexOf('\n') != -1);
		// A non-positive first or next width, or text that fits with no line break, stays as one
		// unwrapped line.
		if ((maxWidth <= 0) || (nextWidth <= 0)
				|| ((font.stringWidth(text) <= maxWidth) && !hasNewline)) {
			wrappedLines = new String[] { text };
		} else {
			// Wrap all lines to column width
			ObjectList lineList = new ObjectList();
			if (!hasNewline) {
				TextWrapper2.wrapText(text, font, maxWidth, nextWidth,
						lineList);
			} else {
				// Need to pass each paragraph to the wrapper separately,
				// because we want to honor empty lines
				int paragraphStart = 0;
				char ch = ' ';
				char[] chars = text.toCharArray();
				int paragraphs = 0;
				for (int i = 0; i < chars.length; i++) {
					ch = chars[i];
					// A carriage return ends a paragraph only when a line feed follows it; the
					// pair counts as one break.
					boolean gotNL = (ch == 0x0d)
							&& ((i < chars.length - 1) && (chars[i + 1] == 0x0a));
					if ((ch == '\n') || (i == chars.length - 1) || gotNL) {
						paragraphs++;
						String paragraph = null;
						if (i == chars.length - 1 && ch != '\n') {
							// The last character has no break after it, so it stays in the final
							// paragraph; a closing newline does not.
							paragraph = new String(chars, paragraphStart, i + 1 - paragraphStart);
						} else {
							paragraph = new String(chars, paragraphStart, i - paragraphStart);
						}
						if (font.stringWidth(paragraph) <= maxWidth) {
							lineList.add(paragraph);
						} else {
							TextWrapper2.wrapText(paragraph, font, maxWidth, nextWidth,
									lineList);
						}
						// Skip 0x0a in case of \r\n
						if (gotNL) {
							i += 1;
						}
						paragraphStart = i + 1;
						// Paragraphs after the first one use the second width
						maxWidth = nextWidth;
					}
				}
				// If we had multiple paragraphs, and the last one ended with a
				// newline, add an empty last line.
				if ((paragraphs > 1) && (chars[chars.length - 1] == '\n')) {
					lineList.add("");
				}
			}
			wrappedLines = (String[]) lineList.toArray(new String[lineList.count]);
		}
		int fontHeight = getFont().getHeight();
		// Spacing sits only between lines: 3 lines of height 12 with spacing 2 give 3 * 14 - 2 =
		// 40.
		contentHeight = wrappedLines.length * (fontHeight + lineSpacing) - lineSpacing;
		int maxLineWidth = 0;
		for (int i = 0; i < wrappedLines.length; i++) {
			int lineWidth = getFont().stringWidth(wrappedLines[i]);
			if (lineWidth > maxLineWidth) {
				maxLineWidth = lineWidth;
			}
		}
		contentWidth = maxLineWidth;

		lines = wrappedLines;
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
