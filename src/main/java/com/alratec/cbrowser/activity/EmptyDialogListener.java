/*
 * Dialog click listener that does nothing; the activity passed in is not kept.
 */
package com.alratec.cbrowser.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class EmptyDialogListener implements OnClickListener {
	EmptyDialogListener(BrowserActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
