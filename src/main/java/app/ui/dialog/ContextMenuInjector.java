/*
 * Writes the bookmark store, history store and event bus fields of a ContextMenus instance, one
 * static setter per field. No checks are made, so a null argument leaves that dependency null
 * until it is set again.
 */
package app.ui.dialog;

import app.browser.core.database.BookmarkStore;
import app.browser.core.database.HistoryStore;

// Sets the injected dependencies of ContextMenus.
public final class ContextMenuInjector {

    public static void setBookmarks(ContextMenus contextMenus, BookmarkStore bookmarks) {
        contextMenus.bookmarks = bookmarks;
    }

    public static void setHistory(ContextMenus contextMenus, HistoryStore history) {
        contextMenus.history = history;
    }

    public static void setBus(ContextMenus contextMenus, com.squareup.otto.Bus bus) {
        contextMenus.bus = bus;
    }
}
