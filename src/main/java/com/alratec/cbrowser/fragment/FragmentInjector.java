/*
 * Static setters that put a bookmark store and browser settings into the package-private fields of
 * the two settings fragments.
 */
package com.alratec.cbrowser.fragment;

import app.browser.core.database.BookmarkStore;
import app.browser.core.preference.BrowserSettings;

// Sets the injected dependencies of the settings fragments.
public final class FragmentInjector {

    public static void injectBookmarks(BookmarkSettingsFragment fragment, BookmarkStore bookmarks) {
        fragment.bookmarks = bookmarks;
    }

    public static void injectSettings(SettingsFragment fragment, BrowserSettings settings) {
        fragment.preferences = settings;
    }
}
