// Stand-in for zxing-android-embedded's IntentIntegrator (the aar is not usable here): starts the
// given capture activity for a result and reads the scanned text back from that result.
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

public class IntentIntegrator {
    public static final int REQUEST_CODE = 0x0000c0de;
    private final Activity activity;
    private final Intent intent = new Intent("com.google.zxing.client.android.SCAN");

    public IntentIntegrator(Activity activity) { this.activity = activity; }

    public final IntentIntegrator setOrientationLocked(boolean locked) {
        intent.putExtra("SCAN_ORIENTATION_LOCKED", locked);
        return this;
    }

    public IntentIntegrator setCaptureActivity(Class<?> captureActivity) {
        intent.setClass(activity, captureActivity);
        return this;
    }

    /**
     * Without setCaptureActivity the intent stays implicit, unlike the library, which falls back
     * to its own CaptureActivity.
     */
    public final void initiateScan() { activity.startActivityForResult(intent, REQUEST_CODE); }

    /** The scan's result for this request code (contents null when cancelled), else null. */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) return null;
        if (resultCode != Activity.RESULT_OK || intent == null) return new IntentResult(null);
        return new IntentResult(intent.getStringExtra("SCAN_RESULT"));
    }
}
