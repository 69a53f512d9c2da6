/*
 * EditText that keeps the attributes from its layout XML. After inflation, it has the shared
 * AdaptiveScaler rescale its padding, text size, line spacing and size limits from those values.
 */
package com.alratec.cbrowser.ui.adaptive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AdaptiveEditText extends EditText
    implements Adaptable {

    public AdaptiveEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaler reads these back through getAttributes, so both constructors must set them.
        this.attributes = new AdaptiveAttributes(attrs);
    }

    public AdaptiveEditText(Context context, AttributeSet attrs, int defStyle) {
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
        // scaleTextView casts the view to TextView and to Adaptable; this class is both.
        AdaptiveScaler.getInstance().scaleTextView(this);
    }

    private AdaptiveAttributes attributes;
}
