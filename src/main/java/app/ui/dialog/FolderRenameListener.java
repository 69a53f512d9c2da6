package app.ui.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

import app.browser.core.database.Bookmark;
import app.browser.core.event.EditBookmark;

class FolderRenameListener implements DialogInterface.OnClickListener {

    final ContextMenus contextMenus;
    final Bookmark folder;
    final EditText nameInput;

    FolderRenameListener(ContextMenus menus, Bookmark item, EditText input) {
        this.contextMenus = menus;
        this.folder = item;
        this.nameInput = input;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The old name is read before renameFolder runs, so the store and the event both get the
        // name as it was.
        String oldName = this.folder.getTitle();
        String newName = this.nameInput.getText().toString();
        Bookmark renamed = new Bookmark();
        renamed.setTitle(newName);
        renamed.setUrl("folder://" + newName);
        renamed.setFolder(this.folder.getFolder());
        renamed.setIsFolder(true);
        this.contextMenus.bookmarks.renameFolder(oldName, newName);
        this.contextMenus.bus.post(new EditBookmark(this.folder, renamed));
    }
}
