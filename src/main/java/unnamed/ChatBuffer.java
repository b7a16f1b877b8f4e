package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

final class ChatBuffer {
    ObjectList members = new ObjectList();
    /** A room's members: nick -> gender (Integer), for the member list's icons. */
    Hashtable genders = new Hashtable();
    boolean dirty = false;
    String lastMessage = "";
    int limit = 30;

    static {
        CalraRel.classLoaded("n");
    }

    ChatBuffer(RoomStore session) {

    }

    /**
     * A nick already listed is skipped. The incoming flag does not affect storage.
     */
    public final void addUnique(String nick, boolean incoming) {
        if (!this.members.contains(nick)) {
            this.members.add(nick);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("n");
    }

    public static void staticSuperCleaningRoutine() {}
}
