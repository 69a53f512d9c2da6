package shared.browser.core.config;

import android.content.Context;

import app.browser.core.database.BookmarkStore;

/**
 * 북마크 관리자: 주소가 북마크되어 있는지 알려 준다.
 */
public class BookmarkManager {

    /**
     * Not set by the constructor. BookmarkManagerSetter must assign it before isBookmark is
     * called.
     */
    BookmarkStore bookmarks;

    public BookmarkManager(Context context) {
    }

    public boolean isBookmark(String url) {
        return bookmarks.findBookmarkForUrl(url) != null;
    }
}
