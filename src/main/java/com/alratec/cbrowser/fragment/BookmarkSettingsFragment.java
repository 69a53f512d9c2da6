/*
 * Builds a one-item preference screen in code. Its summary puts the number of bookmarks from the
 * injected store into the bookmark_count string.
 */
package com.alratec.cbrowser.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

import app.browser.core.database.BookmarkStore;

/**
 * 북마크 설정: 저장된 북마크 수를 보여 준다.
 */
public class BookmarkSettingsFragment extends PreferenceFragment {
    BookmarkStore bookmarks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before bookmarks is used below.
        BrowserApp.getComponent().injectBookmarkSettingsFragment(this);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
        Preference count = new Preference(getActivity());
        count.setTitle(R.string.bookmarks);
        // The count is read once in onCreate, so the summary does not change while the screen
        // stays open.
        count.setSummary(getString(R.string.bookmark_count, bookmarks.getBookmarks(false).size()));
        screen.addPreference(count);
        setPreferenceScreen(screen);
    }
}
