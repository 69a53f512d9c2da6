/*
 * ImageView that keeps its layout XML attributes. After inflation, it has AdaptiveScaler double
 * only the padding given in XML, keeping any side whose value is zero.
 */
package com.alratec.cbrowser.ui.adaptive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdaptiveImageView extends ImageView
    implements Adaptable {


    public AdaptiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaler reads these back through getAttributes, so both constructors must set them.
        attributes = new AdaptiveAttributes(attrs);
    }

    public AdaptiveImageView(Context context, AttributeSet attrs, int defStyle) {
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
        // Padding only: the margin pass casts the view to ViewGroup, which an ImageView is not.
        AdaptiveScaler.getInstance().scaleViewAndChildren(this, AdaptiveScaler.TYPE_PADDING);
    }

    private AdaptiveAttributes attributes;
}
