package unnamed;

import calrarel.CalraRel;

public final class SelectableList extends ChatView {

    static {
        CalraRel.classLoaded("s");
    }

    public SelectableList(int listWidth, int listHeight) {
        super(listWidth, listHeight);
    }

    public final String getSelectedText() {
        return this.getTextAt(this.selectedIndex);
    }

    /**
     * Returns null for an out-of-range index, or when the item cannot be read as a LabelItem.
     */
    public final String getTextAt(int index) {
        LineBuffer item = this.items;
        if(index >= 0 && index < item.size) {
            try {
                return ((LabelItem)this.items.get(index)).getLabel();
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public final void keyPressed(int keyCode, int action) {
        LineBuffer item = this.items;
        // Keys are ignored on an empty list, since no item can be selected.
        if(item.size == 0)
            return;

        LabelItem selected = (LabelItem)this.items.get(this.selectedIndex);
        // Game action 8 is FIRE. It sends the selected item's label to the listener as the
        // command, and all other keys go to the list's own handling.
        if(action == 8) {
            if(this.listener != null) {
                this.listener.onCommand(this, selected.getLabel());
            }
        } else {
            super.keyPressed(keyCode, action);
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("s");
    }

    public static void staticSuperCleaningRoutine() {}
}
