/*
 * Dismisses the clear menu dialog, then hands the click to the activity's onMenuClearClicked, so
 * the menu is closed before that runs.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

class BrowserMenuClearListener implements OnClickListener {

	final BrowserActivity activity;

	BrowserMenuClearListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearMenuDialog.dismiss();
		this.activity.onMenuClearClicked();
	}
	
}
