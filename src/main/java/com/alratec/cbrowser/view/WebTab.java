package com.alratec.cbrowser.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alratec.cbrowser.activity.BrowserActivity;
import com.alratec.cbrowser.app.BrowserApp;
import com.squareup.otto.Bus;

import app.browser.core.preference.BrowserSettings;
import app.ui.dialog.ContextMenus;
import b.browser.core.bus.SetBackArrowEnableEvent;

/**
 * 탭 하나: WebView 한 개를 감싼다. 페이지의 상태는 브라우저 화면에 알린다.
 */
public class WebTab {

	Bus bus;
	BrowserSettings settings;
	ContextMenus contextMenus;

	private Activity activity;
	/** 탭을 보이는 브라우저 화면 (브라우저 화면에서 연 탭이 아니면 그 화면이 넘겨받을 때까지 null) */
	private BrowserActivity browser;
	private final WebView webView;

	public WebTab(Activity activity, String url) {
		BrowserApp.getComponent().injectBrowserTab(this);
		this.activity = activity;
		// Null unless the tab was opened from a browser screen. Until setBrowser runs, every page
		// callback below skips the screen.
		browser = activity instanceof BrowserActivity ? (BrowserActivity) activity : null;
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if (browser != null) browser.onPageStarted(WebTab.this);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Posted even when no browser screen is attached, so back-arrow listeners hear
				// about every finished page.
				bus.post(new SetBackArrowEnableEvent());
				if (browser != null) browser.onPageFinished(WebTab.this);
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedIcon(WebView view, Bitmap icon) {
				if (browser != null) browser.onPageIcon(WebTab.this, icon);
			}
		});
		webView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
			// The distance scrolled since the last event. It is positive when scrolling down:
			// going from y 100 to 150 passes 50.
			if (browser != null) browser.onPageScrolled(WebTab.this, y - oldY);
		});
		// The long press is consumed only when showContextMenu returns true. Otherwise the
		// WebView's own handling runs.
		webView.setOnLongClickListener(v -> showContextMenu());
		if (url == null) loadHomepage();
		else loadUrl(url);
	}

	/**
	 * 길게 누른 곳의 메뉴: 이미지, 북마크 페이지나 방문 기록 페이지의 링크, 그 밖의 링크.
	 */
	private boolean showContextMenu() {
		WebView.HitTestResult result = webView.getHitTestResult();
		String target = result != null ? result.getExtra() : null;
		// With no hit result or no target there is nothing for a menu to act on, so the press is
		// left unconsumed.
		if (target == null) return false;
		int type = result.getType();
		String page = getUrl();
		// Image links are checked first, so a linked image gets the image menu, not the link menu.
		if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
			contextMenus.showImageMenu(activity, target, URLUtil.guessFileName(target, null, null));
		} else if (type != WebView.HitTestResult.SRC_ANCHOR_TYPE) {
			return false;
		} else if (page.startsWith("file://") && page.endsWith("bookmarks.html")) {
			contextMenus.showBookmarkMenu(activity, target);
		} else if (page.startsWith("file://") && page.endsWith("history.html")) {
			contextMenus.showHistoryMenu(activity, target);
		} else {
			contextMenus.showLinkMenu(activity, target);
		}
		return true;
	}

	/** 탭을 넘겨받은 브라우저 화면 (TabController.attach): 페이지의 상태와 길게 누른 메뉴가 그 화면으로 간다 */
	public void setBrowser(BrowserActivity browser) {
		// activity is replaced too, so later context menus open on the screen that took over the
		// tab.
		activity = this.browser = browser;
	}

	public WebView getWebView() {
		return webView;
	}

	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	/**
	 * 홈 페이지를 연다. 홈 페이지가 없으면 브라우저 화면이 최근 페이지 목록을 보인다.
	 */
	public void loadHomepage() {
		String homepage = settings.getHomepage();
		// An empty homepage setting loads nothing. The attached screen shows its recent pages
		// instead, or nothing happens when no screen is attached.
		if (!homepage.isEmpty()) loadUrl(homepage);
		else if (browser != null) browser.showEmptyHome();
	}

	/** 현재 주소, 아직 없으면 "" */
	public String getUrl() {
		String url = webView.getUrl();
		// "" rather than null, so callers can use string methods on the result.
		return url != null ? url : "";
	}

	/** 페이지 제목, 없으면 주소 */
	public String getTitle() {
		String title = webView.getTitle();
		// Falls back to the address when the title is null or empty, and the address may itself be
		// "".
		return title != null && !title.isEmpty() ? title : getUrl();
	}

	public void reload() {
		webView.reload();
	}

	public boolean canGoBack() {
		return webView.canGoBack();
	}

	public void goBack() {
		webView.goBack();
	}

	public boolean canGoForward() {
		return webView.canGoForward();
	}

	public void goForward() {
		webView.goForward();
	}

	/** 입력창에서 페이지로 초점을 옮긴다 */
	public void requestWebFocus() {
		webView.requestFocus();
	}

	/** 주소를 입력한 뒤: 초점이 페이지로 간다 */
	public void onUrlSubmitted() {
		requestWebFocus();
	}

	/** 다른 탭으로 옮기기 전에 페이지의 동작을 멈춘다 (다시 보일 때 TabController가 되살린다) */
	public void deactivate() {
		webView.onPause();
	}
}
