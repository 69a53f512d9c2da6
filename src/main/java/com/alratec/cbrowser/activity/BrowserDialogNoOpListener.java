/*
 * Dialog button listener that ignores both the click and the activity given to its constructor.
 */
package com.alratec.cbrowser.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class BrowserDialogNoOpListener implements OnClickListener {
	BrowserDialogNoOpListener(BrowserActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
