/*
 * Leaves the tab screen with RESULT_OK and MODE set to the empty string, so the caller can tell it
 * from the NewTab mode sent by the new-tab listener.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class TabWindowsBackListener implements OnClickListener {
	TabWindowsBackListener(TabWindowsActivity activity) {
		this.activity = activity;
	}

	final TabWindowsActivity activity;

	@Override
	public void onClick(View v) {
		Intent intent = activity.getIntent();
		intent.putExtra("MODE", "");
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
	
}
