/*
 * ListView that keeps its layout XML attributes. After inflation, it has AdaptiveScaler double its
 * padding. It then runs the margin pass over whatever children are attached at that point.
 */
package com.alratec.cbrowser.ui.adaptive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AdaptiveListView extends ListView
    implements Adaptable {

    public AdaptiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaler reads these back through getAttributes, so both constructors must set them.
        attributes = new AdaptiveAttributes(attrs);
    }

    public AdaptiveListView(Context context, AttributeSet attrs, int defStyle) {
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
        // A child is skipped unless it is Adaptable and its layout params are MarginLayoutParams.
        AdaptiveScaler.getInstance().scaleViewAndChildren(
                this,
                AdaptiveScaler.TYPE_PADDING | AdaptiveScaler.TYPE_MARGIN);
    }


    private AdaptiveAttributes attributes;
}
