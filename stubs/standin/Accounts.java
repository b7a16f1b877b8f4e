/*
 * Stand-in for the register plugin of the chat service's HTTP server (not to be had):
 * GET /plugins/register/action?a=...&u=...&p=... for login, register, the registration SMS,
 * activation, points, upgrade, unsubscribe and invite. Each reply is one XML document written
 * with the app's own ResponseNode.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import unnamed.ResponseNode;

public class Accounts implements HttpHandler {
    /** The domain the login reply names; the repo's hosts file points it at 127.0.0.1. */
    public static final String DOMAIN = "chat-server.example";
    public static final String WRONG_LOGIN = "Nickname atau password salah.";
    public static final String EMPTY_FIELDS = "Nickname dan password harus diisi.";
    public static final String NICK_TAKEN = "Nickname sudah dipakai. Silahkan pilih nickname lain.";
    public static final String SEND_SMS = "Silahkan kirim sms registrasi ke 838.";
    public static final String REGISTERED = "Registrasi berhasil. Selamat datang di HOT CHAT.";
    public static final String BAD_SMS = "Format sms salah. Ketik: hotchatreg [spasi] nickname [spasi] password, kirim ke 838";
    public static final String UNPAID_ACTIVATION = "Aktifasi gagal: pembayaran Rp. 5.000 belum diterima.";
    public static final String UNPAID_POINTS = "Tambah point gagal: pembayaran belum diterima.";
    public static final String UNPAID_UPGRADE = "Upgrade gagal: pembayaran Rp. 8.000 belum diterima.";
    public static final String ACTIVATED = "Aktifasi berhasil. Selamat bergabung kembali di HOT CHAT.";
    public static final String UPGRADED = "Upgrade berhasil. Keanggotaan kamu sekarang Premium.";
    public static final String UNSUBSCRIBED = "Kamu sudah berhenti dari keanggotaan HOT CHAT.";
    public static final String EMPTY_NICKNAME = "Nickname harus diisi.";
    public static final String EMPTY_PHONE = "No hp teman harus diisi.";

    private final Store store;
    private final ChatServer server;

    public Accounts(Store store, ChatServer server) {
        this.store = store;
        this.server = server;
    }

    public void handle(HttpExchange exchange) throws IOException {
        ResponseNode reply;
        try {
            reply = this.act(parse(exchange.getRequestURI().getRawQuery()));
        } catch (RuntimeException e) {
            reply = node("act", "error", "Server error: " + e);
        }
        byte[] body = reply.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The reply to one request, given its parameters. */
    ResponseNode act(Map<String, String> params) {
        String action = value(params, "a");
        String nick = value(params, "u").trim();
        String password = value(params, "p").trim();
        synchronized (this.store) {
            if ("l".equals(action)) {
                return this.login(nick, password);
            } else if ("r".equals(action)) {
                return this.register(nick, password);
            } else if ("sms".equals(action)) {
                return this.sms(value(params, "text"));
            } else if ("ac".equals(action) || "tp".equals(action) || "up".equals(action)) {
                return this.purchase(action, nick, password);
            } else if ("un".equals(action)) {
                return this.unsubscribe(nick, password);
            } else if ("i".equals(action)) {
                return this.invite(nick, password);
            }
        }
        return node("act", "error", "Unknown action: " + action);
    }

    private ResponseNode login(String nick, String password) {
        if (this.store.login(nick, password) == null) {
            return node("server", "error", WRONG_LOGIN);
        }
        ResponseNode reply = node("server", "config", "");
        ResponseNode domain = new ResponseNode("domain", reply, null);
        domain.appendText(DOMAIN);
        reply.addChild(domain);
        ResponseNode port = new ResponseNode("port", reply, null);
        port.appendText(String.valueOf(this.server.getChatPort()));
        reply.addChild(port);
        return reply;
    }

    /** A new account waits, inactive, for its registration SMS. */
    private ResponseNode register(String nick, String password) {
        if (nick.length() == 0 || password.length() == 0) {
            return node("register", "error", EMPTY_FIELDS);
        }
        if (nick.indexOf(' ') >= 0 || password.indexOf(' ') >= 0) {
            return node("register", "error", "Nickname dan password tidak boleh memakai spasi.");
        }
        Store.Account account = this.store.accounts.get(nick);
        if (account != null && account.active) {
            return node("register", "error", NICK_TAKEN);
        }
        this.store.accounts.put(nick, new Store.Account(nick, password));
        ResponseNode reply = node("register", "result", SEND_SMS);
        reply.setAttribute("register", "sms");
        return reply;
    }

    /** "hotchatreg <nick> <password> basic" completes the registration of that account. */
    private ResponseNode sms(String text) {
        String[] words = text.trim().split(" ");
        if (words.length != 4 || !"hotchatreg".equalsIgnoreCase(words[0]) || !"basic".equalsIgnoreCase(words[3])) {
            return node("act", "error", BAD_SMS);
        }
        Store.Account account = this.store.accounts.get(words[1]);
        if (account == null) {
            account = this.store.add(words[1], words[2]);
        } else if (!account.password.equals(words[2])) {
            return node("act", "error", account.active ? NICK_TAKEN : WRONG_LOGIN);
        }
        account.active = true;
        return node("act", "result", REGISTERED);
    }

    /**
     * Activation, points and upgrade are paid purchases; they go through only when the account
     * is marked paid. Activation also takes back an unsubscribed account.
     */
    private ResponseNode purchase(String action, String nick, String password) {
        Store.Account account = this.store.accounts.get(nick);
        boolean known = account != null && account.password.equals(password);
        if (!known || !account.active && !"ac".equals(action)) {
            return node("act", "error", WRONG_LOGIN);
        }
        if ("ac".equals(action)) {
            if (!account.paid) {
                return node("act", "error", UNPAID_ACTIVATION);
            }
            account.active = true;
            return node("act", "result", ACTIVATED);
        } else if ("tp".equals(action)) {
            if (!account.paid) {
                return node("act", "error", UNPAID_POINTS);
            }
            account.points += 100;
            return node("act", "result", "Tambah point berhasil. Point kamu sekarang " + account.points + ".");
        }
        if (!account.paid) {
            return node("act", "error", UNPAID_UPGRADE);
        }
        account.premium = true;
        return node("act", "result", UPGRADED);
    }

    /** The account stays, inactive, so that Aktifasi can take it back. */
    private ResponseNode unsubscribe(String nick, String password) {
        Store.Account account = this.store.login(nick, password);
        if (account == null) {
            return node("act", "error", WRONG_LOGIN);
        }
        account.active = false;
        return node("act", "result", UNSUBSCRIBED);
    }

    /** p is the friend's phone number. */
    private ResponseNode invite(String nick, String phone) {
        if (nick.length() == 0) {
            return node("act", "error", EMPTY_NICKNAME);
        }
        if (phone.length() == 0) {
            return node("act", "error", EMPTY_PHONE);
        }
        return node("act", "result", "Undangan dari " + nick + " sudah dikirim ke " + phone + ".");
    }

    private static ResponseNode node(String name, String type, String text) {
        ResponseNode node = new ResponseNode(name, null, null);
        node.setAttribute("type", type);
        node.appendText(text);
        return node;
    }

    private static String value(Map<String, String> params, String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /**
     * The app writes each char as %XX of its low byte, so values are read as ISO-8859-1.
     */
    static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<String, String>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
            }
        }
        return params;
    }

    private static String decode(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '%' && i + 2 < text.length()) {
                bytes.write(Integer.parseInt(text.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                bytes.write(c);
            }
        }
        try {
            return bytes.toString("ISO-8859-1");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
