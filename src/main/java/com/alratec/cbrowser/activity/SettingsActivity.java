/*
 * Shows the settings headers from the preference_headers resource and allows only the two settings
 * fragment classes, matched by exact class name.
 */
package com.alratec.cbrowser.activity;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.fragment.BookmarkSettingsFragment;
import com.alratec.cbrowser.fragment.SettingsFragment;

import java.util.List;

/**
 * 설정 화면: 일반 설정(SettingsFragment)과 북마크 설정(BookmarkSettingsFragment) 항목을 보여 준다.
 */
public class SettingsActivity extends ThemableSettingsActivity {

	@Override
	public void onBuildHeaders(List<Header> target) {
		loadHeadersFromResource(R.xml.preference_headers, target);
	}

	@Override
	protected boolean isValidFragment(String fragmentName) {
		// Any other name, including null, gives false, so no other fragment can be opened here.
		return SettingsFragment.class.getName().equals(fragmentName)
				|| BookmarkSettingsFragment.class.getName().equals(fragmentName);
	}
}
