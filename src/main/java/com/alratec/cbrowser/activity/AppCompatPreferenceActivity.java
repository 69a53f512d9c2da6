package com.alratec.cbrowser.activity;

import android.preference.PreferenceActivity;

/**
 * Base of the settings screens: a PreferenceActivity (the app has no appcompat resources).
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {
}
