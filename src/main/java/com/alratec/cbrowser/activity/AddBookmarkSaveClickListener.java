/*
 * Saves the typed title and URL as a new root-level bookmark, unless a root bookmark with the same
 * title already exists. In that case it shows a confirm dialog wired to the activity's own cancel
 * and OK listeners instead of inserting anything.
 */
package com.alratec.cbrowser.activity;

import android.database.Cursor;
import android.view.View;

import app.ui.dialog.ConfirmDialog;

class AddBookmarkSaveClickListener implements View.OnClickListener {

    final AddBookmarkNShareActivity activity;

    AddBookmarkSaveClickListener(AddBookmarkNShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 means no match was found; a matching rowid replaces it.
        int flag = -1;
        Cursor c = activity.database.rawQuery(
                "select rowid from bookmark where title=? and folder='' and up_folder='_root' limit 0,1",
                new String[]{activity.titleInput.getText().toString()});
        try {
            // The query is limited to one row, so only the first match is read.
            if (c.getCount() != 0) {
                c.moveToFirst();
                flag = c.getInt(0);
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed on every path, including when reading it throws.
            c.close();
        }
        if (flag != -1) {
            String strTempContents = "";
            // For a duplicate title, an empty URL field selects the no-address prompt; otherwise
            // the duplicate-name prompt is shown.
            if (activity.urlInput.getText().toString().isEmpty()) {
                strTempContents = "입력된 인터넷 주소가 없습니다.\n저장하시겠습니까?";
            } else {
                strTempContents = "동일한 이름의 즐겨찾기가 등록되어 있습니다. 새로운 이름으로 등록하시겠습니까?";
            }
            activity.dialog = new ConfirmDialog(activity, "리얼네임도메인 등록",
                    strTempContents, activity.cancelListener, activity.okListener);
            activity.dialog.show();
        } else {
            // print_order is fixed at 10. create_dt stores the local date and time, while
            // update_dt stores only the local date.
            activity.database.execSQL("insert into bookmark(title, url, print_order, create_dt, update_dt, folder, up_folder) values (?, ?, "
                    + 10 + ", datetime('now','localtime'), date('now','localtime'), '', '_root')",
                    new Object[]{activity.titleInput.getText().toString(), activity.urlInput.getText().toString()});

            // reload runs only after an insert, never on the dialog path.
            activity.reload();
        }
    }
}
