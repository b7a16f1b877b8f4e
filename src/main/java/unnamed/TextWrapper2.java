package unnamed;

import javax.microedition.lcdui.Font;

import calrarel.CalraRel;

public final class TextWrapper2 {

    static {
        CalraRel.classLoaded("l");
    }

    /**
     * The first line is limited to maxWidth and every later line to nextWidth. A newline forces a
     * break. Otherwise lines break at the last space or tab, which is dropped; a word wider than
     * the line is broken before the character that does not fit.
     */
    public static void wrapText(String text, Font font, int maxWidth, int nextWidth, ObjectList lines) {
        char[] chars = text.toCharArray();
        int lineStart = 0;
        int lastSpace = -1;
        int lineWidth = 0;

        for (int pos = 0; pos < chars.length; ++pos) {
            char c = chars[pos];
            lineWidth += font.charWidth(c);
            if (c == '\n') {
                lines.add(new String(chars, lineStart, pos - lineStart));
                lastSpace = -1;
                lineStart = pos + 1;
                lineWidth = 0;
                maxWidth = nextWidth;
            } else {
                if (c == 32 || c == 9) {
                    lastSpace = pos;
                }
                // The first character of a line always fits, even when it is wider than maxWidth.
                if (lineWidth > maxWidth && pos > lineStart) {
                    if (lastSpace <= lineStart) {
                        // no space on this line: break before the current character
                        lines.add(new String(chars, lineStart, pos - lineStart));
                        lineStart = pos;
                    } else {
                        lines.add(new String(chars, lineStart, lastSpace - lineStart));
                        lineStart = lastSpace + 1;
                        // Further spaces after the break are dropped too.
                        while (lineStart < chars.length && (chars[lineStart] == 32 || chars[lineStart] == 9)) {
                            ++lineStart;
                        }
                    }
                    // The new line is measured again from its start.
                    pos = lineStart - 1;
                    lastSpace = -1;
                    lineWidth = 0;
                    maxWidth = nextWidth;
                }
            }
        }

        // A break at a space that used up the text leaves no remainder line.
        if (lineStart == chars.length && lines.count > 0 && chars[lineStart - 1] != '\n') {
            return;
        }
        // The remainder is always added, so empty text still yields one empty line.
        lines.add(new String(chars, lineStart, chars.length - lineStart));
    }

    /**
     * wrapText's lines as an array.
     */
    public static String[] wrap(String text, Font font, int maxWidth, int nextWidth) {
        ObjectList lines = new ObjectList();
        wrapText(text, font, maxWidth, nextWidth, lines);
        return (String[]) lines.toArray(new String[lines.count]);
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
