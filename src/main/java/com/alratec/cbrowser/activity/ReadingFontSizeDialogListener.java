/*
 * On any dialog button, the seek bar's progress is stored in the activity, applied to the reading
 * text through progressToTextSize, and saved as the reading font size preference.
 */
package com.alratec.cbrowser.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.SeekBar;

class ReadingFontSizeDialogListener implements OnClickListener {
	final ReadingActivity activity;
	final SeekBar bar;

	ReadingFontSizeDialogListener(ReadingActivity activity, SeekBar bar) {
		this.activity = activity;
		this.bar = bar;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.fontSizeProgress = this.bar.getProgress();

		this.activity.contentTextView
				.setTextSize(ReadingActivity.progressToTextSize(this.activity.fontSizeProgress));
		activity.preferences.setReadingFontSize(this.bar.getProgress());
	}

}
