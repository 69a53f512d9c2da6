/*
 * Handles the OK button of the bookmark edit dialog. It reads the title, URL and folder fields
 * into a new Bookmark and writes it over the original through the bookmark store. It then posts an
 * EditBookmark event carrying both the old and the new item.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import app.browser.core.database.Bookmark;
import app.browser.core.event.EditBookmark;

class BookmarkEditListener implements DialogInterface.OnClickListener {

    final ContextMenus contextMenus;
    final EditText titleInput;
    final EditText urlInput;
    final AutoCompleteTextView folderInput;
    final Bookmark bookmark;

    BookmarkEditListener(ContextMenus menus, EditText title, EditText url, AutoCompleteTextView folder, Bookmark item) {
        this.contextMenus = menus;
        this.titleInput = title;
        this.urlInput = url;
        this.folderInput = folder;
        this.bookmark = item;
    }

    /**
     * This runs for whichever button it is attached to, because the button code is ignored. The
     * store is updated before the event is posted.
     */
    public void onClick(DialogInterface dialog, int which) {
        Bookmark edited = new Bookmark();
        edited.setTitle(this.titleInput.getText().toString());
        edited.setUrl(this.urlInput.getText().toString());
        edited.setUrl(this.urlInput.getText().toString());
        edited.setFolder(this.folderInput.getText().toString());
        this.contextMenus.bookmarks.editBookmark(this.bookmark, edited);
        this.contextMenus.bus.post(new EditBookmark(this.bookmark, edited));
    }
}
