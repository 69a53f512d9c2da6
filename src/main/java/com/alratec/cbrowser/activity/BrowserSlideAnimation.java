/*
 * Slides the toolbar up off the screen while the web view rises to the top. With height h and time
 * t, the toolbar sits at (1-t)*h - h and the web view at (1-t)*h; for h = 100 and t = 0.5 they are
 * at -50 and 50, and at t = 1 they end at -100 and 0.
 */
package com.alratec.cbrowser.activity;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;

class BrowserSlideAnimation extends Animation {
	final int height;
	final BrowserActivity activity;
	final WebView webView;

	BrowserSlideAnimation(BrowserActivity activity, int height, WebView webView) {
		this.activity = activity;
		this.height = height;
		this.webView = webView;
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation t) {
		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay()
				.getMetrics(dm);

		// Moves the toolbar up out of view while the web view moves up to the top
		this.activity.mToolbarLayout
				.setTranslationY(((1 - interpolatedTime) * height)
						- height);
		// The bottom bar is hidden on every frame, not only at the start.
		this.activity.mBottombarLayout
				.setVisibility(View.INVISIBLE);
		this.webView.setTranslationY((1 - interpolatedTime)
				* height);

	}
}
