/*
 * Closes the add-bookmark-or-home screen when the bound view is clicked, by finishing the activity
 * it was built with.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

class AddBookmarkCloseListener implements OnClickListener {
	AddBookmarkCloseListener(AddBookmarkNHomeActivity activity) {
		this.activity = activity;
	}
	
	final AddBookmarkNHomeActivity activity;
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
