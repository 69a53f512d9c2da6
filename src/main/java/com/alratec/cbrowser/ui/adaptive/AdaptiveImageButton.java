/*
 * ImageButton that keeps its layout XML attributes. After inflation, it has AdaptiveScaler double
 * only the padding given in XML.
 */
package com.alratec.cbrowser.ui.adaptive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class AdaptiveImageButton extends ImageButton
    implements Adaptable {

    /**
     * Leaves attributes null, so getAttributes returns null for a button built in code; inflation
     * goes through the AttributeSet constructors.
     */
    public AdaptiveImageButton(Context context) {
        super(context);
    }

    public AdaptiveImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaler reads these back through getAttributes, so the inflating constructors must
        // set them.
        this.attributes = new AdaptiveAttributes(attrs);
    }

    public AdaptiveImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.attributes = new AdaptiveAttributes(attrs);
    }

    @Override
    public AdaptiveAttributes getAttributes() {
        return attributes;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // TYPE_MARGIN is left out: the margin pass casts the view to ViewGroup, and an ImageButton
        // is not one.
        AdaptiveScaler.getInstance().scaleViewAndChildren(this, AdaptiveScaler.TYPE_PADDING);
    }

    private AdaptiveAttributes attributes;
}
