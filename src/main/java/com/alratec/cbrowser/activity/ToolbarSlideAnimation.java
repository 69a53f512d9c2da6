/*
 * Slides the toolbar down into view, pushes the web view down by the same distance, and shows the
 * bottom bar.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;

class ToolbarSlideAnimation extends Animation {

    final BrowserActivity activity;
    final int toolbarHeight;
    final WebView webView;

    ToolbarSlideAnimation(BrowserActivity activity, int toolbarHeight, WebView webView) {
        this.activity = activity;
        this.toolbarHeight = toolbarHeight;
        this.webView = webView;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The offset runs from -toolbarHeight at time 0 to 0 at time 1. With a height of 120 at
        // time 0.5, the toolbar sits at -60 and the web view at +60.
        float ty = interpolatedTime * (float) this.toolbarHeight - (float) this.toolbarHeight;
        this.activity.mToolbarLayout.setTranslationY(ty);
        this.activity.mBottombarLayout.setVisibility(View.VISIBLE);
        if (this.webView != null) {
            this.webView.setTranslationY(interpolatedTime * (float) this.toolbarHeight);
        }
    }
}
