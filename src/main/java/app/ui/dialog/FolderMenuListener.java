/*
 * Handles the rename and delete buttons of a folder's context menu. Delete removes the folder by
 * its title through the bookmark store and posts a DeleteBookmark event for the folder item.
 * Rename opens a second dialog with a single-line field prefilled with the current title, and that
 * dialog's OK button passes the field to FolderRenameListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.browser.core.database.Bookmark;
import app.browser.core.event.DeleteBookmark;
import app.browser.core.utils.AppUtils;

import com.alratec.cbrowser.R;

class FolderMenuListener implements DialogInterface.OnClickListener {

    final ContextMenus contextMenus;
    final Context context;
    final Bookmark folder;

    FolderMenuListener(ContextMenus menus, Context ctx, Bookmark item) {
        this.contextMenus = menus;
        this.context = ctx;
        this.folder = item;
    }

    // The positive button renames the folder, the negative one deletes it
    public void onClick(DialogInterface dialog, int which) {
        // Only those two do anything; any other value leaves the menu without effect.
        switch(which) {
            case DialogInterface.BUTTON_NEGATIVE:
                // The store deletes by title, so only the title is used here, while the posted
                // event still carries the whole item.
                this.contextMenus.bookmarks.deleteFolder(this.folder.getTitle());
                this.contextMenus.bus.post(new DeleteBookmark(this.folder));
                break;
            case DialogInterface.BUTTON_POSITIVE:
                ContextMenus menus = this.contextMenus;
                Context ctx = this.context;
                Bookmark item = this.folder;
                // A missing ContextMenus fails fast, before the rename dialog is built.
                if(menus == null) {
                    throw new NullPointerException();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setTitle(R.string.title_rename_folder);
                final EditText nameInput = new EditText(ctx);
                nameInput.setHint(R.string.hint_title);
                nameInput.setText(item.getTitle());
                nameInput.setSingleLine();
                LinearLayout layout = new LinearLayout(ctx);
                layout.setOrientation(LinearLayout.VERTICAL);
                // Ten density-independent pixels are converted to pixels so that the field keeps
                // the same inset on every screen density.
                int padding = AppUtils.dpToPx(10);
                layout.setPadding(padding, padding, padding, padding);
                layout.addView(nameInput);
                builder.setView(layout);
                builder.setPositiveButton(ctx.getString(R.string.action_ok), new FolderRenameListener(menus, item, nameInput));
                builder.show();
        }

    }
}
