/*
 * Click handler that stores the dialog's title and URL as a new bookmark row, then closes the
 * dialog and reloads the owning activity.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

class AddBookmarkConfirmListener implements View.OnClickListener
{
	final AddBookmarkNShareActivity addBookmarkActivity;

	@Override
	public void onClick(View view)
    {
       // Only the title and url are bound; the order is fixed at 10, the timestamps come from
       // local time, and the row goes under '_root' with an empty folder.
       String sql = "insert into bookmark(title, url, print_order, create_dt, update_dt, folder, up_folder) values (?, ?, 10, datetime('now','localtime'), date('now','localtime'), '', '_root')";
       addBookmarkActivity.database.execSQL(sql, new Object[] { addBookmarkActivity.titleInput.getText().toString(), addBookmarkActivity.urlInput.getText().toString() });
       addBookmarkActivity.dialog.dismiss();
       addBookmarkActivity.reload();
    }

	AddBookmarkConfirmListener(AddBookmarkNShareActivity addBookmarkActivity) {
		super();
		this.addBookmarkActivity = addBookmarkActivity;
	}
}
