// Stand-in for zxing-android-embedded's CaptureManager: decodes the frames given to the
// DecoratedBarcodeView with ZXing core and returns the first code found to the caller as
// SCAN_RESULT (RESULT_OK), then finishes the activity.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class CaptureManager {
    private static final String SAVED_ORIENTATION_LOCK = "SAVED_ORIENTATION_LOCK";
    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;
    private boolean orientationLocked;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    /**
     * Only the orientation lock is read here, unlike the library, which also takes scan formats,
     * beep and timeout settings from the intent.
     */
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        orientationLocked = savedInstanceState != null ? savedInstanceState.getBoolean(SAVED_ORIENTATION_LOCK)
                : intent != null && intent.getBooleanExtra("SCAN_ORIENTATION_LOCKED", true);
        if (orientationLocked) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    /** Starts decoding the frames the view receives. */
    public void decode() { barcodeView.decoder = this; }

    public void onResume() { barcodeView.running = true; }

    public void onPause() { barcodeView.running = false; }

    public void onDestroy() { barcodeView.decoder = null; }

    public void onSaveInstanceState(Bundle outState) { outState.putBoolean(SAVED_ORIENTATION_LOCK, orientationLocked); }

    void onFrame(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        } catch (NotFoundException e) {
            return; // 코드가 없는 프레임: 다음 프레임을 기다린다
        }
        barcodeView.decoder = null;
        Intent data = new Intent("com.google.zxing.client.android.SCAN");
        // Only SCAN_RESULT is set in this stub, while the library's result intent also carries the
        // barcode format and other extras.
        data.putExtra("SCAN_RESULT", result.getText());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
