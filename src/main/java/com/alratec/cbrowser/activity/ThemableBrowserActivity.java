package com.alratec.cbrowser.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alratec.cbrowser.app.BrowserApp;

import app.browser.core.preference.BrowserSettings;

/**
 * 설정의 테마(0 밝게, 1 어둡게, 2 검정)를 입히는 브라우저 화면의 바탕. 설정을 주입받아 갖는다.
 */
public abstract class ThemableBrowserActivity extends AppCompatActivity {

	BrowserSettings preferences;

	/** 만들 때의 테마: onResume에서 바뀌었으면 화면을 다시 만든다 */
	private int createdTheme;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injected first, because preferences is read on the next line.
		BrowserApp.getComponent().injectThemableBrowserActivity(this);
		createdTheme = preferences.getThemeIndex();
		// setTheme must run before super.onCreate to affect the window. Indexes 1 and 2 share the
		// dark theme, and 2 only adds a black background.
		setTheme(createdTheme == 0 ? android.R.style.Theme_Material_Light_NoActionBar
				: android.R.style.Theme_Material_NoActionBar);
		super.onCreate(savedInstanceState);
		if (createdTheme == 2) getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// recreate runs onCreate again, which applies the new index.
		if (preferences.getThemeIndex() != createdTheme) recreate();
	}
}
