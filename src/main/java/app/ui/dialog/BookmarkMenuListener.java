/*
 * Handles the three buttons of a single bookmark's context menu. Neutral opens a second dialog,
 * prefilled from the bookmark, whose OK button hands the edited fields to BookmarkEditListener.
 * Negative deletes the bookmark through the shared store, and positive asks for the URL to open in
 * a new tab. Deletion and opening are reported by posting an event on the ContextMenus bus, while
 * the edit branch posts nothing here.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import app.browser.core.database.Bookmark;
import app.browser.core.event.DeleteBookmark;
import app.browser.core.event.OpenInNewTab;

import com.alratec.cbrowser.R;

import java.util.List;

class BookmarkMenuListener implements DialogInterface.OnClickListener {

    final ContextMenus contextMenus;
    final Bookmark bookmark;
    final Context context;

    BookmarkMenuListener(ContextMenus menus, Bookmark item, Context ctx) {
        this.contextMenus = menus;
        this.bookmark = item;
        this.context = ctx;
    }

    /**
     * The branches that post leave their bus and event in these locals, so the single post after
     * the switch serves both of them.
     */
    public void onClick(DialogInterface dialog, int which) {
        com.squareup.otto.Bus bus;
        Object event;
        switch(which) {
            case DialogInterface.BUTTON_NEUTRAL:
                ContextMenus menus = this.contextMenus;
                Context ctx = this.context;
                Bookmark item = this.bookmark;
                // An absent ContextMenus fails at once with a NullPointerException, before any
                // view is inflated.
                if(menus == null) {
                    throw new NullPointerException();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setTitle(R.string.title_edit_bookmark);
                View editView = View.inflate(ctx, R.layout.dialog_edit_bookmark, null);
                EditText titleInput = (EditText)editView.findViewById(R.id.bookmark_title);
                titleInput.setText(item.getTitle());
                EditText urlInput = (EditText)editView.findViewById(R.id.bookmark_url);
                urlInput.setText(item.getUrl());
                AutoCompleteTextView folderInput = (AutoCompleteTextView)editView.findViewById(R.id.bookmark_folder);
                folderInput.setHint(R.string.folder);
                folderInput.setText(item.getFolder());
                // Every existing folder title feeds the dropdown, and a threshold of 1 shows
                // suggestions after the first typed character. Whatever text is typed, listed or
                // not, is what BookmarkEditListener later reads.
                List folders = menus.bookmarks.getFolderTitles();
                ArrayAdapter adapter = new ArrayAdapter(ctx, android.R.layout.simple_dropdown_item_1line, folders);
                folderInput.setThreshold(1);
                folderInput.setAdapter(adapter);
                builder.setView(editView);
                builder.setPositiveButton(ctx.getString(R.string.action_ok), new BookmarkEditListener(menus, titleInput, urlInput, folderInput, item));
                builder.show();
                return;
            case DialogInterface.BUTTON_NEGATIVE:
                // The delete event is posted only when the store reports success; a false result
                // returns without any event.
                if(!this.contextMenus.bookmarks.deleteBookmark(this.bookmark)) {
                    return;
                } else {
                    bus = this.contextMenus.bus;
                    event = new DeleteBookmark(this.bookmark);
                    break;
                }
            case DialogInterface.BUTTON_POSITIVE:
                bus = this.contextMenus.bus;
                event = new OpenInNewTab(this.bookmark.getUrl());
                break;
            default:
                return;
        }

        // Only the negative and positive branches reach this post; every other value returns earlier.
        bus.post(event);
    }
}
