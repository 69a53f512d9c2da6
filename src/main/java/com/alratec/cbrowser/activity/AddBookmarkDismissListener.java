/*
 * Dismisses the activity's confirmDialog on click; the activity itself stays open, unlike with the
 * close and finish listeners.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

class AddBookmarkDismissListener implements OnClickListener {
	AddBookmarkDismissListener(AddBookmarkNHomeActivity activity) {
		this.activity = activity;
	}
	
	final AddBookmarkNHomeActivity activity;

	@Override
	public void onClick(View v) {
		this.activity.confirmDialog.dismiss();
	}
}
