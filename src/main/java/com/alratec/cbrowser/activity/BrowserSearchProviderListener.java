/*
 * Opens the default search provider screen from the browser menu. The menu is dismissed first, the
 * current tab's title and URL go along as extras, and the answer returns under
 * REQUEST_DEFAULT_PROVIDER.
 */
package com.alratec.cbrowser.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class BrowserSearchProviderListener implements OnClickListener {
	final BrowserActivity activity;

	BrowserSearchProviderListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.menuDialog.dismiss();
		Intent intent = new Intent(activity, DefaultSearchProviderActivity.class);
		intent.putExtra("title", activity.tabController.getCurrentTab().getTitle());
		intent.putExtra("url", activity.tabController.getCurrentTab().getUrl());
		activity.startActivityForResult(intent, BrowserActivity.REQUEST_DEFAULT_PROVIDER);
	}

}
