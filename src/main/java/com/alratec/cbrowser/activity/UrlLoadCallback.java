/*
 * Handles the HTTP reply for a typed address and opens the resulting page. A non-200 status is
 * logged and nothing loads. An empty reply or one holding s| is turned into a search URL from
 * SearchEngines.urlPrefixes; any other reply is used as the URL. searchQuery is updated along the
 * way, and the page opens in the current tab or a new one.
 */
package com.alratec.cbrowser.activity;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;

import app.core.base.config.SearchEngines;
import app.core.base.http.HttpCallback;

class UrlLoadCallback implements HttpCallback {
	final boolean appendQuery;
	final boolean trimSuffix;
	final BrowserActivity activity;

	/**
	 * Picks the entry of SearchEngines.urlPrefixes used to build search URLs.
	 */
	final int index;
	final String url;
	final boolean newTab;

	UrlLoadCallback(BrowserActivity activity, int index, boolean appendQuery, boolean trimSuffix, String url, boolean newTab) {
		this.activity = activity;
		this.index = index;
		this.appendQuery = appendQuery;
		this.trimSuffix = trimSuffix;
		this.url = url;
		this.newTab = newTab;
	}

	@Override
	public void onResponse(int statusCode, String result) {
		if(statusCode != HttpURLConnection.HTTP_OK) {
			Log.e("WebBrowser", statusCode + " / " + result);
			return;
		}

		String resultUrl = "";
		String resultTitle;
		// The marker is found with contains, but the term is cut from index 2 on, so the marker is
		// expected at the start: s|cats with index 1 gives prefix 1 plus cats.
		if (result.length() == 0 || result.contains("s|")) {
			// A response starting with "s|" carries the search term after the marker
			if (result.contains("s|")) {
				resultTitle = result.substring(2, result.length());
				result = SearchEngines.urlPrefixes[index];
				result = result + resultTitle;
				// Only the first provider, and only when appendQuery is set, gets a ? appended
				// after the term.
				if (index == 0 && this.appendQuery == true)
					result = result + "?";
			} else {
				String replacedUrl;
			    // trimSuffix drops the last three characters of the typed url, so abcdef becomes
			    // abc.
			    if (this.trimSuffix)
			        replacedUrl = this.url.substring(0, this.url.length() - 3);
			    else
			        replacedUrl = url;

				result = SearchEngines.urlPrefixes[index] + replacedUrl;
				resultTitle = replacedUrl;
			}

			try {
				activity.searchQuery = URLDecoder.decode(resultTitle, "utf-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
		} else {
			// The reply is the page to open; parseSearchResult takes the search term out of it
			// when it is a provider's search page, as url holds the typed one.
			resultUrl = activity.parseSearchResult(result);

			// The term parsed from the reply wins; the typed url is used only when that term is
			// empty.
			if (!resultUrl.isEmpty()) {
				try {
					activity.searchQuery = URLDecoder.decode(resultUrl, "utf-8");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
					activity.searchQuery = "";
				}
			} else {
				// With an empty url as well, searchQuery keeps its previous value.
				if (!this.url.isEmpty()) {
					try {
						activity.searchQuery = URLDecoder.decode(url, "utf-8");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
				}
			}
		}

		// newTab alone chooses where the page opens; the second argument of newTab is passed as
		// true.
		if (!this.newTab)
			activity.loadUrl(result);
		else
			activity.newTab(result, true);
	}
}
