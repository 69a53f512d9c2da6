/*
 * Static setters that place the bus, settings and context menus into a WebTab's package-private
 * fields, which the tab uses for page events, the homepage and long-press menus.
 */
package com.alratec.cbrowser.view;

import com.squareup.otto.Bus;

import app.browser.core.preference.BrowserSettings;
import app.ui.dialog.ContextMenus;

/**
 * AppComponent가 만든 의존 객체를 탭의 필드에 넣는다.
 */
public final class BrowserTabInjector {

	public static void injectBus(WebTab tab, Bus bus) {
		tab.bus = bus;
	}

	public static void injectSettings(WebTab tab, BrowserSettings settings) {
		tab.settings = settings;
	}

	public static void injectContextMenus(WebTab tab, ContextMenus contextMenus) {
		tab.contextMenus = contextMenus;
	}
}
