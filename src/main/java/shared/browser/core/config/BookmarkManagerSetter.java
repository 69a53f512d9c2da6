package shared.browser.core.config;

import app.browser.core.database.BookmarkStore;

// Sets the injected BookmarkStore of BookmarkManager.
public final class BookmarkManagerSetter {

    public static void setBookmarks(BookmarkManager manager, BookmarkStore bookmarks) {
        // The field is package-private, so only a class in this package can assign it.
        manager.bookmarks = bookmarks;
    }
}
