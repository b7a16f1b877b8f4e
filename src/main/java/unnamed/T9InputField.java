/*
 * Implements multi-tap phone-keypad text entry for a form field. handleKey turns digit and star
 * presses into characters from keyTable. Outside numeric mode, pressing the same key within 1000
 * ms of the last press replaces the character before the cursor with the next one in that key's
 * sequence, while any other press inserts the sequence's first character. The # key cycles
 * lowercase, capitalized, uppercase and numeric modes, and the clear key deletes. text, cursorPos,
 * lastKey, charIndex and lastKeyTime carry this typing state between calls, and tick drives the
 * cursor blink.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class T9InputField extends Item {

    /**
     * Input modes in the order # cycles through them; after EN_NUMERIC the cycle wraps to
     * EN_LOWERCASE.
     */
    static final int EN_LOWERCASE=1, EN_CAPITALIZED=2, EN_UPPERCASE=3, EN_NUMERIC=4;

    // Characters cycled through by keys 0-9 and * (index 10); numeric mode types the last one
    private String [] keyTable={
        " 0"+"\u00BB\u00BC\u00BD\u00BE\u00BF"
            +"\u00C0\u00C1\u00C2\u00C3\u00C4\u00C5\u00C6\u00C7"
            +"\u00C8\u00C9\u00CA\u00CB\u00CC\u00CD\u00CE\u00CF"
            +"\u00D0\u00D1\u00D2\u00D3\u00D4\u00D5\u00D6\u00D7"
            +"\u00D8\u00D9\u00DA\u00DB\u00DC\u00DD\u00DE\u00DF"
            +"\u00E0\u00E1\u00E2\u00E3\u00E4\u00E5\u00E6\u00E7"
            +"\u00E8\u00E9\u00EA\u00EB\u00EC\u00ED\u00EE\u00EF"
            +"\u00F0\u00F1\u00F2\u00F3\u00F4\u00F5\u00F6\u00F7"
            +"\u00F8\u00F9\u00FA\u00FB\u00FC\u00FD\u00FE"
            +"0",

        ".,\'\"!?_\n\u007F1-`~^<>[](){}@#$%*&|/\\1",
        "abc2!\"#$2",
        "def3&\'()3",
        "ghi4*+,-4",
        "jkl5./:;5",
        "mno6<=>?6",
        "pqrs7@[\\]7",
        "tuv8^_`{8",
        "wxyz9|}~9",
        " :;/\\|@_\u00C6\u00A0\u00B4\u007F\u20AC\u0081\u201A\u0192"
        +"\u201E\u2026\u2020\u2021\u02C6\u2030\u0160\u2039\u0152"
        +"\u008D\u017D\u008F\u0090\u2018\u2019\u201C\u201D\u2022"
        +"\u2013\u2014\u02DC\u2122\u0161\u203A\u0153\u009D\u017E"
        +"\u0178\u00A0\u00A1\u00A2\u00A3\u00A4\u00A5\u00A6\u00A7"
        +"\u00A8\u00A9\u00AA\u00AB\u00AC\u00AD\u00AE\u00AF"
        +"\u00B0\u00B1\u00B2\u00B3\u00B4\u00B5\u00B6\u00B7\u00B8"
        +"\u00B9\u00BA"
        +"1"};

    /**
     * Both this code and its negation trigger backspace.
     */
    private int clearKeyCode=-8;
    /**
     * Set when capitalized mode has produced a letter; the next new character then drops the mode
     * to lowercase.
     */
    private boolean capitalizeNext=false;

    /**
     * cursorPos is the insert index into text, from 0 to text.length(), and inserts stop once text
     * reaches maxLength characters.
     */
    protected int maxLength = 511, cursorPos=0;

    /**
     * charIndex is the position in the current key's sequence, lastKey is the keyTable index typed
     * last, and lastKeyTime is when it was typed; a lastKeyTime of 0 forces the next press to
     * start a new character.
     */
    private int charIndex=-1, lastKey;
    private long lastKeyTime=0;
    /**
     * Set by insertChar when the field is full.
     */
    private boolean dropped;
    private int inputMode= EN_LOWERCASE;  

    protected String text="";
    protected int padding, barWidth;

    boolean cursorVisible;
    private int baselineOffset;

    protected Font font;

    protected int highlightColor=0xff0000;

    public String label;

    private boolean hashLocked=false;
    public boolean enabled=true;
    public boolean changed;
    private int blinkCounter;
    
    
    static{
        CalraRel.classLoaded("ho");
    }
    

    public T9InputField(String label, int width) {
        this.label = label;
        this.width = width;
        padding = 4;
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        barWidth = font.charWidth('|');
        // One row is the baseline plus 6 pixels, and a label adds a second row of the same height.
        height = font.getBaselinePosition() + 2 + 4;

        if (this.label != null) {
            height += height;
        }
    }

    /**
     * Once this is set, # no longer changes the mode.
     */
    public final void setNumericMode() {
        hashLocked = true;
        inputMode = EN_NUMERIC;
    }

    public final void clearHighlight(int c) {
        highlightColor = 0x00000000;
    }

    public void handleKey(final int keyCode, final int action) {
        if (!enabled) {
            return;
        }

        if ((keyCode == clearKeyCode) || (keyCode == -clearKeyCode)) {
            backspace();
            return;
        }

        if (keyCode == '#' && !hashLocked) {
            dirty = true;
            // The letter being typed is done; the next press starts a new one.
            lastKeyTime = 0;
            if (++inputMode > EN_NUMERIC) {
                inputMode = EN_LOWERCASE;
            }

            return;
        }

        if ((keyCode >= '0' && keyCode <= '9') || (keyCode == '*')) {
            int keyIndex = (keyCode == '*') ? 10 : keyCode - '0';

            // charIndex advances on every digit press and wraps at the end of the sequence; the
            // branches below reset it to 0 whenever a new character starts.
            if (++charIndex >= keyTable[keyIndex].length()) {
                charIndex = 0;
            }

            // Example: pressing 2 twice within a second inserts a and then replaces it with b;
            // pressing 3 next inserts d as a new character.
            if (System.currentTimeMillis() - lastKeyTime < 1000) {
                if (inputMode == EN_NUMERIC) {
                    if (keyIndex == 42) return;
                    // Numeric mode ignores multi-tap and inserts the sequence's last character.
                    insertChar(keyTable[keyIndex].charAt(keyTable[keyIndex].length() - 1));
                }
                else if (lastKey == keyIndex) {
                    char replacement = applyCase(keyTable[keyIndex].charAt(charIndex));
                    if (cursorPos > 0) {
                        // Only the character before the cursor is swapped; the cursor does not
                        // move.
                        text = new StringBuffer().append(text.substring(0, cursorPos - 1)).append(replacement).append(text.substring(cursorPos)).toString();
                    }
                    lastKey = keyIndex;
                }
                else {
                    charIndex = 0;
                    lastKey = keyIndex;
                    // In capitalized mode, cycling the same key keeps upper case; only a new
                    // character ends the capital.
                    if (capitalizeNext && inputMode == EN_CAPITALIZED) {
                        inputMode = EN_LOWERCASE;
                        capitalizeNext = false;
                    }
                    insertChar(applyCase(keyTable[keyIndex].charAt(0)));
                }
            }
            else {
                // A pause of a second or more starts a new character, and the key becomes lastKey
                // for later cycling.
                if (inputMode == EN_NUMERIC) {
                    insertChar(keyTable[keyIndex].charAt(keyTable[keyIndex].length() - 1));
                }
                else {
                    charIndex = 0;
                    if (capitalizeNext && inputMode == EN_CAPITALIZED) {
                        inputMode = EN_LOWERCASE;
                        capitalizeNext = false;
                    }
                    insertChar(applyCase(keyTable[keyIndex].charAt(0)));
                }
                lastKey = keyIndex;
            }

            lastKeyTime = System.currentTimeMillis();
            if (dropped) {
                // Nothing was typed, so the next press of this key cannot cycle a letter.
                lastKeyTime = 0;
                dropped = false;
            }
            cursorVisible = true;
            dirty = true;
        }
        return;
    }

    private void insertChar(final char c) {
        if (text.length() < maxLength) {
            text = new StringBuffer().append(text.substring(0, cursorPos)).append(c).append(text.substring(cursorPos)).toString();
            ++cursorPos;
        } else {
            dropped = true;
        }
    }

    private void deleteChar() {
        if (cursorPos <= 0) {
            return;
        }

        if (!enabled) {
            return;
        }

        // The second substring uses cursorPos before it is decremented: with abc and the cursor at
        // 3, the text becomes ab and the cursor 2.
        text = text.substring(0, cursorPos - 1) + text.substring(cursorPos--);
        // The next key press starts a new character instead of cycling the one before the cursor.
        lastKeyTime = 0;
    }

    public final void backspace() {
        deleteChar();
        refresh();
    }

    /**
     * Flips the cursor on every fifth call while focused. Returns true when the cursor changed or
     * the field is dirty, so it needs repainting.
     */
    public final boolean tick() {
        // The counter advances only while focused; unfocused calls just report dirty.
        if (focused && (blinkCounter = (blinkCounter + 1) % 5) == 0) {
            cursorVisible = !cursorVisible;
            return true;
        }
        return dirty;
    }

    private char applyCase(final char c) {
        char r;
        if (inputMode == EN_LOWERCASE) {
            // Only ASCII letters change case, by 32, and other characters pass through unchanged.
            // Every mode except lowercase upper-cases.
            r = ((c >= 'A') && (c <= 'Z')) ? (char) (c + 32) : c;
        }
        else {
            r = ((c >= 'a') && (c <= 'z')) ? (char) (c - 32) : c;
            if (inputMode == EN_CAPITALIZED) {
                capitalizeNext = true;
            }
        }
        return r;
    }

    

    /**
     * Draws the remaining length and mode right-aligned at rightX. For example, maxLength 511 with 11
     * characters typed gives "500|abc".
     */
    public final void paintMode(int rightX, int top, Graphics g) {
        String modeText, lengthText = new StringBuffer().append(maxLength - text.length()).append("|").toString();
        switch (inputMode) {
            case EN_LOWERCASE:
                modeText = new StringBuffer().append(lengthText).append("abc").toString();
                break;
            case EN_CAPITALIZED:
                modeText = new StringBuffer().append(lengthText).append("Abc").toString();
                break;
            case EN_UPPERCASE:
                modeText = new StringBuffer().append(lengthText).append("ABC").toString();
                break;
            default:
                modeText = new StringBuffer().append(lengthText).append("123").toString();
        }

        g.setFont(inputFont);
        int modeWidth = inputFont.stringWidth(modeText);

        baselineOffset = font.getBaselinePosition() + 2 + 2;
        g.setColor(0xffffff);
        g.setColor(textColor);
        // Anchor 0 acts as top-left, so the text ends 2 pixels past rightX.
        g.drawString(modeText, rightX - modeWidth + 2, top + 1, 0);
    }

    public void toggleSelected() {
        focused = !focused;
        // The cursor is shown only while the field is focused.
        cursorVisible = focused;
        dirty = true;
    }

    public void paint(Graphics graphics) {
        // Draws only the label at the item's position, in a fixed color; the entered text is not
        // drawn here.
        if (label != null) {
            graphics.setColor(0x8c2eb0);
            graphics.setFont(font);
            graphics.drawString(label, x, y, 0);
        }
    }

    /**
     * Moves the cursor to the end, so new input goes after the existing text.
     */
    public final void setText(final String text) {
        // text must not be null, since its length sets the cursor.
        this.text = text;
        cursorPos = text.length();
        // A lastKeyTime of 0 keeps the first key press from cycling the last character of the new
        // text.
        lastKeyTime = 0;
        dirty = true;
        refresh();
    }

    public final String getText() {
        return text;
    }

    protected FormContent container;
    public Font inputFont=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public int textColor= 0x781a9c;

    public final void setContainer(FormContent ct) {
        container=ct;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ho");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
