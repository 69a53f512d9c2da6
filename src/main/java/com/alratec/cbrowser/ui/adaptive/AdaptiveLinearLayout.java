/*
 * LinearLayout that keeps its layout XML attributes. After inflation, it has AdaptiveScaler double
 * its own padding plus the layout size and margins of each Adaptable child. Children are already
 * attached when onFinishInflate runs, so the pass reaches all of them.
 */
package com.alratec.cbrowser.ui.adaptive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AdaptiveLinearLayout extends LinearLayout
    implements Adaptable {


    /**
     * Leaves attributes null, so getAttributes returns null for a layout built in code; inflation
     * goes through the AttributeSet constructors.
     */
    public AdaptiveLinearLayout(Context context) {
        super(context);
    }

    public AdaptiveLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaler reads these back through getAttributes, so the inflating constructors must
        // set them.
        attributes = new AdaptiveAttributes(attrs);
    }

    public AdaptiveLinearLayout(Context context, AttributeSet attrs, int defStyle) {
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
        // The margin pass edits each child's layout params, not this layout's own; non-Adaptable
        // children are skipped.
        AdaptiveScaler.getInstance().scaleViewAndChildren(
                this,
                AdaptiveScaler.TYPE_PADDING | AdaptiveScaler.TYPE_MARGIN);
    }

    private AdaptiveAttributes attributes;
}
