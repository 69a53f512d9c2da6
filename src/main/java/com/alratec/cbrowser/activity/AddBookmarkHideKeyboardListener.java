/*
 * Hides the soft keyboard from the share activity's four input fields: title, URL, name and email.
 * The input method manager is fetched again on each click and stored in slot 0 of the array handed
 * in by the caller, so the caller sees the same manager afterwards.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class AddBookmarkHideKeyboardListener implements OnClickListener {

	final AddBookmarkNShareActivity activity;

	/**
	 * One-element holder shared with the caller; only index 0 is ever read or written.
	 */
	final InputMethodManager[] managers;

	AddBookmarkHideKeyboardListener(AddBookmarkNShareActivity activity, InputMethodManager[] managers) {
		this.activity = activity;
		this.managers = managers;
	}

	@Override
	public void onClick(View v) {
		managers[0] = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		managers[0].hideSoftInputFromWindow(
				activity.titleInput.getWindowToken(), 0);
		managers[0].hideSoftInputFromWindow(
				activity.urlInput.getWindowToken(), 0);
		managers[0].hideSoftInputFromWindow(
				this.activity.nameField.getWindowToken(), 0);
		managers[0].hideSoftInputFromWindow(
				this.activity.emailField.getWindowToken(), 0);

	}
}
