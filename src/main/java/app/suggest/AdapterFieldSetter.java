/*
 * Writes a history store, bookmark store, settings object and tab controller into a
 * SuggestionAdapter's package-private fields, with one static setter per field. Bookmarks and
 * settings must already be set when the adapter's constructor reads them, right after its
 * injection call.
 */
package app.suggest;

import com.alratec.cbrowser.activity.TabController;

import app.browser.core.database.BookmarkStore;
import app.browser.core.database.HistoryStore;
import app.browser.core.preference.BrowserSettings;

public final class AdapterFieldSetter {

    public static void setBookmarks(SuggestionAdapter adapter, BookmarkStore bookmarks) {
        adapter.bookmarks = bookmarks;
    }
    public static void setHistory(SuggestionAdapter adapter, HistoryStore mHistory) {
        adapter.history = mHistory;
    }
    public static void setSettings(SuggestionAdapter adapter, BrowserSettings mSettings) {
        adapter.settings = mSettings;
    }
    public static void setHost(SuggestionAdapter adapter, TabController mHost) {
        adapter.host = mHost;
    }

}
