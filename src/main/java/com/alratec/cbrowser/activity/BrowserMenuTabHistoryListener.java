package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Dismisses the clear menu, then asks whether to clear the tabs' history.
 */
class BrowserMenuTabHistoryListener implements OnClickListener {
	final BrowserActivity activity;

	BrowserMenuTabHistoryListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The menu is dismissed first so the confirm dialog does not appear over it.
		this.activity.clearMenuDialog.dismiss();
		activity.onMenuTabHistoryClicked();
	}
}
