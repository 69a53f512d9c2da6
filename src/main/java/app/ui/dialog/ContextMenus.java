package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.app.n;

import app.browser.core.database.Bookmark;
import app.browser.core.database.BookmarkStore;
import app.browser.core.database.HistoryStore;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

/**
 * Builds the long-press menus for bookmarks, folders, images, links and history. Each menu's
 * clicks go to the matching listener class in this package, which uses the stores and bus held
 * here.
 */
public class ContextMenus {

    BookmarkStore bookmarks;
    HistoryStore history;
    b.g.a.e_2 bus;

    public void showBookmarkMenu(Context context, String url) {
        Bookmark item;
        // A local bookmarks.html file is treated as a folder page. Its folder item is built here
        // rather than looked up in the store.
        if(url.startsWith("file://") && url.endsWith("bookmarks.html")) {
            // a folder page: its title is the file name before a separator and "bookmarks.html"
            String fileName = Uri.parse(url).getLastPathSegment();
            // This drops the suffix plus one separator character. For "Work-bookmarks.html", 19 -
            // 14 - 1 = 4 gives "Work". A segment with nothing before the suffix makes the end
            // index negative, and substring throws.
            String folderName = fileName.substring(0, fileName.length() - "bookmarks.html".length() - 1);
            item = new Bookmark();
            item.setIsFolder(true);
            item.setTitle(folderName);
            item.setImageId(R.drawable.ic_folder);
            item.setUrl("folder://" + folderName);
        } else {
            item = this.bookmarks.findBookmarkForUrl(url);
        }

        // When no bookmark matches the URL, no menu is shown.
        if(item != null) {
            // Folders get rename and delete. Plain bookmarks get new tab, delete and edit.
            if(item.isFolder()) {
                FolderMenuListener folderListener = new FolderMenuListener(this, context, item);
                n builder = new n(context);
                builder.c(R.string.action_folder);
                builder.b(R.string.dialog_folder);
                builder.a(true);
                builder.c(R.string.action_rename, folderListener);
                builder.a(R.string.action_delete, folderListener);
                builder.c();
            } else {
                BookmarkMenuListener bookmarkListener = new BookmarkMenuListener(this, item, context);
                n builder = new n(context);
                builder.c(R.string.action_bookmarks);
                builder.b(R.string.dialog_bookmark);
                builder.a(true);
                builder.c(R.string.action_new_tab, bookmarkListener);
                builder.a(R.string.action_delete, bookmarkListener);
                builder.b(R.string.action_edit, bookmarkListener);
                builder.c();
            }

        }
    }

    public ContextMenus() {
        // The stores and the bus are filled here. Every menu and listener dereferences them, so
        // they must be set before any show call.
        BrowserApp.getComponent().inject(this);
    }

    public void showImageMenu(Activity activity, String url, String fileName) {
        ImageMenuListener listener = new ImageMenuListener(this, url, activity, fileName);
        n builder = new n(activity);
        builder.b(url.replace("http://", ""));
        builder.a(true);
        builder.b(R.string.dialog_image);
        builder.c(R.string.action_new_tab, listener);
        builder.a(R.string.action_open, listener);
        builder.b(R.string.action_download, listener);
        builder.c();
    }

    public void showLinkMenu(Context context, String url) {
        LinkMenuListener listener = new LinkMenuListener(this, url, context);
        n builder = new n(context);
        builder.b(url);
        builder.a(true);
        builder.b(R.string.dialog_link);
        builder.c(R.string.action_new_tab, listener);
        builder.a(R.string.action_open, listener);
        builder.b(R.string.action_copy, listener);
        builder.c();
    }

    public void showHistoryMenu(Context context, String url) {
        HistoryMenuListener listener = new HistoryMenuListener(this, url, context);
        n builder = new n(context);
        builder.c(R.string.action_history);
        builder.b(R.string.dialog_history_long_press);
        builder.a(true);
        builder.c(R.string.action_new_tab, listener);
        builder.a(R.string.action_delete, listener);
        builder.b(R.string.action_open, listener);
        builder.c();
    }
}
