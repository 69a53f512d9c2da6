/*
 * Runs the browser screen. onCreate wires the toolbar buttons, the address field and the menu
 * dialogs, and builds the search-provider popup; on a fresh start it opens the start address, a
 * saved session or a home tab. Most buttons post events to the bus, and the subscriber handles
 * them only while the screen is resumed. onResume registers the subscriber and the network
 * receiver, and onPause saves tab info and unregisters both, so the two methods must stay paired.
 * Typed text goes through searchUrl: addresses load directly, and other text is sent to the
 * keyword service on a background thread, whose answer UrlLoadCallback opens on the UI thread.
 */
package com.alratec.cbrowser.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.Palette;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;
import com.alratec.cbrowser.view.WebTab;
import com.anthonycr.grant.PermissionsManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.squareup.otto.Bus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import app.browser.core.database.BookmarkStore;
import app.browser.core.database.HistoryStore;
import app.core.base.config.SearchEngines;
import app.suggest.SuggestionAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ContextMenus;
import app.ui.dialog.FiveButtonMenuDialog;
import app.ui.dialog.FourButtonMenuDialog;
import app.ui.dialog.ThreeButtonMenuDialog;
import app.widget.search.SearchBarListener;
import b.browser.core.bus.BookmarkCurrentPageEvent;
import b.browser.core.bus.CloseTabEvent;
import b.browser.core.bus.GoBackEvent;
import b.browser.core.bus.GoForwardEvent;
import b.browser.core.bus.GoHomeEvent;
import b.browser.core.bus.NewTabEvent;
import b.browser.core.bus.NewTabLongPressEvent;
import b.browser.core.bus.SaveTabInfoEvent;
import b.browser.core.bus.SaveTabScreenEvent;
import b.browser.core.bus.ShowCloseDialogEvent;
import b.browser.core.bus.ShowTabEvent;
import b.widget.quickaction.QuickAction;
import core.browser.app.database.DatabaseHolder;
import shared.browser.core.config.BookmarkManager;

/**
 * 브라우저 화면: 탭, 주소창, 도구 모음, 메뉴와 대화상자, 검색, 다른 화면의 결과.
 * MainActivity와 IncognitoActivity가 훅을 채운다.
 */
public abstract class BrowserActivity extends ThemableBrowserActivity {

	/**
	 * Request codes given to startActivityForResult and matched in onActivityResult.
	 * REQUEST_SPLASH, REQUEST_HOME, REQUEST_PROVIDERS and REQUEST_DEFAULT_PROVIDER are handled
	 * before the RESULT_OK check, so they act on any result code.
	 */
	static final int REQUEST_TABS = 10, REQUEST_BOOKMARKS = 11, REQUEST_EMPTY_HOME = 12, REQUEST_SPLASH = 13;
	/**
	 * One switch dispatches on all of these codes and on IntentIntegrator.REQUEST_CODE, so every
	 * value must be distinct.
	 */
	static final int REQUEST_HOME = 33, REQUEST_PROVIDERS = 99, REQUEST_DEFAULT_PROVIDER = 100, REQUEST_VOICE = 8265;
	/** 입력한 글을 주소나 검색어로 바꿔 주는 키워드 서비스 (https://service.example 의 것) */
	static final String KEYWORD_SERVICE = "https://service.example/open_api_new/keyword.php?q=";

	/**
	 * Both arrays are indexed by provider number, so they must keep the same order and length.
	 * Provider n also matches bit 1 << n of the provider flags. For example, provider 3 uses the
	 * fourth name and icon and is listed only when bit 8 is set.
	 */
	private static final int[] PROVIDER_NAMES = {R.string.sp_alratec, R.string.sp_youtube, R.string.sp_naver,
			R.string.sp_google, R.string.sp_daum, R.string.sp_navernews, R.string.sp_coupang, R.string.sp_nate,
			R.string.sp_yahoo, R.string.sp_baidu};
	private static final int[] PROVIDER_ICONS = {R.drawable.ico_alratec_icon, R.drawable.ico_youtube,
			R.drawable.ico_naver, R.drawable.ico_google, R.drawable.ico_daum, R.drawable.ico_navernews,
			R.drawable.ico_coupang, R.drawable.ico_nate, R.drawable.ico_yahoo, R.drawable.ico_baidu};

	/** 다른 화면(북마크, 기본 검색 공급자)이 떠 있었으면 1: 돌아오면 주소창 추천을 새로 읽는다 */
	static int resultFlag;
	/** 검색 영역을 길게 눌러 키보드를 열었으면 1 */
	static int longPressMode;
	static int apiLevel;
	/**
	 * Static, and overwritten in each onResume, so whichever browser screen resumed last owns the
	 * capture view and the back and forward buttons.
	 */
	static View captureView;
	static View backButton, forwardButton;
	/**
	 * Rebuilt by every initSearchProviders call; being static, the newest popup replaces the one
	 * any other screen held.
	 */
	static QuickAction searchProviderPopup;

	/**
	 * Except db, which onCreate opens, none of these fields is assigned in this class. They must
	 * be filled by injectBrowserActivity before initControls and the tab checks in onCreate read
	 * them.
	 */
	BookmarkStore bookmarks;
	Bus eventBus;
	BookmarkManager bookmarkManager;
	ContextMenus contextMenus;
	TabController tabController;
	HistoryStore historyDatabase;
	SQLiteDatabase db;

	DrawerLayout mDrawerLayout;
	View mToolbarLayout, mBottombarLayout, mKeyboardToolbarLayout;
	FrameLayout mBrowserFrame;
	ViewGroup mUiLayout;
	AutoCompleteTextView searchView;
	private View voiceButton;

	/**
	 * Built once in initDialogs and reused. The button lambdas dismiss the open dialog before
	 * showing the next, so two menus are not stacked.
	 */
	Dialog menuDialog, settingsDialog, clearMenuDialog, clearDataDialog, clearHistoryDialog, searchDefaultDialog;

	boolean isKeyboardShown, isQuickActionOpen, transparentStatusBar, colorWindowBackground;
	/**
	 * lastSearchTerm is the URL-encoded query most recently passed to loadSearch. A tabs result
	 * with delete_beforeKeyword resets both fields to "".
	 */
	String lastSearchTerm = "", searchQuery = "";
	/**
	 * All start as the toolbar background colour read in onCreate. onPageIcon copies
	 * currentUiColor into statusBarColor before each colour animation.
	 */
	int statusBarColor, currentUiColor;
	ColorDrawable windowBackground = new ColorDrawable();
	/**
	 * Flipped by onPageScrolled. fitWebView uses it to offset the page by toolbarHeight.
	 */
	boolean toolbarShown = true;
	/**
	 * toolbarHeight is the declared layout height, not a measured one. uiColor keeps the original
	 * toolbar colour as the starting colour of each icon-colour animation.
	 */
	private int toolbarHeight, uiColor;

	/**
	 * Registered only between onResume and onPause.
	 */
	private final BrowserEventSubscriber subscriber = new BrowserEventSubscriber(this);
	private final BrowserNetworkReceiver networkReceiver = new BrowserNetworkReceiver(this);

	/**
	 * Chooses the suggestion-adapter mode, skips recording recent pages, and makes onCreate open
	 * the start address in a new tab even when tabs exist.
	 */
	public abstract boolean isIncognito();

	/** 페이지를 다 불러온 뒤 (방문 기록) */
	public abstract void handleUrl(String title, String url);

	/**
	 * Called from the menu's exit button and from the dialog shown when the last tab is closed.
	 */
	public abstract void exitBrowser();

	/**
	 * Called on every onResume, so each screen applies its own policy when it comes to the front.
	 */
	public abstract void applyCookiePolicy();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the fields it fills are read; tabController and preferences are used
		// further down in this method.
		BrowserApp.getComponent().injectBrowserActivity(this);
		setContentView(R.layout.browser_main);
		mDrawerLayout = findViewById(R.id.drawer_layout);
		mUiLayout = findViewById(R.id.ui_layout);
		mBrowserFrame = findViewById(R.id.browser_frame);
		mToolbarLayout = findViewById(R.id.toolbar_layout);
		mBottombarLayout = findViewById(R.id.bottom_bar);
		mKeyboardToolbarLayout = findViewById(R.id.keyboard_tool_bar_layout);
		searchView = findViewById(R.id.search);
		voiceButton = findViewById(R.id.voice);
		apiLevel = Build.VERSION.SDK_INT;
		db = DatabaseHolder.open();
		toolbarHeight = mToolbarLayout.getLayoutParams().height;
		// Assumes the toolbar background is a ColorDrawable; any other drawable throws
		// ClassCastException here.
		uiColor = currentUiColor = statusBarColor = ((ColorDrawable) mToolbarLayout.getBackground()).getColor();
		initControls();
		initDialogs();
		initSearchProviders();
		// Posted, so it runs after the drawer's first layout pass rather than during onCreate.
		mDrawerLayout.post(new DrawerRunnable(this));
		// A non-zero count means the tab controller already holds tabs, so the start-up sequence
		// below is skipped.
		if (tabController.getTabCount() == 0) {
			// 앱의 시작: 시작 주소가 있으면 그것, 없으면 저장된 세션, 그것도 없으면 홈 페이지
			handleIntent(getIntent());
			if (tabController.getTabCount() == 0) tabController.restoreTabs(this);
			if (tabController.getTabCount() == 0) tabController.newTab(this, null, true);
			// Launched only after at least one tab exists. Its result reaches onSplashFinished
			// only when resultCode is 102.
			startActivityForResult(new Intent(this, SplashActivity.class), REQUEST_SPLASH);
			PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new NoOpPermissionsListener(this));
			// Runs once per fresh start, not when the screen is recreated while tabs exist.
			new VersionCheckTask(this).execute();
		} else if (isIncognito() && savedInstanceState == null) {
			// 메인 화면의 탭이 있어도 비밀 화면은 시작 주소를 새 탭에 연다
			newTab(getIntent().getDataString(), true);
		}
	}

	private void initControls() {
		SearchBarListener searchBar = new ToolbarButtonClickListener(this);
		final KeyboardHideClickListener keyboardHide = new KeyboardHideClickListener(this);
		// Method references let a single SearchBarListener serve both the provider and the go
		// buttons.
		findViewById(R.id.search_provider).setOnClickListener(searchBar::onProviderClick);
		findViewById(R.id.search_go).setOnClickListener(searchBar::onSearchClick);
		findViewById(R.id.url_clear).setOnClickListener(new UrlFieldClearListener(this));
		// The microphone permission is requested first; CustomUiLaunchListener is called back
		// through onRequestPermissionsResult.
		voiceButton.setOnClickListener(v -> PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
				this, new String[]{Manifest.permission.RECORD_AUDIO}, new CustomUiLaunchListener(this)));
		View menuButton = findViewById(R.id.menu_button);
		menuButton.setOnClickListener(v -> menuDialog.show());
		menuButton.setOnLongClickListener(new ToolbarLongClickListener(this));
		findViewById(R.id.bookmarks_button).setOnClickListener(v -> {
			// Assumes a current tab exists; a null tab would throw when its title is read.
			WebTab tab = tabController.getCurrentTab();
			startActivityForResult(new Intent(this, BookmarkActivity.class).putExtra("title", tab.getTitle())
					.putExtra("url", tab.getUrl()), REQUEST_BOOKMARKS);
		});
		// Each click posts the same event object that was created here, not a new one.
		post(R.id.bookmark_page, new BookmarkCurrentPageEvent());
		post(R.id.back_button, new GoBackEvent());
		post(R.id.forward_button, new GoForwardEvent());
		post(R.id.home_button, new GoHomeEvent());
		post(R.id.new_tab_button, new NewTabEvent());
		post(R.id.tabs_button, new ShowTabEvent());
		post(R.id.close_tab_button, new ShowCloseDialogEvent());
		// Returns true so the long press consumes the touch and no click is delivered afterwards.
		findViewById(R.id.new_tab_button).setOnLongClickListener(v -> {
			eventBus.post(new NewTabLongPressEvent());
			return true;
		});
		BrowserUrlButtonListener prefixListener = new BrowserUrlButtonListener(this);
		// One listener instance is shared by the three prefix buttons.
		for (int id : new int[]{R.id.prefix_http, R.id.prefix_www, R.id.prefix_m}) {
			findViewById(id).setOnClickListener(prefixListener);
		}
		findViewById(R.id.keyboard_hide).setOnClickListener(keyboardHide);
		// Replaced in onResume when resultFlag is 1.
		searchView.setAdapter(new SuggestionAdapter(this, false, isIncognito()));
		searchView.setOnItemClickListener(new SuggestionItemClickListener(this, searchView));
		searchView.setOnLongClickListener(new SearchLongClickListener(this));
		// Any editor action submits the text, not only a particular IME action. Returning true
		// stops the default handling.
		searchView.setOnEditorActionListener((v, actionId, event) -> {
			searchUrl(searchView.getText().toString());
			keyboardHide.onClick(v);
			return true;
		});
		mDrawerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
	}

	/** 버튼을 누르면 event를 버스에 보낸다 */
	private void post(int id, final Object event) {
		findViewById(id).setOnClickListener(v -> eventBus.post(event));
	}

	private void initDialogs() {
		menuDialog = labeled(new FiveButtonMenuDialog(this, getString(R.string.menu_label),
				new AddHomeMenuListener(this), new BrowserSearchProviderListener(this),
				new SearchProviderClickListener(this), v -> {
					menuDialog.dismiss();
					settingsDialog.show();
				}, v -> {
					menuDialog.dismiss();
					exitBrowser();
				}), R.string.addhome_add, R.string.default_provider_label, R.string.provider_setup_label,
				R.string.settings_label, R.string.exit_label);
		settingsDialog = labeled(new FiveButtonMenuDialog(this, getString(R.string.settings_label), v -> {
					settingsDialog.dismiss();
					openSettings();
				}, new OpenRecordClickListener(this), v -> openPage(AddBookmarkNShareActivity.class),
				v -> openPage(ReadingActivity.class), v -> {
					settingsDialog.dismiss();
					clearMenuDialog.show();
				}), R.string.preferences_label, R.string.voice_option_label, R.string.menu_register_content_name,
				R.string.reading_mode_label, R.string.clear_data_label);
		clearMenuDialog = labeled(new ThreeButtonMenuDialog(this, getString(R.string.clear_data_label),
				new BrowserMenuClearListener(this), new BrowserMenuTabHistoryListener(this),
				new BrowserClearHistoryListener(this)), R.string.clear_cache_label, R.string.clear_tab_history_label,
				R.string.clear_all_history_label);
		clearDataDialog = new ConfirmDialog(this, getString(R.string.clear_cache_label),
				getString(R.string.clear_cache_msg), null, new ClearCacheClickListener(this));
		clearHistoryDialog = new ConfirmDialog(this, getString(R.string.clear_tab_history_label),
				getString(R.string.clear_tab_history_msg), null, new ClearHistoryClickListener(this));
		searchDefaultDialog = labeled(new FourButtonMenuDialog(this, getString(R.string.start_title),
				new SetHomeClickListener(this), new SearchProviderOpenClickListener(this),
				new BrowserOptionsClickListener(this), new BrowserPanelDismissClickListener(this)),
				R.string.pref_set_start_page, R.string.provider_setup_label, R.string.preferences_label,
				R.string.close_label);
	}

	/** 메뉴 대화상자의 버튼(deletem1..4, bt_left2 중 있는 것)에 차례로 이름을 붙인다 */
	private Dialog labeled(Dialog dialog, int... labels) {
		// create() inflates the dialog's layout so findViewById can return its buttons before the
		// first show.
		dialog.create();
		int next = 0;
		// A button missing from a dialog is skipped without using up a label, and labels beyond
		// the buttons found are ignored. For example, if a dialog has deletem1 to deletem3 and
		// bt_left2, five labels fill them in that order.
		for (int id : new int[]{R.id.deletem1, R.id.deletem2, R.id.deletem3, R.id.deletem4, R.id.bt_left2}) {
			TextView button = dialog.findViewById(id);
			if (button != null && next < labels.length) button.setText(labels[next++]);
		}
		return dialog;
	}

	/** 현재 페이지의 제목과 주소로 화면을 연다 (콘텐츠 이름 등록, 읽기 모드) */
	private void openPage(Class<?> screen) {
		settingsDialog.dismiss();
		// Like the bookmarks button, this assumes a current tab.
		WebTab tab = tabController.getCurrentTab();
		startActivity(new Intent(this, screen).putExtra("title", tab.getTitle()).putExtra("url", tab.getUrl()));
	}

	/**
	 * 검색 공급자 팝업: 사용하는 공급자를 저장된 순서로, 끝에 홈 페이지(10)와 QR 코드 스캔(99).
	 */
	void initSearchProviders() {
		// Holds provider numbers in popup order, so the action listener can map a clicked item
		// back to its provider.
		ArrayList<Integer> choices = new ArrayList<Integer>();
		searchProviderPopup = new QuickAction(this);
		int flags = preferences.getSearchProviderFlags();
		for (int provider : preferences.getSearchProviderOrder()) {
			// Provider n is listed when bit n of flags is set. For example, flags 5 (binary 101)
			// with order [2, 1, 0] lists provider 2, then provider 0.
			if ((flags & 1 << provider) == 0) continue;
			choices.add(provider);
			searchProviderPopup.addActionItem(provider, getString(PROVIDER_NAMES[provider]),
					getDrawable(PROVIDER_ICONS[provider]));
		}
		// Ids 10 and 99 lie outside the provider indexes 0 to 9 covered by the arrays, so the
		// listener can tell them apart from providers.
		searchProviderPopup.addActionItem(10, getString(R.string.home_label), null);
		searchProviderPopup.addActionItem(99, getString(R.string.qr_scan_label), null);
		searchProviderPopup.setOnActionItemClickListener(new SearchProviderActionListener(this, choices));
		searchProviderPopup.setOnDismissListener(new EmptyDismissListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 앞에 온 화면이 탭과 앞뒤 버튼, 스크린샷을 넘겨받고 제 쿠키 정책을 쓴다
		backButton = findViewById(R.id.back_button);
		forwardButton = findViewById(R.id.forward_button);
		captureView = mBrowserFrame;
		// Puts the tabs' views into this screen's frame, which matters when another browser screen
		// had them before.
		tabController.attach(this, mBrowserFrame);
		applyCookiePolicy();
		eventBus.register(subscriber);
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		// Cleared before the adapter is rebuilt, so the rebuild happens once per return from those
		// screens.
		if (resultFlag == 1) {
			resultFlag = 0;
			searchView.setAdapter(new SuggestionAdapter(this, false, isIncognito()));
		}
		// 찜으로 저장한 북마크와 웹 추천 설정을 주소창 추천에 반영한다
		((SuggestionAdapter) searchView.getAdapter()).reloadBookmarks();
		((SuggestionAdapter) searchView.getAdapter()).refreshSuggestionsEnabled();
		voiceButton.setVisibility(preferences.isVoiceSearchEnabled() ? View.VISIBLE : View.GONE);
		// Ensures at least one tab, for example after clearTabs removed them all.
		if (tabController.getTabCount() == 0) tabController.newTab(this, null, true);
		// Reapplies the toolbar offset to the page, which may have changed while the screen was
		// away.
		fitWebView();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Posted while the subscriber is still registered, so it can save the tabs before it stops
		// receiving events.
		eventBus.post(new SaveTabInfoEvent());
		eventBus.unregister(subscriber);
		unregisterReceiver(networkReceiver);
	}

	/** 메뉴 키: 옵션 메뉴 대신 메뉴 대화상자를 보인다 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Any key other than menu falls through to default handling.
		if (keyCode != KeyEvent.KEYCODE_MENU) return super.onKeyUp(keyCode, event);
		menuDialog.show();
		return true;
	}

	@Override
	public void onBackPressed() {
		// The back key never reaches super, so the screen closes only if the GoBackEvent handler
		// closes it.
		eventBus.post(new GoBackEvent());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Forwards the result to PermissionsManager, which calls the listeners passed to
		// requestPermissionsIfNecessaryForResult.
		PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
	}

	/** 시작 주소(intent의 data)를 연다. 탭이 이미 있으면 새 탭에서 열지 묻는다 */
	void handleIntent(Intent intent) {
		String url = intent != null ? intent.getDataString() : null;
		// A null intent, or an intent without data, opens nothing.
		if (url == null) return;
		if (tabController.getTabCount() == 0) {
			newTab(url, true);
			return;
		}
		new AlertDialog.Builder(this).setTitle(url)
				.setPositiveButton(R.string.action_new_tab, new ConfirmDialogListener(tabController, this, url, true))
				.setNegativeButton(R.string.cancel_label, new BrowserDialogIgnoreListener(this)).show();
	}

	/** 스플래시가 끝난 뒤: 첫 실행 대화상자를 보이거나 시작을 마친다 */
	private void onSplashFinished() {
		// All three preferences must be true for the first-run dialog to appear.
		if (preferences.isShowDefaultDialog() && preferences.isSearchDialogEnabled()
				&& preferences.isOptionsDialogEnabled()) {
			// Marked pending while the dialog is up; continueStartup clears the mark.
			preferences.setStartupPending(true);
			searchDefaultDialog.show();
		} else {
			continueStartup();
		}
	}

	/** 첫 실행 대화상자 뒤에 시작을 마친다: 탭이 없으면 홈 페이지 탭을 연다 */
	void continueStartup() {
		preferences.setStartupPending(false);
		// Covers the case where the tabs were all closed while the dialog was showing.
		if (tabController.getTabCount() == 0) tabController.newTab(this, null, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_SPLASH:
				if (resultCode == 102) onSplashFinished();
				return;
			case REQUEST_HOME:
			case REQUEST_PROVIDERS:
			case REQUEST_DEFAULT_PROVIDER:
				// 홈 페이지는 탭이 열 때마다 설정에서 읽는다; 공급자 순서와 사용 여부는 팝업을 다시 만든다
				initSearchProviders();
				return;
			case IntentIntegrator.REQUEST_CODE:
				// 읽은 주소는 새 탭에서 열지 묻고, 주소가 아닌 글은 보여만 준다
				String scanned = IntentIntegrator.parseActivityResult(requestCode, resultCode, data).getContents();
				// Null contents means the scan was cancelled.
				if (scanned == null) return;
				AlertDialog.Builder scanDialog = new AlertDialog.Builder(this).setTitle(scanned);
				// Only text that URLUtil accepts as a URL gets the new-tab button.
				if (URLUtil.isValidUrl(scanned)) {
					scanDialog.setPositiveButton(R.string.action_new_tab, new UrlConfirmClickListener(this, scanned))
							.setNegativeButton(R.string.cancel_label, new BrowserDialogCancelListener(this));
				} else {
					scanDialog.setPositiveButton(R.string.action_ok, new EmptyDialogListener(this));
				}
				scanDialog.show();
				return;
		}
		// The remaining codes need RESULT_OK and a non-null intent; otherwise they are dropped.
		if (resultCode != RESULT_OK || data == null) return;
		switch (requestCode) {
			case REQUEST_TABS:
				String mode = data.getStringExtra("MODE");
				if ("NewTab".equals(mode)) {
					// Chained assignment clears both search fields before the new tab opens.
					if (data.getBooleanExtra("delete_beforeKeyword", false)) lastSearchTerm = searchQuery = "";
					newTab(data.getStringExtra("url"), true);
				} else if ("SelectTab".equals(mode)) {
					// A missing tabPosition extra selects tab 0.
					tabController.showTab(data.getIntExtra("tabPosition", 0));
				}
				// Passing false to setText keeps the suggestion dropdown from filtering on this
				// text.
				searchView.setText(tabController.getCurrentUrl(), false);
				break;
			case REQUEST_BOOKMARKS:
				// MODE "Bookmark" 또는 "History": 고른 주소를 연다
				loadUrl(data.getStringExtra("url"));
				break;
			case REQUEST_EMPTY_HOME:
				SharedPreferences pages = getSharedPreferences("PAGE_MODE", MODE_PRIVATE);
				// Builds the key from the selected index. For example, homeUrlSelIndex 1 loads
				// historyUrl1; a missing key loads "".
				loadUrl(pages.getString("historyUrl" + pages.getInt("homeUrlSelIndex", 0), ""));
				break;
			case REQUEST_VOICE:
				// Only the first, most likely recognition result is used.
				ArrayList<String> results = data.getStringArrayListExtra(SpeechRecognizer.RESULTS_RECOGNITION);
				if (results != null && !results.isEmpty()) {
					searchView.setText(results.get(0), false);
					searchUrl(results.get(0));
				}
				break;
		}
	}

	/** 홈 페이지가 없을 때 최근 페이지 목록을 보인다 (고른 페이지는 onActivityResult에서 연다) */
	public void showEmptyHome() {
		startActivityForResult(new Intent(this, EmptyHomeActivity.class), REQUEST_EMPTY_HOME);
	}

	public void onPageStarted(WebTab tab) {
		// Events from background tabs are ignored.
		if (tab != tabController.getCurrentTab()) return;
		// Leaves the field alone while the user is typing in it.
		if (!searchView.hasFocus()) searchView.setText(tab.getUrl(), false);
		// Brings the toolbar back when a new page starts loading.
		if (!toolbarShown) mBrowserFrame.post(new ToolbarAnimationRunner(this, true));
	}

	public void onPageFinished(WebTab tab) {
		String url = tab.getUrl();
		// handleUrl and the recent-page list run for every tab; the steps below run only for the
		// current tab.
		handleUrl(tab.getTitle(), url);
		// Only URLs starting with "http", and never in incognito.
		if (!isIncognito() && url.startsWith("http")) addRecentPage(tab.getTitle(), url);
		if (tab != tabController.getCurrentTab()) return;
		if (!searchView.hasFocus()) searchView.setText(url, false);
		eventBus.post(new SaveTabScreenEvent());
	}

	/** 현재 탭의 아이콘 색으로 툴바 색을 바꾼다 */
	public void onPageIcon(WebTab tab, Bitmap icon) {
		if (tab != tabController.getCurrentTab()) return;
		statusBarColor = currentUiColor;
		// Palette generation is asynchronous; WindowColorAnimator gets the result and animates
		// from uiColor.
		Palette.from(icon).generate(new WindowColorAnimator(this, uiColor, null));
	}

	/** 현재 탭을 아래로 밀면 툴바를 숨기고, 위로 밀면 보인다 */
	public void onPageScrolled(WebTab tab, int dy) {
		// Returns unless the tab is current, |dy| is at least 10, and the direction disagrees with
		// the state. For example, dy 15 with the toolbar shown hides it; dy -15 with it shown is
		// ignored; dy 5 is always ignored.
		if (tab != tabController.getCurrentTab() || Math.abs(dy) < 10 || (dy > 0) != toolbarShown) return;
		toolbarShown = !toolbarShown;
		Animation slide = toolbarShown ? new ToolbarSlideAnimation(this, toolbarHeight, tab.getWebView())
				: new BrowserSlideAnimation(this, toolbarHeight, tab.getWebView());
		slide.setDuration(200);
		mBrowserFrame.startAnimation(slide);
	}

	/** 툴바가 보이면 현재 페이지를 툴바 아래로 내린다 (툴바 애니메이션이 끝난 자리) */
	void fitWebView() {
		WebView view = tabController.getCurrentWebView();
		// A missing current web view is skipped.
		if (view != null) view.setTranslationY(toolbarShown ? toolbarHeight : 0);
	}

	/**
	 * 최근 페이지 목록 (SharedPreferences PAGE_MODE, 최근 것부터 3개): EmptyHomeActivity가 보인다.
	 */
	private void addRecentPage(String title, String url) {
		SharedPreferences pages = getSharedPreferences("PAGE_MODE", MODE_PRIVATE);
		// The new page goes first, followed by stored entries with a different URL, up to 3 in
		// total. For example, stored [A, B, C] becomes [B, A, C] after visiting B, and [D, A, B]
		// after visiting D.
		List<String[]> recent = new ArrayList<String[]>();
		recent.add(new String[]{title, url});
		for (int k = 0; k < pages.getInt("historySize", 0) && recent.size() < 3; k++) {
			String pageUrl = pages.getString("historyUrl" + k, "");
			if (!pageUrl.equals(url)) recent.add(new String[]{pages.getString("historyTitle" + k, ""), pageUrl});
		}
		// Keys beyond the new historySize are left in place but fall outside the range that is
		// read.
		SharedPreferences.Editor editor = pages.edit().putInt("historySize", recent.size());
		for (int k = 0; k < recent.size(); k++) {
			editor.putString("historyTitle" + k, recent.get(k)[0]).putString("historyUrl" + k, recent.get(k)[1]);
		}
		editor.apply();
	}

	/** url(null이면 홈 페이지)을 새 탭에 연다. 빈 새 탭이면 주소창에 초점을 준다 */
	void newTab(String url, boolean show) {
		tabController.newTab(this, url, show);
		fitWebView();
		// A blank new tab focuses the address field after a 300 ms delay.
		if (url == null) searchView.postDelayed(new BrowserDeferredRunnable(this), 300);
	}

	/** 현재 탭에 연다 */
	void loadUrl(String url) {
		WebTab tab = tabController.getCurrentTab();
		// Falls back to a new tab when there is no current tab.
		if (tab != null) tab.loadUrl(url);
		else newTab(url, true);
	}

	/**
	 * position의 탭을 닫고 주소를 남긴다 (새 탭 버튼을 길게 누르면 다시 연다). 마지막 탭이면 끝낼지 묻는다.
	 */
	void closeTab(int position) {
		if (tabController.getTabCount() > 1) {
			// The URL is saved before the tab is deleted, while getTabAt can still return it.
			preferences.setSavedUrl(tabController.getTabAt(position).getUrl());
			tabController.deleteTab(position);
			fitWebView();
			return;
		}
		// The last tab is never deleted here; the user is asked to exit instead.
		new AlertDialog.Builder(this).setMessage(R.string.exit_msg)
				.setPositiveButton(R.string.exit_label, (dialog, which) -> exitBrowser())
				.setNegativeButton(R.string.cancel_label, new BrowserDialogNoOpListener(this)).show();
	}

	/** 현재 탭을 닫을지 묻는다 */
	void showCloseDialog() {
		new AlertDialog.Builder(this).setMessage(R.string.close_tab_msg)
				.setPositiveButton(R.string.close_tab, (dialog, which) -> eventBus.post(new CloseTabEvent()))
				.setNegativeButton(R.string.cancel_label, new BrowserDialogSkipListener(this)).show();
	}

	void clearTabs() {
		while (tabController.getTabCount() > 0) tabController.deleteTab(0);
	}

	/** 탭들의 뒤로/앞으로 가기 기록을 지운다 */
	void clearHistory() {
		// Clears each tab's back and forward list only, not the stored history database.
		for (int i = 0; i < tabController.getTabCount(); i++) tabController.getTabAt(i).getWebView().clearHistory();
	}

	void onMenuClearClicked() {
		clearDataDialog.show();
	}

	void onMenuTabHistoryClicked() {
		clearHistoryDialog.show();
	}

	void openSettings() {
		startActivity(new Intent(this, SettingsActivity.class));
	}

	/** 현재 페이지를 북마크에 추가하는 화면을 연다 */
	void addBookmark(String title, String url) {
		startActivity(new Intent(this, AddBookmarkNHomeActivity.class).putExtra("title", title)
				.putExtra("url", url).putExtra("select", "bookmark"));
	}

	/** 이미 북마크된 현재 페이지: 북마크 메뉴(새 탭, 삭제, 편집)를 보인다 */
	void showBookmarkMenu(String title, String url) {
		contextMenus.showBookmarkMenu(this, url);
	}

	void setKeyboardShown() {
		isKeyboardShown = true;
	}

	void requestInputFocus(View view) {
		// The soft keyboard attaches to the focused view, so focus is requested first.
		view.requestFocus();
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
	}

	/** 입력한 글을 연다: 주소면 바로 열고, 아니면 (끝의 "/", "#", "?"가 붙은 것도) 검색한다 */
	void searchUrl(String query) {
		String text = query.trim();
		if (text.isEmpty()) return;
		// && binds tighter than ||. Text is treated as an address when it contains "://", or when
		// it has a dot after the first character, no space, and does not end in /, # or ?. For
		// example, "example.com" loads, "hello world" searches, "a.b/" searches, and ".net"
		// searches.
		if (text.contains("://") || text.indexOf('.') > 0 && text.indexOf(' ') < 0
				&& "/#?".indexOf(text.charAt(text.length() - 1)) < 0) {
			// guessUrl adds a scheme when the text lacks one.
			loadUrl(URLUtil.guessUrl(text));
			return;
		}
		try {
			// -1 selects the saved search provider.
			loadSearch(URLEncoder.encode(text, "UTF-8"), false, false, -1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 키워드 서비스에 검색어를 묻고 그 답을 UrlLoadCallback이 연다. index -1은 저장된 검색 공급자;
	 * 인코딩된 끝 글자("/" "#" "?", 3자)가 붙은 검색어는 공급자에게 보낼 때 뗀다.
	 */
	void loadSearch(final String query, boolean newTab, boolean appendQuery, int index) {
		if (query == null) return;
		lastSearchTerm = query;
		// URLEncoder writes "/", "#" and "?" as %2F, %23 and %3F, so for example "abc?" becomes
		// "abc%3F" and matches.
		final UrlLoadCallback callback = new UrlLoadCallback(this, index < 0 ? preferences.getSearchChoice() : index,
				appendQuery, query.matches(".*%(2F|23|3F)"), query, newTab);
		// Network access runs off the main thread, where Android forbids it.
		new Thread(() -> {
			// Stays -1 when the connection fails before a response code arrives.
			int status = -1;
			String body;
			try {
				// The query is already encoded, so it is appended as is.
				HttpURLConnection connection = (HttpURLConnection) new URL(KEYWORD_SERVICE + query).openConnection();
				connection.setConnectTimeout(10000);
				connection.setReadTimeout(10000);
				status = connection.getResponseCode();
				// The \A delimiter makes the whole body a single token.
				Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
				body = in.hasNext() ? in.next().trim() : "";
				in.close();
				connection.disconnect();
			} catch (IOException e) {
				// On failure the body holds the exception text; the callback must tell this case
				// apart by the status code.
				body = e.toString();
			}
			final int statusCode = status;
			final String response = body;
			// The callback touches views, so it is posted back to the UI thread.
			runOnUiThread(() -> callback.onResponse(statusCode, response));
		}).start();
	}

	/** 검색 결과 주소에서 (인코딩된) 검색어를 꺼낸다. 검색 공급자의 주소가 아니면 "" */
	String extractSearchTerm(String url) {
		for (String prefix : SearchEngines.urlPrefixes) {
			// The first matching prefix wins.
			if (url.startsWith(prefix)) {
				String term = url.substring(prefix.length());
				// Cuts at the first '&'. For example, a remainder of "cat&page=2" gives "cat".
				return term.contains("&") ? term.substring(0, term.indexOf('&')) : term;
			}
		}
		return "";
	}

	/** 키워드 서비스가 준 주소의 검색어 */
	String parseSearchResult(String response) {
		return extractSearchTerm(response.trim());
	}

	/** 현재 탭 화면을 tab_<position+1>.jpeg로 저장한다 (탭 모음 화면의 미리보기) */
	void saveTabThumbnail(int position) {
		// The view has no size before layout, and a bitmap cannot be created with a zero
		// dimension.
		if (captureView.getWidth() == 0 || captureView.getHeight() == 0) return;
		Bitmap bitmap = Bitmap.createBitmap(captureView.getWidth(), captureView.getHeight(), Bitmap.Config.ARGB_8888);
		captureView.draw(new Canvas(bitmap));
		writeThumbnail(bitmap, position);
	}

	static void writeThumbnail(Bitmap bitmap, int position) {
		// A negative position saves nothing.
		if (position < 0) return;
		File file = TabController.screenshotFile(position);
		// Creates the thumbnail directory if needed before the file is opened.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// JPEG at quality 80. try-with-resources closes the stream even when compress fails.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		} catch (IOException e) {
			Log.e("AlraTec", "tab thumbnail", e);
		}
	}

	/** 앱의 버전 이름 (버전 확인 요청에 쓴다) */
	static String getVersionName(Context context) {
		try {
			// Returns "" if the package cannot be found.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
