/*
 * Stand-in for the chat service's servers (not to be had): the memory of the small server in this
 * folder. It keeps every account and what the features store, for as long as the server runs.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ResponseNode;

public class Store {
    /** One user of the service. */
    public static class Account {
        public final String nick;
        public String password;
        /** False until the registration SMS arrives. */
        public boolean active;
        /** Purchases (activation, points, upgrade) are paid only when a test sets this. */
        public boolean paid;
        public boolean premium;
        public int points;
        /** 0 male, 1 female. */
        public int gender;
        public String status = "online";
        /** Nicknames on this user's contact list. */
        public final Set<String> contacts = new LinkedHashSet<String>();
        /** Chat messages that came while the user was offline, delivered at the next login. */
        public final List<ResponseNode> offline = new ArrayList<ResponseNode>();
        /** The nine dating-profile choices (Social), null until saved. */
        public int[] profile;

        public Account(String nick, String password) {
            this.nick = nick;
            this.password = password;
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    /** Blog entries and photos, oldest first (Social). */
    public final List<Social.Post> posts = new ArrayList<Social.Post>();
    /** Chat rooms by name (Rooms). */
    public final Map<String, Rooms.Room> rooms = new LinkedHashMap<String, Rooms.Room>();

    /** The active account with this nickname and password, or null. */
    public synchronized Account login(String nick, String password) {
        Account account = accounts.get(nick);
        return account != null && account.active && account.password.equals(password) ? account : null;
    }

    /** Adds an active account, as a completed registration does. */
    public synchronized Account add(String nick, String password) {
        Account account = new Account(nick, password);
        account.active = true;
        accounts.put(nick, account);
        return account;
    }
}
