/*
 * Saves the typed bookmark as a row of the bookmark table, shows a confirmation toast, then
 * finishes with RESULT_OK and the activity's own intent.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.alratec.cbrowser.R;

class AddBookmarkSaveListener implements OnClickListener {
	AddBookmarkSaveListener(AddBookmarkNHomeActivity activity) {
		this.activity = activity;
	}
	
	final AddBookmarkNHomeActivity activity;

	@Override
	public void onClick(View v) {
		if (!this.activity.urlInput.getText().toString().isEmpty()) {
			activity.url = this.activity.urlInput.getText()
					.toString().contains("://") ? this.activity.urlInput.getText().toString()
					: new StringBuilder("http://")
							.append(this.activity.urlInput
									.getText().toString()).toString();
		}

		// Title and URL are bound as parameters; print_order is fixed at 10, create_dt takes local
		// date and time, update_dt only the local date, and the row gets an empty folder and
		// '_root' as up_folder.
		String query = new StringBuilder("insert into bookmark")
				.append("(")
				.append("title, url, print_order, create_dt, update_dt, folder, up_folder")
				.append(") values (")
				.append("?, ?, ").append(
						10).append(", ")
				.append("datetime('now','localtime'), ")
				.append("date('now','localtime'), ")
				.append("'', '_root')")
				.toString();

		this.activity.database.execSQL(query, new Object[] {
				this.activity.titleInput.getText().toString(),
				this.activity.url });

		Toast.makeText(
				this.activity,
				this.activity
						.getResources()
						.getString(R.string.addbookmark_complete),
				Toast.LENGTH_SHORT).show();

		this.activity.setResult(Activity.RESULT_OK,
				this.activity.getIntent());
		this.activity.finish();
	}
}
