/*
 * Stand-in for the chat service's social features (the servers are not to be had): dating
 * profiles, the dating list, blogs with a picture, photos, comments, votes and deleting, kept in
 * the Store. Viewing another user's profile or photo costs 50 points, as the app's Help text says;
 * without them the request is refused. Pictures travel as hex RGB pixels (six digits a pixel,
 * rows top to bottom), what a MIDP phone can send from Image.getRGB and show with
 * Image.createRGBImage.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ResponseNode;

public class Social {
    public static final int VIEW_COST = 50;
    static final String[] PROFILE = {"sex", "age", "location", "height", "weight", "ethnicity", "slider", "body", "relationship"};

    /** A picture: width, height and its pixels as hex RGB. */
    public static class Picture {
        final int width, height;
        final String pixels;

        Picture(int width, int height, String pixels) {
            this.width = width;
            this.height = height;
            this.pixels = pixels;
        }

        /** The same picture scaled (nearest pixel) so its longer side is at most max. */
        Picture scaled(int max) {
            int longer = Math.max(this.width, this.height);
            if (longer <= max) {
                return this;
            }
            int w = Math.max(1, this.width * max / longer), h = Math.max(1, this.height * max / longer);
            StringBuilder out = new StringBuilder(w * h * 6);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int at = ((y * this.height / h) * this.width + x * this.width / w) * 6;
                    out.append(this.pixels, at, at + 6);
                }
            }
            return new Picture(w, h, out.toString());
        }
    }

    /** A blog entry (with an optional picture) or a photo. */
    public static class Post {
        public final int id;
        public final boolean photo;
        public final String author;
        public String title, date, content;
        public Picture picture;
        public final List<String[]> comments = new ArrayList<String[]>();
        public final Set<String> voters = new LinkedHashSet<String>();

        public Post(int id, boolean photo, String author) {
            this.id = id;
            this.photo = photo;
            this.author = author;
        }
    }

    private final ChatServer server;
    /** A picture added to the blog being written, until the blog is uploaded. */
    private final Map<String, Picture> blogPictures = new ConcurrentHashMap<String, Picture>();
    /** The photo each user set on the profile. */
    private final Map<String, Integer> profilePhotos = new ConcurrentHashMap<String, Integer>();

    public Social(ChatServer server) {
        this.server = server;
        server.iqHandlers.put("buzz:profile", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                profile(session.account, "set".equals(iq.getAttribute("type")), query, result);
            }
        });
        server.iqHandlers.put("buzz:dating", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                dating(session.account, result);
            }
        });
        server.iqHandlers.put("buzz:blogs", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                list(false, query, result);
            }
        });
        server.iqHandlers.put("buzz:photos", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                list(true, query, result);
            }
        });
        server.iqHandlers.put("buzz:blog", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                if ("set".equals(iq.getAttribute("type"))) {
                    writeBlog(session.account, query, result);
                } else {
                    detail(session.account, post(query, false), result);
                }
            }
        });
        server.iqHandlers.put("buzz:photo", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                if (!"set".equals(iq.getAttribute("type"))) {
                    detail(session.account, post(query, true), result);
                } else if (query.getAttribute("profile") != null) {
                    profilePhotos.put(session.account.nick, owned(session.account, post(query, true)).id);
                    result.appendText("Foto profile sudah diganti.");
                } else {
                    upload(session.account, query, result);
                }
            }
        });
        server.iqHandlers.put("buzz:comments", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                comments(session.account, "set".equals(iq.getAttribute("type")), query, result);
            }
        });
        server.iqHandlers.put("buzz:vote", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                vote(session.account, query, result);
            }
        });
        server.iqHandlers.put("buzz:delete", new ChatServer.IqHandler() {
            public void handle(ChatServer.Session session, ResponseNode iq, ResponseNode query, ResponseNode result) {
                delete(session.account, query);
            }
        });
    }

    /** Takes the cost of viewing what another user owns, or refuses. */
    private static void charge(Store.Account viewer, String owner, String what) {
        if (viewer.nick.equals(owner)) {
            return;
        }
        if (viewer.points < VIEW_COST) {
            throw new ChatServer.Refused("Point kamu tidak cukup. Melihat " + what + " user lain butuh " + VIEW_COST
                    + " poin, point kamu " + viewer.points + ". Pilih Tambah Point di menu utama.");
        }
        viewer.points -= VIEW_COST;
    }

    private void profile(Store.Account me, boolean set, ResponseNode query, ResponseNode result) {
        if (set) {
            int[] values = new int[PROFILE.length];
            for (int i = 0; i < PROFILE.length; i++) {
                values[i] = number(query.getAttribute(PROFILE[i]));
            }
            me.profile = values;
            result.appendText("Dating profile kamu sudah disimpan.");
            return;
        }
        String user = ChatServer.nodeOf(query.getAttribute("user"));
        Store.Account account = user == null ? me : this.server.account(user);
        charge(me, account.nick, "profile");
        result.setAttribute("user", account.nick);
        for (int i = 0; i < PROFILE.length; i++) {
            result.setAttribute(PROFILE[i], String.valueOf(account.profile == null ? 0 : account.profile[i]));
        }
    }

    /** Everyone else who saved a dating profile. */
    private void dating(Store.Account me, ResponseNode result) {
        for (Store.Account account : this.server.store.accounts.values()) {
            if (account != me && account.active && account.profile != null) {
                ResponseNode item = new ResponseNode("item", result, null);
                item.setAttribute("jid", ChatServer.jid(account.nick));
                item.setAttribute("name", account.nick);
                item.setAttribute("gender", String.valueOf(account.gender));
                item.setAttribute("status", this.server.statusOf(account));
                result.addChild(item);
            }
        }
    }

    /** A user's blog (ten a page) or photos (five a page), newest first. */
    private void list(boolean photos, ResponseNode query, ResponseNode result) {
        Store.Account account = this.server.account(ChatServer.nodeOf(query.getAttribute("user")));
        List<Post> posts = new ArrayList<Post>();
        for (Post post : this.server.store.posts) {
            if (post.photo == photos && post.author.equals(account.nick)) {
                posts.add(0, post);
            }
        }
        int size = photos ? 5 : 10;
        int pages = Math.max(1, (posts.size() + size - 1) / size);
        int page = Math.max(1, Math.min(pages, number(query.getAttribute("page"))));
        result.setAttribute("author", account.nick);
        result.setAttribute("total", String.valueOf(posts.size()));
        result.setAttribute("page", String.valueOf(page));
        result.setAttribute("pages", String.valueOf(pages));
        Integer profilePhoto = this.profilePhotos.get(account.nick);
        for (Post post : posts.subList((page - 1) * size, Math.min(posts.size(), page * size))) {
            ResponseNode item = new ResponseNode("item", result, null);
            item.setAttribute("id", String.valueOf(post.id));
            if (photos) {
                item.setAttribute("title", post.title + (profilePhoto != null && profilePhoto == post.id ? " (profile)" : ""));
                item.setAttribute("rating", String.valueOf(post.voters.size()));
                picture(item, post.picture.scaled(40));
            } else {
                item.setAttribute("title", post.title);
                item.setAttribute("date", post.date);
                item.setAttribute("picture", post.picture == null ? "0" : "1");
            }
            result.addChild(item);
        }
    }

    private static void picture(ResponseNode node, Picture picture) {
        node.setAttribute("width", String.valueOf(picture.width));
        node.setAttribute("height", String.valueOf(picture.height));
        node.appendText(picture.pixels);
    }

    /** The post with the query's id, or Refused. */
    private Post post(ResponseNode query, boolean photo) {
        int id = number(query.getAttribute("id"));
        for (Post post : this.server.store.posts) {
            if (post.id == id && post.photo == photo) {
                return post;
            }
        }
        throw new ChatServer.Refused((photo ? "Foto" : "Blog") + " tidak ditemukan.");
    }

    private static Post owned(Store.Account me, Post post) {
        if (!post.author.equals(me.nick)) {
            throw new ChatServer.Refused("Hanya pemilik yang bisa mengubah ini.");
        }
        return post;
    }

    /** One blog entry (its text, and its picture as a child) or one photo (viewing costs points). */
    private void detail(Store.Account me, Post post, ResponseNode result) {
        if (post.photo) {
            charge(me, post.author, "foto");
        }
        result.setAttribute("id", String.valueOf(post.id));
        result.setAttribute("author", post.author);
        result.setAttribute("title", post.title);
        result.setAttribute("date", post.date);
        if (post.photo) {
            result.setAttribute("rating", String.valueOf(post.voters.size()));
            picture(result, post.picture);
        } else {
            result.appendText(post.content);
            if (post.picture != null) {
                picture(ChatServer.child(result, "picture", ""), post.picture);
            }
        }
    }

    /** A new blog entry (id -1) or an edit of one's own; a picture added meanwhile goes with it. */
    private void writeBlog(Store.Account me, ResponseNode query, ResponseNode result) {
        String title = query.getAttribute("title");
        if (title == null || title.trim().length() == 0) {
            throw new ChatServer.Refused("Judul blog belum diisi.");
        }
        Post post;
        if (number(query.getAttribute("id")) == -1) {
            post = this.add(me, false);
        } else {
            post = owned(me, this.post(query, false));
        }
        post.title = title;
        String date = query.getAttribute("date");
        post.date = date == null || date.length() == 0 ? today() : date;
        post.content = query.getAttribute("content") == null ? "" : query.getAttribute("content");
        Picture picture = this.blogPictures.remove(me.nick);
        if (picture != null) {
            post.picture = picture;
        }
        result.appendText("Blog sudah diupload.");
    }

    private Post add(Store.Account me, boolean photo) {
        int id = 1;
        for (Post post : this.server.store.posts) {
            id = Math.max(id, post.id + 1);
        }
        Post post = new Post(id, photo, me.nick);
        this.server.store.posts.add(post);
        return post;
    }

    /** A photo for the album, or (blog="true") the picture of the blog being written. */
    private void upload(Store.Account me, ResponseNode query, ResponseNode result) {
        int width = number(query.getAttribute("width")), height = number(query.getAttribute("height"));
        String pixels = query.getText() == null ? "" : query.getText().trim();
        if (width < 1 || height < 1 || width > 120 || height > 120 || pixels.length() != width * height * 6
                || !pixels.matches("[0-9a-fA-F]*")) {
            throw new ChatServer.Refused("Foto tidak bisa dibaca.");
        }
        int kept = 0;
        for (Post post : this.server.store.posts) {
            if (post.author.equals(me.nick) && post.picture != null) {
                kept++;
            }
        }
        int allowed = me.premium ? 20 : 5;
        if (kept >= allowed) {
            throw new ChatServer.Refused("Foto kamu sudah " + kept + " buah, batas keanggotaan kamu " + allowed + " foto.");
        }
        Picture picture = new Picture(width, height, pixels);
        if ("true".equals(query.getAttribute("blog"))) {
            this.blogPictures.put(me.nick, picture);
            result.appendText("Gambar akan dipasang di blog yang kamu upload.");
        } else {
            Post post = this.add(me, true);
            post.title = "Foto " + post.id;
            post.date = today();
            post.picture = picture;
            result.appendText("Foto sudah diupload.");
        }
    }

    /** A post's comments, ten a page, or (set) a new comment on it. */
    private void comments(Store.Account me, boolean set, ResponseNode query, ResponseNode result) {
        Post post = this.post(query, "true".equals(query.getAttribute("photo")));
        if (set) {
            String text = query.getAttribute("text");
            if (text == null || text.trim().length() == 0) {
                throw new ChatServer.Refused("Komentar belum diisi.");
            }
            post.comments.add(new String[] {me.nick, today(), text});
            return;
        }
        int pages = Math.max(1, (post.comments.size() + 9) / 10);
        int page = Math.max(1, Math.min(pages, number(query.getAttribute("page"))));
        result.setAttribute("total", String.valueOf(post.comments.size()));
        result.setAttribute("page", String.valueOf(page));
        for (String[] comment : post.comments.subList((page - 1) * 10, Math.min(post.comments.size(), page * 10))) {
            ResponseNode item = ChatServer.child(result, "item", comment[2]);
            item.setAttribute("author", comment[0]);
            item.setAttribute("date", comment[1]);
        }
    }

    /** One vote a user for someone else's photo or blog; the rating is the number of votes. */
    private void vote(Store.Account me, ResponseNode query, ResponseNode result) {
        Post post = this.post(query, "true".equals(query.getAttribute("photo")));
        if (post.author.equals(me.nick)) {
            throw new ChatServer.Refused("Tidak bisa memberi rating untuk milik sendiri.");
        }
        if (!post.voters.add(me.nick)) {
            throw new ChatServer.Refused("Kamu sudah memberi rating.");
        }
        result.setAttribute("rating", String.valueOf(post.voters.size()));
        result.appendText("Terima kasih. Rating sekarang " + post.voters.size() + ".");
    }

    /** kind blog or photo removes one's own post; blogphoto removes a blog entry's picture. */
    private void delete(Store.Account me, ResponseNode query) {
        String kind = query.getAttribute("kind");
        Post post = owned(me, this.post(query, "photo".equals(kind)));
        if ("blogphoto".equals(kind)) {
            post.picture = null;
        } else {
            this.server.store.posts.remove(post);
        }
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String today() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }
}
