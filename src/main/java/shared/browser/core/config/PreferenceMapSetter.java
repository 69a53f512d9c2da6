package shared.browser.core.config;

import app.browser.core.database.BookmarkStore;

// Sets the injected BookmarkStore of PreferenceMap.
public final class PreferenceMapSetter {

    public static void setBookmarks(PreferenceMap map, BookmarkStore bookmarks) {
        map.bookmarks = bookmarks;
    }
}
