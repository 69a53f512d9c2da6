/*
 * Applies each animated color frame. When colorWindowBackground is set, the frame goes to the
 * window background; otherwise it tints the animator's background drawable, if there is one. The
 * color is then recorded as the current UI color and painted onto the toolbar.
 */
package com.alratec.cbrowser.activity;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.view.Window;

class ToolbarColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final Window window;

    final WindowColorAnimator animator;


    ToolbarColorAnimatorListener(WindowColorAnimator windowColorAnimator, Window window) {
        this.animator = windowColorAnimator;
        this.window = window;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as ofArgb or an ArgbEvaluator do; any other
        // type throws ClassCastException here.
        int color = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        if (this.animator.activity.colorWindowBackground) {
            this.animator.activity.windowBackground.setColor(color);
            this.window.setBackgroundDrawable(this.animator.activity.windowBackground);
        } else if (this.animator.background != null) {
            // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the
            // animated color.
            this.animator.background.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        this.animator.activity.currentUiColor = color;
        this.animator.activity.mToolbarLayout.setBackgroundColor(color);
    }
}
