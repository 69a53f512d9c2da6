/*
 * Closes the QR code reader screen on click by finishing the activity, setting no result here.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

class QRCodeCloseListener implements OnClickListener {
	final QRCodeReaderActivity activity;
	
	QRCodeCloseListener(QRCodeReaderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
