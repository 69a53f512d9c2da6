/*
 * Static setters that place ready-made objects into package-visible fields of the activities. They
 * do no checks, so each must run before the activity reads that field. Same-named overloads choose
 * the field by activity type.
 */
package com.alratec.cbrowser.activity;

import com.squareup.otto.Bus;

import app.browser.core.database.BookmarkStore;
import app.browser.core.database.HistoryStore;
import app.browser.core.preference.BrowserSettings;
import app.ui.dialog.ContextMenus;
import shared.browser.core.config.BookmarkManager;

/**
 * AppComponent가 만든 의존 객체를 화면의 필드에 넣는다.
 */
public final class ActivityInjector {

	public static void injectSettings(ThemableBrowserActivity activity, BrowserSettings settings) {
		activity.preferences = settings;
	}

	public static void injectSettings(SetrecActivity activity, BrowserSettings settings) {
		activity.settings = settings;
	}

	public static void injectBookmarks(BrowserActivity activity, BookmarkStore bookmarks) {
		activity.bookmarks = bookmarks;
	}

	public static void injectBus(BrowserActivity activity, Bus bus) {
		activity.eventBus = bus;
	}

	public static void injectBookmarkManager(BrowserActivity activity, BookmarkManager bookmarkManager) {
		activity.bookmarkManager = bookmarkManager;
	}

	public static void injectContextMenus(BrowserActivity activity, ContextMenus contextMenus) {
		activity.contextMenus = contextMenus;
	}

	public static void injectTabManager(BrowserActivity activity, TabController tabController) {
		activity.tabController = tabController;
	}

	/**
	 * Same name as the BrowserActivity overload, but this one fills the field tabs rather than
	 * tabController.
	 */
	public static void injectTabManager(TabWindowsActivity activity, TabController tabController) {
		activity.tabs = tabController;
	}

	public static void injectHistory(BrowserActivity activity, HistoryStore history) {
		activity.historyDatabase = history;
	}
}
