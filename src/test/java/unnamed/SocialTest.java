/*
 * Tests the dating profile, other users' profiles, blogs with comments and paging, and photos, all
 * driven by keys against the test chat server, whose store is set up and checked directly. The
 * helpers pick a labelled menu row, open a soft-key popup item, close the alerts that results
 * bring, and log out by backing up to the main tab. Each test logs in through Phone.chat with keys
 * that spell the account's nickname and password by the mapping above, and a second user acts
 * through a ChatTest.Peer to comment, rate or view. Points on the accounts are set to show which
 * actions cost points and how many.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import com.dream.buzzme2.Buzzme;

import org.junit.Test;

import standin.ChatServer;
import standin.Social;
import standin.Store;

/**
 * Dating profile, profiles, blogs and photos, driven by keys against the stand-in server; the
 * second user is a ChatTest.Peer. Multi-tap: 2 a, 3 d, 4 g, 5 j, 6 m, 7 p, 8 t.
 */
public class SocialTest {
    private static ChatServer server() {
        return ChatTest.server();
    }

    /** Moves to the row of the menu tab with this label and picks it. */
    private static void choose(ChatCanvas canvas, String label) throws Exception {
        // Only moves down, until the selected row's label matches, then fires it.
        Form pane = canvas.getCurrentPane();
        while (!label.equals(((LabelItem) pane.list.getItem(pane.list.selectedIndex)).getLabel())) {
            Phone.press(Phone.DOWN);
        }
        Phone.press(Phone.FIRE);
    }

    /** Opens the soft-key popup, goes down to the item and picks it. */
    private static void pick(int down) throws Exception {
        // The soft key opens the popup with its first item selected, so down counts from 0.
        Phone.press(Phone.SOFT2);
        for (int i = 0; i < down; i++) {
            Phone.press(Phone.DOWN);
        }
        Phone.press(Phone.FIRE);
    }

    /** Waits for an alert of the chat screen and closes it with OK. */
    private static void closeAlert(ChatCanvas canvas) throws Exception {
        // Any FormScreen other than the camera's TakePictureScreen is taken as the alert; after OK
        // the test waits until the canvas is shown again.
        Phone.waitFor(() -> Phone.screen() instanceof FormScreen && !(Phone.screen() instanceof TakePictureScreen));
        Phone.press(Phone.SOFT2);
        Phone.waitFor(() -> Phone.screen() == canvas);
    }

    private static void logOut(ChatCanvas canvas) throws Exception {
        // Back is pressed until the main pane's first row is Hot Info again; on that pane the same
        // soft key logs out, which ends on the main menu.
        while (!(canvas.mainPane.list.getItem(0) instanceof LabelItem)
                || !"Hot Info".equals(((LabelItem) canvas.mainPane.list.getItem(0)).getLabel())) {
            Phone.press(Phone.SOFT1); // Back
        }
        Phone.press(Phone.SOFT1); // Log out
        Phone.waitFor(() -> Phone.screen() instanceof MainMenuForm);
    }

    private static Social.Post lastPost() {
        // The server's post list keeps posts in the order added, so the last one is the newest.
        return server().store.posts.get(server().store.posts.size() - 1);
    }

    @Test
    public void aSavedDatingProfileIsThereAfterLoggingInAnew() throws Exception {
        server().store.add("mapa", "jata");
        // By the mapping, "6272" and "5282" spell the nickname and password stored above.
        ChatCanvas canvas = Phone.chat("6272", "5282");
        choose(canvas, "My Profile");
        Phone.waitFor(() -> canvas.sexOption != null && canvas.mainPane.list.items.contains(canvas.sexOption));
        // FIRE opens the sex choice, DOWN moves to index 1, and FIRE selects it.
        Phone.press(Phone.FIRE); // opens Jenis Kelamin
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE); // Cewe
        // The next row is the age choice; two DOWN presses inside it select index 2.
        Phone.press(Phone.DOWN); // age
        Phone.press(Phone.FIRE);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        Phone.press(Phone.SOFT2); // OK
        closeAlert(canvas);
        // The server stores the choices by index: profile[0] is the sex (1) and profile[1] the age
        // (2).
        assertEquals(1, server().store.accounts.get("mapa").profile[0]);
        assertEquals(2, server().store.accounts.get("mapa").profile[1]);
        logOut(canvas);

        ChatCanvas again = Phone.chat("6272", "5282");
        choose(again, "My Profile");
        Phone.waitFor(() -> again.sexOption != null && again.mainPane.list.items.contains(again.sexOption));
        // After a new login the form is filled from the stored profile, with the same indexes.
        assertEquals(1, again.sexOption.getSelectedIndex());
        assertEquals(2, ((ChoiceGroup) again.mainPane.list.getItem(1)).getSelectedIndex());
        logOut(again);
    }

    @Test
    public void anotherUsersProfileCostsPointsAndIsRefusedWithout() throws Exception {
        // The viewed user's profile is stored as an array of indexes, its first entry the sex
        // index shown below.
        server().store.add("bima", "pass").profile = new int[] {1, 3, 0, 0, 0, 0, 0, 0, 0};
        Store.Account mata = server().store.add("mata", "jata");
        mata.contacts.add("bima");
        ChatCanvas canvas = Phone.chat("6282", "5282");
        Phone.press(Phone.RIGHT); // contacts
        Phone.waitFor(() -> canvas.getCurrentPane().list.size() == 2);
        Phone.press(Phone.DOWN); // bima
        pick(0); // Profile
        // With 0 points the view is refused with an alert, no profile form appears, and no points
        // are taken.
        closeAlert(canvas);
        assertFalse(canvas.getCurrentPane().list.items.contains(canvas.sexOption));
        assertEquals(0, mata.points);

        mata.points = 70;
        pick(0); // Profile
        Phone.waitFor(() -> canvas.sexOption != null && canvas.getCurrentPane().list.items.contains(canvas.sexOption));
        assertEquals(1, canvas.sexOption.getSelectedIndex());
        // A view costs 50 points: 70 - 50 = 20 left.
        assertEquals(20, mata.points);
        // OK on another user's profile goes back to the contact list without saving, so neither
        // account's stored profile changes.
        Phone.press(Phone.SOFT2); // OK saves only one's own profile
        Phone.waitFor(() -> canvas.getCurrentPane().list.size() == 2);
        assertNull(mata.profile);
        assertEquals(1, server().store.accounts.get("bima").profile[0]);
        Phone.press(Phone.LEFT);
        logOut(canvas);
    }

    @Test
    public void aBlogIsWrittenCommentedByASecondUserAndPagedThrough() throws Exception {
        server().store.add("gada", "jata");
        server().store.add("sari", "pass");
        ChatCanvas canvas = Phone.chat("4232", "5282");
        // Index 0 of blogEntries holds the user's own blog and photo panes.
        ImageHeader entry = canvas.blogEntries[0];
        choose(canvas, "My Blog");
        Phone.waitFor(() -> entry.listPane != null && canvas.mainPane == entry.listPane);
        pick(1); // Write
        Phone.waitFor(() -> canvas.mainPane == entry.commentForm);
        // "23" types the title "ad", two DOWN presses reach the content field, and "8" types "t".
        Phone.type("23"); // title
        Phone.press(Phone.DOWN);
        Phone.press(Phone.DOWN);
        Phone.type("8"); // content
        pick(0); // Upload
        Phone.waitFor(() -> canvas.mainPane == entry.listPane && entry.listPane.list.size() == 2);
        Social.Post blog = lastPost();
        assertEquals("ad", blog.title);
        assertEquals("t", blog.content);
        assertEquals("gada", blog.author);

        ChatTest.Peer sari = new ChatTest.Peer("sari", "pass");
        // The second user adds twelve comments, two more than the ten that one comment page holds.
        for (int i = 1; i <= 12; i++) {
            sari.send("<iq id=\"c\" type=\"set\"><query xmlns=\"buzz:comments\" id=\"" + blog.id + "\" photo=\"false\" text=\"komentar "
                    + i + "\"/></iq>");
            assertEquals("result", sari.expect("iq", null).getAttribute("type"));
        }
        sari.close();

        // Ten newer entries push it to page 2.
        for (int i = 1; i <= 10; i++) {
            // Their ids follow the blog's id, so they are newer and fill the whole first page of
            // ten, moving the blog to page 2.
            Social.Post newer = new Social.Post(blog.id + i, false, "gada");
            newer.title = "blog " + i;
            newer.date = "01-01-2027";
            newer.content = "isi";
            server().store.posts.add(newer);
        }
        pick(3); // Next 10
        Phone.waitFor(() -> entry.page == 2 && entry.listPane.list.size() == 2);
        assertEquals("ad", ((LabelItem) entry.listPane.list.getItem(1)).getLabel());
        Phone.press(Phone.DOWN);
        pick(0); // Open
        // The entry, the total line and ten comments.
        Phone.waitFor(() -> canvas.mainPane == entry.commentsPane && entry.commentsPane.list.size() == 12);
        // Twelve comments at ten per page make two pages.
        assertEquals("Total Comment: 12.\nPage 1 of 2", ((TextItem) entry.commentsPane.list.getItem(1)).text);
        pick(3); // Next Comment, after the author's Edit and Delete
        // Page 2 shows the entry, the total line and the two remaining comments; commentCount
        // holds the page number.
        Phone.waitFor(() -> entry.commentsPane.list.size() == 4 && entry.commentCount == 2);
        pick(3); // Next Comment again stays on the last page
        Phone.waitFor(() -> entry.commentsPane.list.size() == 4 && entry.commentCount == 2);
        pick(4); // Prev. Comment
        Phone.waitFor(() -> entry.commentsPane.list.size() == 12 && entry.commentCount == 1);
        Phone.press(Phone.SOFT1); // Back to page 2
        Phone.waitFor(() -> canvas.mainPane == entry.listPane);
        pick(4); // Previous 10
        // Page 1 holds a top row and the ten newer entries, the newest first.
        Phone.waitFor(() -> entry.page == 1 && entry.listPane.list.size() == 11);
        assertEquals("blog 10", ((LabelItem) entry.listPane.list.getItem(1)).getLabel());
        logOut(canvas);
    }

    @Test
    public void anOpenBlogEntryIsRatedOnceByAnotherUserAndEditedAndDeletedByItsAuthor() throws Exception {
        server().store.add("jama", "jata");
        server().store.add("mama", "jata").contacts.add("jama");
        ChatTest.Peer writer = new ChatTest.Peer("jama", "jata");
        // A post with id -1 is a new one, written directly through the server by the blog's
        // author.
        writer.send("<iq id=\"b\" type=\"set\"><query xmlns=\"buzz:blog\" id=\"-1\" title=\"lama\" content=\"isi\"/></iq>");
        assertEquals("result", writer.expect("iq", null).getAttribute("type"));
        writer.close();
        Social.Post blog = lastPost();

        ChatCanvas canvas = Phone.chat("6262", "5282");
        // Index 1 of blogEntries is used for another user's blog, opened from the contact list.
        ImageHeader entry = canvas.blogEntries[1];
        Phone.press(Phone.RIGHT); // contacts
        Phone.waitFor(() -> canvas.getCurrentPane().list.size() == 2);
        Phone.press(Phone.DOWN); // jama
        pick(2); // Blog
        Phone.waitFor(() -> entry.listPane != null && canvas.getCurrentPane() == entry.listPane);
        Phone.press(Phone.DOWN);
        pick(0); // Open
        Phone.waitFor(() -> entry.commentsPane != null && canvas.getCurrentPane() == entry.commentsPane);
        // The first Rate is counted and confirmed with an alert titled Rate; the second from the
        // same user brings an alert titled Error.
        for (String title : new String[] {"Rate", "Error"}) {
            pick(0); // Rate: counted once, then refused
            Phone.waitFor(() -> Phone.screen() instanceof FormScreen);
            assertEquals(title, MidletTest.titleOf((FormScreen) Phone.screen()));
            closeAlert(canvas);
        }
        assertEquals(1, blog.voters.size());
        Phone.press(Phone.LEFT);
        logOut(canvas);

        int posts = server().store.posts.size();
        ChatCanvas own = Phone.chat("5262", "5282");
        ImageHeader mine = own.blogEntries[0];
        choose(own, "My Blog");
        Phone.waitFor(() -> mine.listPane != null && own.mainPane == mine.listPane);
        Phone.press(Phone.DOWN);
        pick(0); // Open
        Phone.waitFor(() -> mine.commentsPane != null && own.mainPane == mine.commentsPane);
        // For its author the open entry's first popup item is Edit and the second is Delete.
        pick(0); // Edit
        Phone.waitFor(() -> own.mainPane == mine.commentForm);
        Phone.type("23"); // title
        Phone.press(Phone.DOWN);
        Phone.press(Phone.DOWN);
        Phone.type("8"); // content
        pick(0); // Upload
        Phone.waitFor(() -> own.mainPane == mine.listPane && "ad".equals(((LabelItem) mine.listPane.list.getItem(1)).getLabel()));
        assertEquals("t", blog.content);
        // An edit changes the post in place, so the server holds the same number of posts.
        assertEquals(posts, server().store.posts.size());
        Phone.press(Phone.DOWN);
        pick(0); // Open
        Phone.waitFor(() -> own.mainPane == mine.commentsPane);
        pick(1); // Delete
        // After Delete only the list's top row remains and the post is gone from the server.
        Phone.waitFor(() -> own.mainPane == mine.listPane && mine.listPane.list.size() == 1);
        assertFalse(server().store.posts.contains(blog));
        logOut(own);
    }

    @Test
    public void aPhotoIsTakenCroppedUploadedAndRatedByASecondUser() throws Exception {
        // The property is read when the emulated camera takes a picture, and it is cleared in
        // finally so other tests run without it.
        System.setProperty("video.snapshot.encodings", "encoding=png");
        try {
            server().store.add("dapa", "jata");
            // 50 points are exactly the cost of one photo view, checked below.
            server().store.add("tomi", "pass").points = 50;
            ChatCanvas canvas = Phone.chat("3272", "5282");
            ImageHeader entry = canvas.blogEntries[0];
            choose(canvas, "My Photo");
            Phone.waitFor(() -> canvas.mainPane == entry.photoPane);
            pick(2); // Upload
            Phone.waitFor(() -> Phone.screen() instanceof TakePictureScreen);
            Phone.press(Phone.SOFT2); // Next
            Phone.waitFor(() -> Phone.screen() instanceof CameraScreen);
            Phone.press(Phone.SOFT2); // Capture
            Phone.waitFor(() -> Phone.screen() instanceof CropScreen);
            CropScreen crop = (CropScreen) Phone.screen();
            // Five RIGHT presses on the crop screen before Crop; the cropped source is then
            // expected to be 120 pixels wide.
            for (int i = 0; i < 5; i++) {
                Phone.press(Phone.RIGHT);
            }
            Phone.press(Phone.SOFT2); // Crop
            Phone.waitFor(() -> crop.ready && crop.sourceImage.getWidth() == 120);
            // Next uploads the photo and brings an alert, which is closed before the photo list is
            // checked.
            pick(1); // Next
            closeAlert(canvas);
            Phone.waitFor(() -> canvas.mainPane == entry.photoPane && entry.photoPane.list.size() == 2);
            Social.Post photo = lastPost();
            assertTrue(photo.photo);
            assertEquals("dapa", photo.author);
            logOut(canvas);

            ChatTest.Peer tomi = new ChatTest.Peer("tomi", "pass");
            tomi.send("<iq id=\"p\" type=\"get\"><query xmlns=\"buzz:photo\" id=\"" + photo.id + "\"/></iq>");
            ResponseNode detail = tomi.expect("iq", null);
            assertEquals("result", detail.getAttribute("type"));
            assertEquals("120", detail.getChild("query").getAttribute("width"));
            // Viewing the photo cost all 50 points.
            assertEquals(0, server().store.accounts.get("tomi").points);
            tomi.send("<iq id=\"v\" type=\"set\"><query xmlns=\"buzz:vote\" id=\"" + photo.id + "\" photo=\"true\"/></iq>");
            assertEquals("1", tomi.expect("iq", null).getChild("query").getAttribute("rating"));
            // Without points the photo stays closed.
            tomi.send("<iq id=\"p\" type=\"get\"><query xmlns=\"buzz:photo\" id=\"" + photo.id + "\"/></iq>");
            // With 0 points the same request is refused with an error.
            assertEquals("error", tomi.expect("iq", null).getAttribute("type"));
            tomi.close();

            ChatCanvas again = Phone.chat("3272", "5282");
            choose(again, "My Photo");
            ImageHeader mine = again.blogEntries[0];
            Phone.waitFor(() -> again.mainPane == mine.photoPane && mine.photoPane.list.size() == 2);
            Field rating = PhotoItem.class.getDeclaredField("rating");
            rating.setAccessible(true);
            // rating is private to PhotoItem, so it is read by reflection; the single vote gives
            // 1.
            assertEquals(1, rating.getInt(mine.photoPane.list.getItem(1)));
            // The owner's detail shows the picture as it was cropped and scaled.
            Phone.press(Phone.DOWN);
            // For the owner the photo's first popup item opens its detail, which has three rows
            // here.
            pick(0); // Detail
            Phone.waitFor(() -> again.mainPane == mine.commentsPane && mine.commentsPane.list.size() == 3);
            Phone.snapshot("social-photo");
            logOut(again);
        } finally {
            System.clearProperty("video.snapshot.encodings");
        }
    }
}
