/*
 * Callback for menu and list commands.
 */
package unnamed;

/**
 * Receives the commands of menus and lists: the soft-key label, the popup entry or the label of
 * the list entry picked with FIRE.
 */
public interface CommandListener2 {
    void commandAction(Item source, String command);
}
