/*
 * FrameLayout that keeps its layout XML attributes. After inflation, it has AdaptiveScaler double
 * its own padding and the layout size and margins of each Adaptable child. The child pass works
 * because the inflater has added all children before onFinishInflate is called.
 */
package com.alratec.cbrowser.ui.adaptive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdaptiveFrameLayout extends FrameLayout
    implements Adaptable {

    public AdaptiveFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaler reads these back through getAttributes, so both constructors must set them.
        attributes = new AdaptiveAttributes(attrs);
    }

    public AdaptiveFrameLayout(Context context, AttributeSet attrs, int defStyle) {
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
        // TYPE_MARGIN edits the children's layout params, not this view's own; an adaptive parent
        // scales those.
        AdaptiveScaler.getInstance().scaleViewAndChildren(
                this,
                AdaptiveScaler.TYPE_PADDING | AdaptiveScaler.TYPE_MARGIN);
    }

    private AdaptiveAttributes attributes;
}
