package com.alratec.cbrowser.activity;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

/**
 * Resizes the reading text live while the seek bar moves; nothing is saved here.
 */
class ReadingFontSizeListener implements  OnSeekBarChangeListener {
	final ReadingActivity activity;

	ReadingFontSizeListener(ReadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(
			SeekBar arg0,
			int progress,
			boolean arg2) {
		this.activity.contentTextView.setTextSize(
				ReadingActivity
						.progressToTextSize(progress));
	}

	@Override
	public void onStartTrackingTouch(
			SeekBar arg0) {
	}

	@Override
	public void onStopTrackingTouch(
			SeekBar arg0) {
	}

}
