/*
 * Applies one of three settings themes from the stored theme index before the activity is built.
 * On resume it restarts the activity when that index has changed since creation.
 */
package com.alratec.cbrowser.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

import app.browser.core.utils.ThemeUtils;

/**
 * The settings activity used to modify the user's preferences.
 */
public abstract class ThemableSettingsActivity extends AppCompatPreferenceActivity {

    /**
     * Theme index that was in effect when onCreate ran; onResume compares the stored index against
     * it.
     */
    private int createdTheme;

    @Override
    protected void onResume() {
        super.onResume();

        // Recreate when the theme was changed after this activity was created
        if (BrowserApp.getComponent().getPreferences().getThemeIndex() != createdTheme) {
            recreate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createdTheme = BrowserApp.getComponent().getPreferences().getThemeIndex();

        if (createdTheme == 0) {
            // setTheme has to run before super.onCreate, which is why the super call comes last.
            setTheme(R.style.Theme_SettingsTheme);
            getWindow().setBackgroundDrawable(new ColorDrawable(ThemeUtils.getPrimaryColor(this)));
        } else if (createdTheme == 1) {
            setTheme(R.style.Theme_SettingsTheme_Dark);
            getWindow().setBackgroundDrawable(new ColorDrawable(ThemeUtils.getPrimaryColorDark(this)));
        } else if (createdTheme == 2) {
            setTheme(R.style.Theme_SettingsTheme_Black);
            getWindow().setBackgroundDrawable(new ColorDrawable(ThemeUtils.getPrimaryColorDark(this)));
        }

        super.onCreate(savedInstanceState);
    }
}
