/*
 * ScrollView that keeps its layout XML attributes. After inflation, it has AdaptiveScaler double
 * its own padding plus its Adaptable child's layout size and margins. The inflater has attached
 * the child by the time onFinishInflate runs.
 */
package com.alratec.cbrowser.ui.adaptive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class AdaptiveScrollView extends ScrollView
    implements Adaptable {

    public AdaptiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaler reads these back through getAttributes, so both constructors must set them.
        this.attributes = new AdaptiveAttributes(attrs);
    }

    public AdaptiveScrollView(Context context, AttributeSet attrs, int defStyle) {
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
        // The margin pass changes the child's layout params, not this view's own, and skips a
        // child that is not Adaptable.
        AdaptiveScaler.getInstance().scaleViewAndChildren(
                this,
                AdaptiveScaler.TYPE_PADDING | AdaptiveScaler.TYPE_MARGIN);
    }

    private AdaptiveAttributes attributes;
}
