package com.alratec.cbrowser.activity;

import android.content.Intent;
import android.os.Build;
import android.view.Menu;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import core.browser.app.utils.StringUtils;

import com.alratec.cbrowser.R;

/**
 * Main Browser activity.
 */
public class MainActivity extends BrowserActivity {

	@Override
	public boolean isIncognito() {
		return false;
	}

	@Override
	public void handleUrl(String title, String url) {
		// The task is built on every call, but it only runs on a background thread when the url is
		// not empty, which keeps the database work off the UI thread.
		UpdateHistoryTask updateHistoryTask =
				new UpdateHistoryTask(this, url, title);
		if (!StringUtils.isEmpty(url)) {
			new Thread(updateHistoryTask).start();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// The new intent is handled before the base class gets it.
		handleIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves the current url on each pause so the session can be restored later.
		if (preferences.isSessionSaveEnabled()) {
			String url = tabController.getCurrentUrl();
			preferences.saveSession(url);
		}
	}

	@Override
	public void applyCookiePolicy() {
		CookieManager cookieManager = CookieManager.getInstance();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.createInstance(this);
		}
		cookieManager.setAcceptCookie(preferences.getCookiePolicy());
	}

	@Override
	public void exitBrowser() {
		mDrawerLayout.closeDrawers();
		clearTabs();
		// The task is moved to the back rather than finished, which keeps the activity alive.
		moveTaskToBack(true);
	}
}
