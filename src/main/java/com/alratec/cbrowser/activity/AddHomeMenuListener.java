/*
 * Opens the add screen in home mode from the browser menu, carrying the current tab's title and
 * URL. The menu is dismissed first, and the reply returns under REQUEST_HOME.
 */
package com.alratec.cbrowser.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class AddHomeMenuListener implements OnClickListener {
	final BrowserActivity activity;

	AddHomeMenuListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.menuDialog.dismiss();
		Intent intent = new Intent(activity, AddBookmarkNHomeActivity.class);
		intent.putExtra("title", activity.tabController.getCurrentTab().getTitle());
		intent.putExtra("url", activity.tabController.getCurrentTab().getUrl());
		intent.putExtra("select", "home");
		activity.startActivityForResult(intent, BrowserActivity.REQUEST_HOME);
	}
}
