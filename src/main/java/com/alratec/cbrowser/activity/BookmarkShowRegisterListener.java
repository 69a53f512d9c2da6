/*
 * Brings up the register panel and hides the tab host and back button; BookmarkShowListListener
 * sets these same three views back.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alratec.cbrowser.R;

class BookmarkShowRegisterListener implements OnClickListener {
	final BookmarkActivity activity;
	
	BookmarkShowRegisterListener(BookmarkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.findViewById(R.id.registercontentsname).setVisibility(
				View.VISIBLE);
		this.activity.findViewById(R.id.tabhost).setVisibility(View.INVISIBLE);
		this.activity.findViewById(R.id.back_button).setVisibility(
				View.INVISIBLE);
	}
}
