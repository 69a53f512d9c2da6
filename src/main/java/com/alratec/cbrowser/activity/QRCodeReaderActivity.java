package com.alratec.cbrowser.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.alratec.cbrowser.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Scanning screen that passes each lifecycle step on to the CaptureManager.
 */
public class QRCodeReaderActivity extends AppCompatActivity {


	private CaptureManager captureManager;
	private DecoratedBarcodeView barcodeView;
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_code_reader);

		barcodeView = (DecoratedBarcodeView) findViewById(R.id.db_qr);

		captureManager = new CaptureManager(this, barcodeView);
		// Reads the scan settings from the launch intent and from any saved state, and must run
		// before any other capture call.
		captureManager.initializeFromIntent(this.getIntent(),savedInstanceState);
		captureManager.decode();

		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(new QRCodeCloseListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		captureManager.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		captureManager.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		captureManager.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Lets the capture manager store its own state, which is then read back in
		// initializeFromIntent on recreate.
		captureManager.onSaveInstanceState(outState);
	}
}
