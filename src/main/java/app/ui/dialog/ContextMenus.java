/*
 * Builds and shows the long-press menus for bookmarks, folders, images, links and history entries.
 * Each menu is an AlertDialog whose buttons share one listener object, and that listener receives
 * this instance. The listeners reach the bookmark store, history store and event bus through the
 * package-private fields, which ContextMenuInjector's setters can write; showBookmarkMenu also
 * reads the bookmark store itself. Button roles differ per menu, so a listener's switch must match
 * the buttons set here.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import app.browser.core.database.Bookmark;
import app.browser.core.database.BookmarkStore;
import app.browser.core.database.HistoryStore;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

public class ContextMenus {

    /**
     * Read by showBookmarkMenu and by the bookmark, edit and folder listeners when a button is
     * clicked.
     */
    BookmarkStore bookmarks;
    HistoryStore history;
    /**
     * The listeners post their open, edit and delete events on this bus when a button is clicked.
     */
    com.squareup.otto.Bus bus;

    public void showBookmarkMenu(Context context, String url) {
        Bookmark item;
        if(url.startsWith("file://") && url.endsWith("bookmarks.html")) {
            // a folder page: its title is the file name before a separator and "bookmarks.html"
            String fileName = Uri.parse(url).getLastPathSegment();
            String folderName = fileName.substring(0, fileName.length() - "bookmarks.html".length() - 1);
            item = new Bookmark();
            item.setIsFolder(true);
            item.setTitle(folderName);
            item.setImageId(R.drawable.ic_folder);
            item.setUrl("folder://" + folderName);
        } else {
            item = this.bookmarks.findBookmarkForUrl(url);
        }

        // A URL with no stored bookmark gets no menu at all.
        if(item != null) {
            if(item.isFolder()) {
                FolderMenuListener folderListener = new FolderMenuListener(this, context, item);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.action_folder);
                builder.setMessage(R.string.dialog_folder);
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.action_rename, folderListener);
                builder.setNegativeButton(R.string.action_delete, folderListener);
                builder.show();
            } else {
                BookmarkMenuListener bookmarkListener = new BookmarkMenuListener(this, item, context);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.action_bookmarks);
                builder.setMessage(R.string.dialog_bookmark);
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.action_new_tab, bookmarkListener);
                builder.setNegativeButton(R.string.action_delete, bookmarkListener);
                builder.setNeutralButton(R.string.action_edit, bookmarkListener);
                builder.show();
            }

        }
    }

    public ContextMenus() {
        BrowserApp.getComponent().injectHelper(this);
    }

    public void showImageMenu(Activity activity, String url, String fileName) {
        ImageMenuListener listener = new ImageMenuListener(this, url, activity, fileName);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(url.replace("http://", ""));
        builder.setCancelable(true);
        builder.setMessage(R.string.dialog_image);
        builder.setPositiveButton(R.string.action_new_tab, listener);
        builder.setNegativeButton(R.string.action_open, listener);
        builder.setNeutralButton(R.string.action_download, listener);
        builder.show();
    }

    public void showLinkMenu(Context context, String url) {
        LinkMenuListener listener = new LinkMenuListener(this, url, context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(url);
        builder.setCancelable(true);
        builder.setMessage(R.string.dialog_link);
        builder.setPositiveButton(R.string.action_new_tab, listener);
        builder.setNegativeButton(R.string.action_open, listener);
        builder.setNeutralButton(R.string.action_copy, listener);
        builder.show();
    }

    public void showHistoryMenu(Context context, String url) {
        HistoryMenuListener listener = new HistoryMenuListener(this, url, context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.action_history);
        builder.setMessage(R.string.dialog_history_long_press);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.action_new_tab, listener);
        builder.setNegativeButton(R.string.action_delete, listener);
        builder.setNeutralButton(R.string.action_open, listener);
        builder.show();
    }
}
