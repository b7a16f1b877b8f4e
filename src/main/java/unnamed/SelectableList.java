/*
 * A vertical list of label rows whose selected index is kept by the superclass. Keys move the
 * cursor through the superclass while each row's selected flag follows the cursor row. FIRE sends
 * the selected row's label to the listener as the command, and paint re-syncs the flags before
 * drawing.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class SelectableList extends FormContent {

    static {
        CalraRel.classLoaded("s");
    }

    public SelectableList(int listWidth, int listHeight) {
        super(listWidth, listHeight);
    }

    public final String getSelectedText() {
        return this.getTextAt(this.selectedIndex);
    }

    public final String getTextAt(int index) {
        // An out-of-range index, -1 included, gives null. So does a row that is not a LabelItem,
        // because the failed cast is caught.
        if(index >= 0 && index < this.items.count) {
            try {
                return ((LabelItem)this.items.get(index)).getLabel();
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public final void handleKey(int keyCode, int action) {
        // An empty list ignores keys, so no row is fetched at the selected index.
        if(this.items.count == 0)
            return;

        LabelItem selected = (LabelItem)this.items.get(this.selectedIndex);
        if(action == Canvas.FIRE) {
            if(this.listener != null) {
                this.listener.commandAction(this, selected.getLabel());
            }
        } else {
            // The row is drawn selected only while the cursor is on it (see paint).
            selected.selected = false;
            // The superclass moves selectedIndex; the row at the new index is then marked and
            // scrolled into view.
            super.handleKey(keyCode, action);
            ((Item) this.items.get(this.selectedIndex)).selected = true;
            this.scrollToSelected();
        }

    }

    /**
     * The row under the cursor is drawn selected, with its highlight box.
     */
    public final void paint(Graphics g) {
        // Every row is reset on each paint, which also covers index changes made outside
        // handleKey.
        for (int i = 0; i < this.items.count; i++) {
            ((Item) this.items.get(i)).selected = i == this.selectedIndex;
        }
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("s");
    }

    public static void staticSuperCleaningRoutine() {}
}
