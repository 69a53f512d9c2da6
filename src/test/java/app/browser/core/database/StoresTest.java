/*
 * Robolectric tests that drive the screens and stores against the shared database. Bookmarks saved
 * through AddBookmarkNHomeActivity are looked up, edited, filed into folders and deleted. History
 * rows are written, read back through BookmarkActivity's history tab, searched and deleted.
 */
package app.browser.core.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TabHost;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.activity.AddBookmarkNHomeActivity;
import com.alratec.cbrowser.activity.BookmarkActivity;
import com.alratec.cbrowser.app.BrowserApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import core.browser.app.database.DatabaseHolder;

/** 저장소의 SQL을 화면이 쓰고 읽는 행과 맞춰 본다 */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    private BookmarkStore bookmarks;
    private HistoryStore history;

    @Before
    public void setUp() {
        // Opens the database, or reopens it for this test's application context, before the stores
        // are built over it.
        DatabaseHolder.open();
        bookmarks = new BookmarkStore(BrowserApp.getAppContext());
        history = new HistoryStore(BrowserApp.getAppContext());
    }

    private void addByScreen(String title, String url) {
        // Extras for the add screen: "select" set to "bookmark", plus the title and url it saves.
        Intent intent = new Intent().putExtra("select", "bookmark").putExtra("title", title).putExtra("url", url);
        // setup takes the activity through creation to resumed, then the save button is clicked as
        // a user would.
        Robolectric.buildActivity(AddBookmarkNHomeActivity.class, intent).setup().get()
                .findViewById(R.id.add_save).performClick();
    }

    @Test
    public void bookmarkSavedByScreenIsFoundEditedMovedAndDeleted() {
        addByScreen("Naver", "naver.com");
        addByScreen("Apple", "http://apple.com");

        Bookmark naver = bookmarks.findBookmarkForUrl("http://naver.com");
        assertEquals("Naver", naver.getTitle());
        // A bookmark saved from the screen starts in folder "", the column default.
        assertEquals("", naver.getFolder());
        assertTrue(BrowserApp.getComponent().createBookmarkManager().isBookmark("http://naver.com"));
        assertFalse(BrowserApp.getComponent().createBookmarkManager().isBookmark("http://other.com"));
        List<Bookmark> all = bookmarks.getBookmarks(true);
        // Apple is expected first from getBookmarks(true), even though Naver was saved first.
        assertEquals("Apple", all.get(0).getTitle());
        assertEquals("Naver", all.get(1).getTitle());
        assertEquals(R.drawable.ic_bookmark, all.get(0).getImageId());

        Bookmark edited = new Bookmark("N", "http://n.com", 0);
        edited.setFolder("Work");
        // Replaces the naver row with edited, so the old URL is no longer found and the new one
        // carries folder Work.
        bookmarks.editBookmark(naver, edited);
        assertNull(bookmarks.findBookmarkForUrl("http://naver.com"));
        assertEquals("Work", bookmarks.findBookmarkForUrl("http://n.com").getFolder());
        assertEquals(Arrays.asList("Work"), bookmarks.getFolderTitles());
        // A freshly built bookmark screen reads the store, so the edited title N must be in its
        // title array.
        BookmarkActivity screen = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        assertTrue(Arrays.asList(screen.bookmarkTitleArray).contains("N"));

        bookmarks.renameFolder("Work", "Job");
        assertEquals(Arrays.asList("Job"), bookmarks.getFolderTitles());
        // Deleting a folder keeps its bookmarks and puts them back in folder "".
        bookmarks.deleteFolder("Job");
        assertTrue(bookmarks.getFolderTitles().isEmpty());
        assertEquals("", bookmarks.findBookmarkForUrl("http://n.com").getFolder());

        assertTrue(bookmarks.deleteBookmark(edited));
        // The first delete removes the row and returns true. The second finds nothing and returns
        // false.
        assertFalse(bookmarks.deleteBookmark(edited));
        // Only Apple remains, so the count is 1.
        assertEquals(1, bookmarks.getBookmarks(false).size());
    }

    @Test
    public void historyKeepsOneRowPerUrlInTodaysBucketAndIsSearchedAndDeleted() {
        history.updateHistory("http://a.com", "A");
        // Same URL again with a new title, to check that one row per URL is kept.
        history.updateHistory("http://a.com", "A2");
        history.updateHistory("http://b.com/page", "Bee");

        BookmarkActivity screen = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        ((TabHost) screen.findViewById(R.id.tabhost)).setCurrentTab(1);
        List<String> today = Arrays.asList(screen.todayUrls);
        // a.com appears once despite two updates, so today holds a.com and b.com, and a.com has
        // the later title A2.
        assertEquals(2, today.size());
        assertEquals("A2", screen.todayTitles[today.indexOf("http://a.com")]);
        // Counts rows whose create_dt is within 60 seconds of local now. A result of 2 shows one
        // row per URL and timestamps in local time.
        Cursor c = DatabaseHolder.database.rawQuery("select count(*) from history where "
                + "abs(strftime('%s', create_dt) - strftime('%s', datetime('now','localtime'))) < 60", null);
        c.moveToFirst();
        assertEquals(2, c.getInt(0));
        c.close();

        List<Bookmark> found = history.findItemsContaining("a2");
        assertEquals(1, found.size());
        assertEquals("http://a.com", found.get(0).getUrl());
        assertEquals(R.drawable.ic_history, found.get(0).getImageId());
        // A URL substring also finds a row.
        assertEquals("Bee", history.findItemsContaining("b.com/p").get(0).getTitle());
        for (int i = 0; i < 6; i++) {
            history.updateHistory("http://site" + i + ".com", "S");
        }
        // Six site URLs are added but only 5 come back, so search results are capped at five.
        assertEquals(5, history.findItemsContaining("site").size());

        history.deleteHistoryItem("http://a.com");
        // Deleting by URL removes the a.com row, so its title no longer matches, while Bee is
        // untouched.
        assertEquals(Collections.emptyList(), history.findItemsContaining("a2"));
        assertEquals(1, history.findItemsContaining("Bee").size());
    }
}
