/*
 * Date entry field limited to 10 characters, the length of dd-mm-yyyy. In mode 1 it starts with
 * the current day, month and year from Calendar.
 */
package unnamed;

import java.util.Calendar;

import calrarel.CalraRel;

/**
 * Numeric text input for a date written dd-mm-yyyy; '*' types the dash. Mode 1 starts with today's
 * date.
 */
public final class DateInput extends TextInput {

    static {
        CalraRel.classLoaded("bl");
    }

    public DateInput(String label, int width, int mode) {
        super(label, width, true, 10);
        setNumericMode();
        if (mode == 1) {
            Calendar now = Calendar.getInstance();
            // Calendar.MONTH counts from 0, hence the +1. Example: day 5 of month index 2 becomes
            // "05-03-" followed by the four-digit year.
            setText(twoDigits(now.get(Calendar.DAY_OF_MONTH)) + "-" + twoDigits(now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR));
        }
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void handleKey(int keyCode, int action) {
        // '*' is consumed here: it adds a dash only when the field is editable and not full, and
        // it never reaches TextInput.
        if (keyCode == '*') {
            if (editable && getText().length() < maxLength) {
                setText(getText() + "-");
            }
            return;
        }
        super.handleKey(keyCode, action);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
