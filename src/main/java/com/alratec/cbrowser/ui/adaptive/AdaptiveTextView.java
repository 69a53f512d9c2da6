/*
 * TextView that keeps its layout XML attributes. After inflation, it has AdaptiveScaler rescale
 * its padding, text size, line spacing, width, height and maximum sizes from those values.
 */
package com.alratec.cbrowser.ui.adaptive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdaptiveTextView extends TextView
    implements Adaptable {

    /**
     * Leaves attributes null, so getAttributes returns null for a view built in code; inflation
     * goes through the AttributeSet constructors.
     */
    public AdaptiveTextView(Context context) {
        super(context);
    }

    public AdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaler reads these back through getAttributes, so the inflating constructors must
        // set them.
        attributes = new AdaptiveAttributes(attrs);
    }

    public AdaptiveTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attributes = new AdaptiveAttributes(attrs);
    }


    @Override
    public AdaptiveAttributes getAttributes() {
        return attributes;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // scaleTextView casts the view to TextView and to Adaptable; this class is both.
        AdaptiveScaler.getInstance().scaleTextView(this);
    }

    private AdaptiveAttributes attributes;
}
