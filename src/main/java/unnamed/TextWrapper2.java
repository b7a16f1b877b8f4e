package unnamed;

import javax.microedition.lcdui.Font;

import calrarel.CalraRel;

public final class TextWrapper2 {

    static {
        CalraRel.classLoaded("l");
    }

    /**
     * The first line is limited to maxWidth and every later line to nextWidth. A newline forces a
     * break. Otherwise lines break at the last space or tab, which is dropped.
     */
    public static void wrapText(String text, Font font, int maxWidth, int nextWidth, LineBuffer lines) {
        char[] chars = text.toCharArray();
        int lineStart = 0;
        int lastSpace = -1;
        int widthAtSpace = 0;
        int lineWidth = 0;

        for (int pos = 0; pos < chars.length; ++pos) {
            char c = chars[pos];
            lineWidth += font.charWidth(c);
            if (c == '\n') {
                lines.add(new String(chars, lineStart, pos - lineStart));
                lastSpace = -1;
                lineStart = pos + 1;
                lineWidth = 0;
                pos = lineStart;
                maxWidth = nextWidth;
            } else {
                // pos <= 0 lets the first character fit even when it is wider than maxWidth.
                if (lineWidth < maxWidth || pos <= 0) {
                    if (c == 32 || c == 9) {
                        lastSpace = pos;
                        widthAtSpace = lineWidth;
                    }
                } else {
                    if (lastSpace == -1) {
                        // no space on this line: break before the current character and measure it again
                        --pos;
                        lines.add(new String(chars, lineStart, pos - lineStart));
                        lineStart = pos;
                        lineWidth = 0;
                    } else {
                        // Keeps only the width of the text after the space, which carries over to
                        // the new line.
                        lineWidth -= widthAtSpace;
                        lines.add(new String(chars, lineStart, lastSpace - lineStart));
                        lineStart = lastSpace + 1;
                        lastSpace = -1;
                    }

                    maxWidth = nextWidth;
                }
            }
        }

        // The remainder is always added, so empty text still yields one empty line.
        lines.add(new String(chars, lineStart, chars.length - lineStart));
    }

    /**
     * Expects 0 to 15. For example, 11 gives 'B'.
     */
    public static char toHexDigit(int value) {
        return (char)(value < 10?'0' + value:'A' + (value - 10));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("l");
    }

    public static void staticSuperCleaningRoutine() {}
}
