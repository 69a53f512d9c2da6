/*
 * Runs the address-bar suggestion filter over three bookmarks and one history entry, then checks
 * the order of the published rows: bookmarks, then history, then server words. It also checks the
 * cases that leave the server words out.
 */
package app.suggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.browser.core.database.Bookmark;
import app.browser.core.database.HistoryStore;
import core.browser.app.database.DatabaseHolder;

/**
 * 주소창 자동 완성: 필터가 내보내는 줄의 순서와 웹 제안을 막는 조건.
 * 웹 제안은 제안 서비스 대리 서버(stubs/server)의 단어 목록에서 온다.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = BrowserApp.getAppContext();
        // Runs each AsyncTask inline on the thread that starts it, so database and server work is
        // done before the filter reports back.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Only the first two bookmarks contain ex, one in its title and host and one in its path;
        // the third matches no query used here.
        for (String[] row : new String[][]{{"Example", "http://example.com"}, {"Other", "http://other.com/ex"},
                {"Zed", "http://zed.com"}}) {
            DatabaseHolder.open().execSQL("insert into bookmark(title, url, print_order, create_dt, update_dt, folder, up_folder) "
                    + "values (?, ?, 10, datetime('now','localtime'), date('now','localtime'), '', '_root')", row);
        }
        new HistoryStore(context).updateHistory("http://news.com/ex", "News");
    }

    /**
     * Filtering runs off the main thread and publishes through the main looper. The loop sleeps
     * and drains that looper up to 500 times, about five seconds, until the listener fires, and
     * one more drain fills the adapter. Each row is read back as its URL, which for a server word
     * is the word itself.
     */
    private List<String> filter(SuggestionAdapter adapter, String query) throws InterruptedException {
        final boolean[] done = {false};
        adapter.getFilter().filter(query, count -> done[0] = true);
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done[0]);
        ShadowLooper.idleMainLooper();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(((Bookmark) adapter.getItem(i)).getUrl());
        }
        return rows;
    }

    @Test
    public void bookmarksComeBeforeHistoryBeforeWebSuggestions() throws Exception {
        SuggestionAdapter adapter = new SuggestionAdapter(context, false, false);
        List<String> rows = filter(adapter, "EX");
        // Matching ignores case, so the upper-case query finds lower-case URLs; rows 3 and 4 are
        // server words carrying the search icon.
        assertEquals(List.of("http://example.com", "http://other.com/ex", "http://news.com/ex", "example", "exit"), rows);
        assertEquals(R.drawable.ic_search, ((Bookmark) adapter.getItem(3)).getImageId());
        assertEquals("http://other.com/ex", adapter.getFilter().convertResultToString(adapter.getItem(1)));
        // A query that matches no local row yields only the single server word.
        assertEquals(List.of("날씨"), filter(new SuggestionAdapter(context, false, false), "날"));
    }

    @Test
    public void noWebSuggestionsWhenTurnedOffOrPrivate() throws Exception {
        List<String> localOnly = List.of("http://example.com", "http://other.com/ex", "http://news.com/ex");
        // The third constructor flag alone drops the server words and leaves the three local rows.
        assertEquals(localOnly, filter(new SuggestionAdapter(context, false, true), "ex"));

        SuggestionAdapter adapter = new SuggestionAdapter(context, false, false);
        assertEquals(5, filter(adapter, "ex").size());
        BrowserApp.getComponent().getPreferences().setSearchSuggestionsEnabled(false);
        // The adapter keeps the setting it read when built until it is told to read it again; a
        // new adapter reads it at once.
        adapter.refreshSuggestionsEnabled();
        assertEquals(localOnly, filter(adapter, "ex"));
        assertEquals(localOnly, filter(new SuggestionAdapter(context, false, false), "ex"));
    }
}
