/*
 * Finishes the empty home activity when the bound view is clicked, with no result set by this
 * listener.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

class EmptyHomeCloseListener implements OnClickListener {
	EmptyHomeCloseListener(EmptyHomeActivity activity) {
		this.activity = activity;
	}
	
	final EmptyHomeActivity activity;
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
