/*
 * Clears browsing history on click, first through the activity's clearHistory, then by deleting
 * every row of the history table.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

class BrowserClearHistoryListener implements OnClickListener {
	final BrowserActivity activity;
	
	BrowserClearHistoryListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.clearHistory();
		activity.db.execSQL("delete from history ");
	}
	
}
