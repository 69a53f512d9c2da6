package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Dismisses the clear menu, then runs the activity's dismiss handler.
 */
class BrowserMenuDismissListener implements OnClickListener {
	final BrowserActivity activity;

	BrowserMenuDismissListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.clearMenuDialog.dismiss();
		activity.onMenuDismissClicked();
	}
}
