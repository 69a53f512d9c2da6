/*
 * Finishes the add-bookmark-or-home activity on click, without setting a result first in this
 * listener.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

class AddBookmarkFinishListener implements OnClickListener {
	AddBookmarkFinishListener(AddBookmarkNHomeActivity activity) {
		this.activity = activity;
	}
	
	final AddBookmarkNHomeActivity activity;

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
