/*
 * Asks the caller for a new tab by finishing with RESULT_OK and MODE set to NewTab, unless the tab
 * limit is reached.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.alratec.cbrowser.R;

class TabWindowsNewTabListener implements OnClickListener {
	TabWindowsNewTabListener(TabWindowsActivity activity) {
		this.activity = activity;
	}

	final TabWindowsActivity activity;

	@Override
	public void onClick(View v) {
		// From 99 tabs up only a toast appears and the screen stays open.
		if (activity.tabs.getTabCount() >= 99) {
			Toast.makeText(
					activity,
					activity
							.getResources()
							.getString(R.string.max_window),
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = activity.getIntent();
			intent.putExtra("MODE", "NewTab");
			activity.setResult(
					Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
	
}
