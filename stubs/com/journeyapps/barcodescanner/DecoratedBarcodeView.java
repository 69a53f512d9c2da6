// Stand-in for zxing-android-embedded's DecoratedBarcodeView: the camera is a device, so this view
// takes frames as Bitmaps (setFrame) in place of camera previews, shows the last one, and hands it
// to the CaptureManager while scanning runs.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class DecoratedBarcodeView extends FrameLayout {
    private final ImageView preview;
    CaptureManager decoder;
    boolean running;

    public DecoratedBarcodeView(Context context) { this(context, null); }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new ImageView(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One camera frame. */
    public void setFrame(Bitmap frame) {
        preview.setImageBitmap(frame);
        if (running && decoder != null) decoder.onFrame(frame);
    }
}
