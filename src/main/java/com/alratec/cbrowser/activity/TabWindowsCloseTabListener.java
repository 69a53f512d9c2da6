/*
 * Asks how to close tabs by building a fresh ThreeButtonMenuDialog on each click, with the
 * keep-current, cancel and close-all listeners taken from the activity.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alratec.cbrowser.R;

import app.ui.dialog.ThreeButtonMenuDialog;

class TabWindowsCloseTabListener implements OnClickListener {
	TabWindowsCloseTabListener(TabWindowsActivity activity) {
		this.activity = activity;
	}

	final TabWindowsActivity activity;

	@Override
	public void onClick(View v) {
		// A new dialog is built on every click and replaces dialog.
		this.activity.dialog = new ThreeButtonMenuDialog(
				this.activity,
				this.activity.getResources().getString(
						R.string.close_tab),
				this.activity.keepCurrentTabListener,
				this.activity.closeTabCancelListener,
				this.activity.closeAllTabsListener);

		// The two labels are set after show() so that the dialog's views are there to be found.
		this.activity.dialog.show();
		((TextView) this.activity.dialog.findViewById(R.id.deletem1)).setText(R.string.close_others_label);
		((TextView) this.activity.dialog.findViewById(R.id.bt_left2)).setText(R.string.close_all_tabs_label);
	}
}
