/*
 * Switches back from the register panel to the tab host and shows the back button again, undoing
 * the three visibility changes of BookmarkShowRegisterListener.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alratec.cbrowser.R;

class BookmarkShowListListener implements OnClickListener {
	final BookmarkActivity activity;
	
	BookmarkShowListListener(BookmarkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.findViewById(R.id.registercontentsname).setVisibility(
				View.INVISIBLE);
		this.activity.findViewById(R.id.tabhost).setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.back_button).setVisibility(
				View.VISIBLE);
	}
}
