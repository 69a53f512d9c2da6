/*
 * Previews the reading text size while the seek bar moves, mapping progress through
 * progressToTextSize. Nothing is stored here; saving is done by the dialog listener.
 */
package com.alratec.cbrowser.activity;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

class ReadingFontSizeListener implements  OnSeekBarChangeListener {
	final ReadingActivity activity;

	ReadingFontSizeListener(ReadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(
			SeekBar seekBar,
			int progress,
			boolean fromUser) {
		this.activity.contentTextView.setTextSize(
				ReadingActivity
						.progressToTextSize(progress));
	}

	/**
	 * Touch start and stop need no handling.
	 */
	@Override
	public void onStartTrackingTouch(
			SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(
			SeekBar seekBar) {
	}

}
