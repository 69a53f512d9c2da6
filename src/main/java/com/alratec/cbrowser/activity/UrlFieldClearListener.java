/*
 * Click handler for the URL bar's clear button that acts on the current selection. With a selected
 * range it deletes only that range. With no selection and non-empty text it hides the keyboard and
 * submits the text as a search. With empty text it clears the field. Apart from the search path,
 * which returns early, the cursor ends at the end of the text.
 */
package com.alratec.cbrowser.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alratec.cbrowser.view.WebTab;

class UrlFieldClearListener implements View.OnClickListener {
	final BrowserActivity browserActivity;

	@Override
	public void onClick(View view) {
		int selectionStart = browserActivity.searchView.getSelectionStart();
		int selectionEnd = browserActivity.searchView.getSelectionEnd();

		// A zero or negative span counts as no selection.
		if (selectionEnd - selectionStart <= 0) {
			String text = browserActivity.searchView.getText().toString();
			if (text.length() > 0) {
				InputMethodManager inputManager = (InputMethodManager) browserActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(browserActivity.searchView.getWindowToken(), 0);

				// A '#' is appended before submitting, e.g. "news" is sent as "news#".
				String query = browserActivity.searchView.getText().toString() + "#";

				browserActivity.searchUrl(query);
				WebTab tab = browserActivity.tabController.getCurrentTab();
				if (tab != null) {
					tab.requestWebFocus();
				}
				return;
			} else {
				browserActivity.searchView.setText("");
			}

		} else {
			// E.g. "abcdef" with a selection from 1 to 3 becomes "a" + "def" = "adef".
			String text = browserActivity.searchView.getText().toString();
			// Remove only the selected range
			browserActivity.searchView.setText(text.substring(0, selectionStart) + text.substring(selectionEnd));
		}

		int length = browserActivity.searchView.getText().toString().length();
		// Places the cursor after the last character of whatever text remains.
		browserActivity.searchView.setSelection(length);
	}

	UrlFieldClearListener(BrowserActivity browserActivity) {
		super();
		this.browserActivity = browserActivity;
	}
}
