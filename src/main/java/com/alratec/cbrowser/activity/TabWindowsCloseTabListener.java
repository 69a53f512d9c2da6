package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alratec.cbrowser.R;

import app.core.base.dialog.ConfirmDialog;

/**
 * Shows a confirmation dialog before closing a tab.
 */
class TabWindowsCloseTabListener implements OnClickListener {
	TabWindowsCloseTabListener(TabWindowsActivity activity) {
		this.activity = activity;
	}

	final TabWindowsActivity activity;

	@Override
	public void onClick(View v) {
		// A new dialog is built on every click and replaces closeTabDialog.
		this.activity.closeTabDialog = new ConfirmDialog(
				this.activity,
				this.activity.getResources().getString(
						R.string.close_tab),
				this.activity.closeTabConfirmListener,
				this.activity.closeTabCancelListener,
				this.activity.closeTabListener);

		this.activity.closeTabDialog.show();
	}
}
