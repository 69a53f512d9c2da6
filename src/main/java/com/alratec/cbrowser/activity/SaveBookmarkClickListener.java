package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

import app.ui.dialog.ConfirmDialog;

class SaveBookmarkClickListener implements View.OnClickListener {
    final AddBookmarkNHomeActivity activity;

    SaveBookmarkClickListener(AddBookmarkNHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.mode.equals("bookmark")) {
            // Matches only top-level bookmarks: folder empty and up_folder '_root', the same
            // values the insert below writes. limit 0,1 returns at most one rowid.
            String sql = "select rowid from bookmark where title=? and folder='' and up_folder='_root' limit 0,1";

            // -1 means no match; it stays -1 when the query returns no row or reading the row
            // throws.
            int bookmarkId = -1;
            Cursor cursor = this.activity.database.rawQuery(sql,
                    new String[]{this.activity.titleInput.getText().toString()});
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    bookmarkId = cursor.getInt(0);
                }
            } catch (Exception exception) {

            } finally {
                // Closing in finally releases the cursor even when reading it fails.
                cursor.close();
            }

            if (bookmarkId != -1) {// a bookmark with this title already exists
                // The dialog text depends on whether the url input is empty, not only on the title
                // match.
                this.activity.confirmDialog = new ConfirmDialog(this.activity, this.activity.getResources().getString(R.string.addbookmark_add),
                        (this.activity.urlInput.getText().toString().isEmpty())?
                                "입력된 인터넷 주소가 없습니다.\n저장하시겠습니까?":"동일한 이름의 즐겨찾기가 등록되어 있습니다. 새로운 이름으로 등록하시겠습니까?",
                        this.activity.cancelListener, this.activity.bookmarkConfirmListener);
                this.activity.confirmDialog.show();//dialog창 show
            } else {
                boolean isEmpty = this.activity.urlInput.getText().toString().isEmpty();
                // With an empty input, activity.url keeps whatever value it already held.
                if (!isEmpty) {
                    if(this.activity.urlInput.getText().toString().contains("://")) {
                        this.activity.url = this.activity.urlInput.getText().toString();
                    } else {
                        this.activity.url = new StringBuilder()
                                .append("http://")
                                .append(this.activity.urlInput.getText().toString())
                                .toString();
                    }
                }

                StringBuilder sqlBuilder = new StringBuilder();
                sqlBuilder.append("insert into bookmark(title, url, print_order, create_dt, update_dt, folder, up_folder) values (");
                sqlBuilder.append("?, ?");
                // print_order is fixed at 10; create_dt stores local date and time, update_dt only
                // the local date.
                sqlBuilder.append(", 10, datetime('now','localtime'), date('now','localtime'), '', '_root')");
                String insertSql = sqlBuilder.toString();
                SQLiteDatabase database = this.activity.database;
                // String.valueOf stores a null url as the text "null".
                database.execSQL(insertSql, new Object[]{
                        this.activity.titleInput.getText().toString(),
                        String.valueOf(this.activity.url)});

                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.addbookmark_complete), Toast.LENGTH_SHORT).show();

                this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
                this.activity.finish();

            }
        } else {//for homepage
            // The stored homepage is read only to choose between the confirm path and the direct
            // save.
            String homepage = BrowserApp.getComponent().getPreferences().getHomepage();
            ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.urlInput.getWindowToken(), 0);
            // An existing homepage is only replaced after the dialog confirms; with none set, the
            // input is saved straight away, with http:// added as the confirm does.
            if(homepage != null && !homepage.isEmpty()) {
                this.activity.confirmDialog = new ConfirmDialog(this.activity, this.activity.getResources().getString(R.string.addhome_add),(this.activity.urlInput.getText().toString().isEmpty())? "입력된 인터넷 주소가 없습니다.\n저장하시겠습니까?": this.activity.urlPreview.getText().toString()+"\n\n으로 변경 완료하시겠습니까?",this.activity.cancelListener, this.activity.homeConfirmListener);
                this.activity.confirmDialog.show();//dialog창 show
                // RESULT_OK is set by the dialog's confirm (AddHomeSaveListener), not here.
            } else {
                String typed = this.activity.urlInput.getText().toString();
                BrowserApp.getComponent().getPreferences().setHomepage(typed.isEmpty() || typed.contains("://") ? typed : "http://" + typed);
                Toast.makeText(activity, this.activity.getResources().getString(R.string.addhome_complete), Toast.LENGTH_SHORT).show();
                this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
                this.activity.finish();

            }
        }
    }
}
