/*
 * Makes the typed or passed URL the homepage, stores it in preferences, shows a confirmation and
 * finishes with RESULT_OK and the activity's intent.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

class AddHomeSaveListener implements OnClickListener {
	AddHomeSaveListener(AddBookmarkNHomeActivity activity) {
		this.activity = activity;
	}
	
	final AddBookmarkNHomeActivity activity;
	
	@Override
	public void onClick(View view) {
		if (!this.activity.urlInput.getText().toString().isEmpty()) {
			activity.url = this.activity.urlInput.getText()
					.toString().contains("://") ? this.activity.urlInput.getText().toString()
					: new StringBuilder("http://")
							.append(this.activity.urlInput.getText().toString())
							.toString();
		}

		// commit runs after setHomepage so the new homepage value is stored.
		BrowserApp.getComponent().getPreferences()
				.setHomepage(this.activity.url);
		BrowserApp.getComponent().getPreferences()
				.commit();

		Toast.makeText(
				this.activity,
				this.activity
						.getResources()
						.getString(R.string.addhome_complete),
				Toast.LENGTH_SHORT).show();

		this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
		this.activity.finish();
	}
}
