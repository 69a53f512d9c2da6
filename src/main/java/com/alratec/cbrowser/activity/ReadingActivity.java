/*
 * Shows a text-only reading view of the page whose URL arrives in the intent. onCreate applies the
 * saved font step and starts ReadingPageLoadTask, which is expected to pass the title and body to
 * showPage. The font button opens a dialog whose SeekBar listeners preview the step and then save
 * it.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

import app.browser.core.preference.BrowserSettings;

/**
 * 읽기 모드: 인텐트의 "url" 페이지에서 제목과 본문을 뽑아 글자만 보여 준다. 글자 크기는 설정에 저장된다.
 */
public class ReadingActivity extends Activity implements View.OnClickListener {
	TextView titleTextView;
	TextView contentTextView;
	int fontSizeProgress;
	BrowserSettings preferences;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reading);
		preferences = BrowserApp.getComponent().getPreferences();
		titleTextView = (TextView) findViewById(R.id.reading_title);
		contentTextView = (TextView) findViewById(R.id.reading_content);
		fontSizeProgress = preferences.getReadingFontSize();
		contentTextView.setTextSize(progressToTextSize(fontSizeProgress));
		findViewById(R.id.font_size_button).setOnClickListener(this);
		// A missing "url" extra passes null to the task.
		new ReadingPageLoadTask(this, this).execute(getIntent().getStringExtra("url"));
	}

	/**
	 * 글자 크기 단계(0~5)를 sp 크기로 바꾼다.
	 */
	static float progressToTextSize(int progress) {
		// Steps 0 to 5 map to 10 to 30 sp; for example, step 3 gives 22 sp.
		return 10.0f + progress * 4.0f;
	}

	void showPage(String title, String content) {
		titleTextView.setText(title);
		contentTextView.setText(content);
	}

	/**
	 * 글자 크기 대화상자: 막대를 움직이면 바로 보이고, 확인하면 저장된다.
	 */
	@Override
	public void onClick(View v) {
		SeekBar bar = new SeekBar(this);
		// The maximum of 5 keeps the bar within the steps that progressToTextSize covers.
		bar.setMax(5);
		bar.setProgress(fontSizeProgress);
		bar.setOnSeekBarChangeListener(new ReadingFontSizeListener(this));
		new AlertDialog.Builder(this).setTitle(R.string.reading_font_size).setView(bar)
				.setPositiveButton(R.string.action_ok, new ReadingFontSizeDialogListener(this, bar)).show();
	}
}
