package com.alratec.cbrowser.activity;

import android.content.Intent;
import android.os.Build;
import android.view.Menu;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alratec.cbrowser.R;

/**
 * The activity to handle incognito mode.
 */
public class IncognitoActivity extends BrowserActivity {
	/**
	 * Forces incognito behaviour in the shared browser base class.
	 */
	@Override
	public boolean isIncognito() {
		return true;
	}

	@Override
	public void handleUrl(String title, String url) { }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.incognito, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void exitBrowser() {
		mDrawerLayout.closeDrawers();
		clearTabs();
		finish();
	}

	@Override
	public void applyCookiePolicy() {
		CookieManager cookieManager = CookieManager.getInstance();
		// CookieSyncManager must be created before LOLLIPOP to use CookieManager there; later
		// versions sync on their own.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.createInstance(this);
		}
		cookieManager.setAcceptCookie(
				preferences.getIncognitoCookiePolicy());
	}
}
