/*
 * ListScreen filled with seven text smileys in a fixed order, each added without a sprite.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Smiley picker of the chat menu; the picked label is the text put into the message.
 */
public final class SmileyPanel extends ListScreen {
    static {
        CalraRel.classLoaded("ae");
    }

    public SmileyPanel(int width) {
        super(width, false);
        // The list order is the order of these calls, so an entry's index follows from its place
        // here.
        add(":)", (AnimatedSprite) null);
        add(":(", (AnimatedSprite) null);
        add(";)", (AnimatedSprite) null);
        add(":D", (AnimatedSprite) null);
        add(":P", (AnimatedSprite) null);
        add(":O", (AnimatedSprite) null);
        add(":*", (AnimatedSprite) null);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ae");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
