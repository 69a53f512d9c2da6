/*
 * Click handler that closes the owning activity's add-bookmark dialog and saves nothing.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

class AddBookmarkCancelListener implements View.OnClickListener
{
	/**
	 * Owning activity; its dialog field must already be set when a click arrives.
	 */
	final AddBookmarkNShareActivity addBookmarkActivity;
	
	@Override
	public void onClick(View view)
    {
       addBookmarkActivity.dialog.dismiss();
    }

	
	AddBookmarkCancelListener(AddBookmarkNShareActivity addBookmarkActivity) {
		super();
		this.addBookmarkActivity = addBookmarkActivity;
	}
}
