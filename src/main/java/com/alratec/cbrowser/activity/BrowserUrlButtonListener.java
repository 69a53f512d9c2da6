/*
 * Puts the clicked button's text, a prefix, into the search box and may submit it. Text that
 * parses as a URL is replaced by the prefix alone. Text without a slash gets the prefix in front
 * and is searched when non-empty. Text with a slash loses its first segment, and the rest is
 * prefixed and submitted.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.alratec.cbrowser.view.WebTab;

import java.net.MalformedURLException;
import java.net.URL;

class BrowserUrlButtonListener implements OnClickListener {
	final BrowserActivity activity;

	BrowserUrlButtonListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String url = activity.searchView.getText().toString();

		Button btn = (Button) v;

		// Only new URL(url) decides this; a failed parse is taken as plain text.
		boolean isUrl = false;

		try {
			// isUrl records whether url parses as a URL; a parsed URL is replaced
			// by the button text alone.
			new URL(url);
			isUrl = true;
		} catch (MalformedURLException e) {
			isUrl = false;
		}

		if (isUrl) {
			activity.searchView.setText(btn
					.getText());
		} else {
			// split drops trailing empty pieces, so the text a/ gives one piece but contains a
			// slash; it takes the else branch, leaves buff empty and submits nothing.
			String[] split = url.split("/");

			// Both checks are needed because of that case; only text with no slash at all reaches
			// this branch.
			if (split.length == 1
					&& !url.contains("/")) {
				activity.searchView.setText(String.format(
						"%s%s", btn.getText(),
						url));
				if (url.length() != 0) {
					// loadSearch takes the typed text encoded, as the URL bar hands it
					activity.loadSearch(
							Uri.encode(activity.searchView
									.getText()
									.toString()),
							true,
							false, -1);
				}
			} else {
				StringBuffer buff = new StringBuffer();

				// Segments after the first are joined without slashes: abc/def/g gives defg, and
				// the box shows the prefix followed by defg.
				for (int i = 1; i < split.length; i++) {
					buff.append(split[i]);
				}
				activity.searchView.setText(String.format(
						"%s%s", btn.getText(),
						buff.toString()));

				if (buff.length() > 0) {
					InputMethodManager imm = (InputMethodManager) activity
							.getSystemService(
									Activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							activity.searchView.getWindowToken(),
							0);

					this.activity.searchUrl(
							activity.searchView
									.getText().toString());
					WebTab tab = activity.tabController
							.getCurrentTab();

					if (null != tab) {
						tab.onUrlSubmitted();
					}

				}

			}
		}

		// The cursor is moved to the end of the new text in every branch.
		activity.searchView
				.setSelection(activity.searchView
						.getText().toString().length());
	}
}
