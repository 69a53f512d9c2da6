/*
 * Builds the voice recognition settings screen. The enable box starts from the saved setting and
 * hands its clicks to SetrecCheckBoxListener. A single ExclusiveCheckListener instance is set on
 * both language boxes, so it sees the pair together when either one changes. The close button gets
 * its own listener.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

import app.browser.core.preference.BrowserSettings;

/**
 * 음성 인식 설정 화면: 사용 여부 상자, 서로 배타적인 언어 상자 한 쌍, 닫기 버튼.
 */
public class SetrecActivity extends Activity {
	BrowserSettings settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before settings is read below.
		BrowserApp.getComponent().injectSetrecActivity(this);
		setContentView(R.layout.activity_setrec);
		CheckBox enableBox = (CheckBox) findViewById(R.id.setrec_enable);
		enableBox.setChecked(settings.isVoiceSearchEnabled());
		enableBox.setOnClickListener(new SetrecCheckBoxListener(this, enableBox));
		CheckBox firstBox = (CheckBox) findViewById(R.id.setrec_first);
		CheckBox secondBox = (CheckBox) findViewById(R.id.setrec_second);
		ExclusiveCheckListener exclusive = new ExclusiveCheckListener(this, firstBox, secondBox);
		firstBox.setOnCheckedChangeListener(exclusive);
		secondBox.setOnCheckedChangeListener(exclusive);
		findViewById(R.id.close_button).setOnClickListener(new CloseSetrecListener(this));
	}
}
