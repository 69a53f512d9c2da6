/*
 * Rescales adaptive views by a factor of 2, using the sizes written in their layout XML and read
 * back through each view's AdaptiveAttributes. Views call the one shared instance from
 * onFinishInflate. Text views use scaleTextView; other views use scaleViewAndChildren, whose
 * bitmask picks the padding pass, the child-margin pass, or both. Both paths share applyPadding,
 * and every size follows one rule: a zero attribute leaves the view's current value, and a used
 * one becomes value times factor, cast to int.
 */
package com.alratec.cbrowser.ui.adaptive;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdaptiveScaler {

    /**
     * Bit flags for the type argument of scaleViewAndChildren, combined with |; for example
     * TYPE_PADDING | TYPE_MARGIN equals 3 and runs both passes.
     */
    public static final int TYPE_PADDING = 0x0001;
    public static final int TYPE_MARGIN = 0x0002;

    /**
     * The view must be both a TextView and Adaptable, or the casts throw ClassCastException.
     */
    public void scaleTextView(View view) {
        // read padding attributes
        applyPadding(view);
        // scale text size and so on
        TextView textView = (TextView) view;
        Adaptable adaptable = (Adaptable) textView;
        AdaptiveAttributes attrs = adaptable.getAttributes();
        float textSize = attrs.getTextSize();
        if (0.0f < textSize) {
            // For example, a textSize of 14 gives 28. It is applied in raw pixels, so the system
            // does not scale it by density again.
            float scaledSize = scaleFactor * textSize * 1.0f;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize);
        }
        float lineSpacingExtra = attrs.getLineSpacingExtra();
        // Only positive spacing is used; it is added as extra space and the spacing multiplier
        // stays at 1.
        if (0.0f < lineSpacingExtra) {
            textView.setLineSpacing(lineSpacingExtra * scaleFactor * 1.0f, 1.0f);
        }
        int width = attrs.getWidth();
        // Unlike text size, any nonzero value is used, negative ones included; for example, a
        // width of 45 gives setWidth(90).
        if (0 != width) {
            textView.setWidth((int) (width * scaleFactor));
        }
        int height = attrs.getHeight();
        if (0 != height) {
            textView.setHeight((int) (height * scaleFactor));
        }
        int maxWidth = attrs.getMaxWidth();
        if (0 != maxWidth) {
            textView.setMaxWidth((int) (maxWidth * scaleFactor));
        }
        int maxHeight = attrs.getMaxHeight();
        if (0 != maxHeight) {
            textView.setMaxHeight((int) (maxHeight * scaleFactor));
        }
    }

    /**
     * The padding pass works on the view itself. The margin pass casts the view to ViewGroup
     * outside the try, so it throws for a view that is not one. It then rewrites each Adaptable
     * child's layout params.
     */
    public void scaleViewAndChildren(View view, int type) {
        if ((type & TYPE_PADDING) > 0) {
            applyPadding(view);
        }
        if ((type & TYPE_MARGIN) > 0) {
            ViewGroup parent = (ViewGroup) view;
            for (int i=0; i<parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // A child that is not Adaptable, or whose layout params are not
                // MarginLayoutParams, throws a cast error here and is skipped; the loop goes on
                // with the next child.
                try {
                    Adaptable adaptable = (Adaptable) child;
                    AdaptiveAttributes attributes = adaptable.getAttributes();
                    // The child's existing params object is changed in place; no new params are
                    // set on the child.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    // layout width
                    int layoutWidth = attributes.getLayoutWidth();
                    if (0 != layoutWidth) {
                        // For example, a layout_width of 100 gives 200; with a factor of 2 the
                        // product is already whole before the cast.
                        params.width = (int)(layoutWidth * scaleFactor);
                    }
                    // layout height
                    int layoutHeight = attributes.getLayoutHeight();
                    if (0 != layoutHeight) {
                        params.height = (int)(layoutHeight * scaleFactor);
                    }
                    // margin left
                    int marginLeft = attributes.getMarginLeft();
                    if (0 != marginLeft) {
                        params.leftMargin = (int)(marginLeft * scaleFactor);
                    }
                    // margin right
                    int marginRight = attributes.getMarginRight();
                    if (0 != marginRight) {
                        params.rightMargin = (int)(marginRight * scaleFactor);
                    }
                    // margin top
                    int marginTop = attributes.getMarginTop();
                    if (0 != marginTop) {
                        params.topMargin = (int)(marginTop * scaleFactor);
                    }
                    // margin bottom
                    int marginBottom = attributes.getMarginBottom();
                    if (0 != marginBottom) {
                        params.bottomMargin = (int)(marginBottom * scaleFactor);
                    }
                } catch (ClassCastException ex) {
                }
            }
        }
    }

    /**
     * Creates the shared instance lazily, checking for null outside and again inside the class
     * lock so that only one instance is built.
     */
    public static AdaptiveScaler getInstance() {
        if (null == instance) {
            synchronized (AdaptiveScaler.class) {
                if (null == instance) {
                    // Same value as the field initializer, so the factor is 2 either way.
                    scaleFactor = 2.0f;
                    instance = new AdaptiveScaler();
                }
            }
        }
        return instance;
    }

    private static AdaptiveScaler instance;
    /**
     * Static and shared by every caller; it is only ever assigned 2, so every scaled size is
     * doubled.
     */
    private static float   scaleFactor = 2.0f;

    /**
     * The view must be Adaptable. Each side is decided on its own: paddingLeft 8 and paddingTop 0,
     * with a current top padding of 5, give left 16 and keep top at 5.
     */
    private void applyPadding(View view) {
        Adaptable adaptable = (Adaptable) view;
        AdaptiveAttributes attributes = adaptable.getAttributes();
        int paddingLeft = attributes.getPaddingLeft();
        int paddingRight = attributes.getPaddingRight();
        int paddingTop = attributes.getPaddingTop();
        int paddingBottom= attributes.getPaddingBottom();
        // Zero keeps the view's own padding, as for the other sizes.
        view.setPadding(0 != paddingLeft ? (int) (paddingLeft * scaleFactor) : view.getPaddingLeft(),
                0 != paddingTop ? (int) (paddingTop * scaleFactor) : view.getPaddingTop(),
                0 != paddingRight ? (int) (paddingRight * scaleFactor) : view.getPaddingRight(),
                0 != paddingBottom ? (int) (paddingBottom * scaleFactor) : view.getPaddingBottom());
    }
}
