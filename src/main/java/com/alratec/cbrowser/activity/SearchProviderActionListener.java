/*
 * Quick-action click handler for the search engine menu. Action 99 launches the zxing scanner
 * using QRCodeReaderActivity. Action 10 stops the current page and loads the homepage. Ids 0 to 9
 * store a search choice preference and set an OK activity result; those ids and any others then
 * rerun the last search term through loadSearch, passing the action id.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Intent;

import com.alratec.cbrowser.app.BrowserApp;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import b.widget.quickaction.OnActionItemClickListener;
import b.widget.quickaction.QuickAction;

/**
 * Handles search-engine quick actions; actionId picks the engine and pos indexes searchChoices.
 */
class SearchProviderActionListener implements OnActionItemClickListener
{
	final ArrayList<Integer> searchChoices;
	final BrowserActivity browserActivity;
	
	@Override
	public void onItemClick(QuickAction source, int pos, int actionId)
    {
		browserActivity.isQuickActionOpen = false;
		// Needs a current tab with a URL; the term is extracted up front, even for the scanner and
		// homepage actions.
		String searchTerm = browserActivity.extractSearchTerm(browserActivity.tabController.getCurrentTab().getUrl().toString());

		// Action 99 opens the QR code scanner instead of a search
		if (actionId != 99)
		{
			Intent intent;
			switch (actionId)
			{
				case 0:
					// Id 0 stores choice 0 directly rather than reading searchChoices.
					BrowserApp.getComponent().getPreferences().setSearchChoice(0);
					intent = browserActivity.getIntent();
					browserActivity.setResult(Activity.RESULT_OK, intent);
					break;
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					// searchChoices must hold Integer search-choice values aligned with the quick action
					// positions.
					BrowserApp.getComponent().getPreferences().setSearchChoice(searchChoices.get(pos));
					intent = browserActivity.getIntent();
					browserActivity.setResult(Activity.RESULT_OK, intent);
					break;
				case 10:
					browserActivity.tabController.getCurrentWebView().stopLoading();
					// An empty homepage preference falls back to a fixed default URL.
					String homepage = browserActivity.preferences.getHomepage().equals("") ? "http://www.google.com/" : browserActivity.preferences.getHomepage();
					browserActivity.loadUrl(homepage);
					return;
				default:
					break;
			}
			String decodedTerm = null;
			// The new term replaces lastSearchTerm only if it is non-empty and not a tel: link;
			// otherwise the previous term is searched again.
			if (searchTerm != null && searchTerm.length() > 0 && !searchTerm.toLowerCase().contains("tel:"))
			{
				browserActivity.lastSearchTerm = searchTerm;
			}
			try {
				// Decoding and then re-encoding normalises the term, e.g. "a%20b" decodes to "a b"
				// and is sent as "a+b".
				decodedTerm = URLDecoder.decode(browserActivity.lastSearchTerm, "utf-8");
				// loadSearch takes the term encoded once, as the URL bar hands it ("+" and "%" in the term stay literal)
				decodedTerm = URLEncoder.encode(decodedTerm, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			browserActivity.loadSearch(decodedTerm, true, true, actionId);
			return;
		}
		com.google.zxing.integration.android.IntentIntegrator integrator = new com.google.zxing.integration.android.IntentIntegrator(browserActivity);
		// Unlocking the orientation lets the scanner screen follow device rotation.
		integrator.setOrientationLocked(false);
		integrator.setCaptureActivity(QRCodeReaderActivity.class);
		integrator.initiateScan();
    }
	
	SearchProviderActionListener(BrowserActivity browserActivity, ArrayList<Integer> searchChoices) {
	      super();
	      this.browserActivity = browserActivity;
	      this.searchChoices = searchChoices;
	}
}
