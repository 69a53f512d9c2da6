/*
 * Loads preference_settings, fills five preferences from BrowserSettings and registers this
 * fragment as their change listener. Each change is written straight back to BrowserSettings,
 * chosen by the preference key.
 */
package com.alratec.cbrowser.fragment;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

import app.browser.core.preference.BrowserSettings;

/**
 * 일반 설정: 테마, 홈 페이지, 검색어 추천, 쿠키, 세션 저장. 값은 BrowserSettings 에 저장된다.
 */
public class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    BrowserSettings preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrowserApp.getComponent().injectSettingsFragment(this);
        addPreferencesFromResource(R.xml.preference_settings);
        ((ListPreference) bind("theme")).setValue(String.valueOf(preferences.getThemeIndex()));
        ((EditTextPreference) bind("home")).setText(preferences.getHomepage());
        ((CheckBoxPreference) bind("suggestions")).setChecked(preferences.isSearchSuggestionsEnabled());
        ((CheckBoxPreference) bind("cookies")).setChecked(preferences.getCookiePolicy());
        ((CheckBoxPreference) bind("session")).setChecked(preferences.isSessionSaveEnabled());
    }

    /**
     * findPreference returns null for a key that is not in the XML, so a missing key throws here.
     */
    private Preference bind(String key) {
        Preference preference = findPreference(key);
        preference.setOnPreferenceChangeListener(this);
        return preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        String key = preference.getKey();
        if (key.equals("theme")) {
            // List values arrive as strings: "2" becomes theme index 2.
            preferences.setThemeIndex(Integer.parseInt((String) value));
        } else if (key.equals("home")) {
            String url = (String) value;
            preferences.setHomepage(url.isEmpty() || url.contains("://") ? url : "http://" + url);
        } else if (key.equals("suggestions")) {
            preferences.setSearchSuggestionsEnabled((Boolean) value);
        } else if (key.equals("cookies")) {
            preferences.setCookiePolicy((Boolean) value);
        } else {
            // Every key other than the four above lands here, and its value is cast to Boolean.
            preferences.setSessionSaveEnabled((Boolean) value);
        }
        // Returning true lets the preference keep the new value.
        return true;
    }
}
