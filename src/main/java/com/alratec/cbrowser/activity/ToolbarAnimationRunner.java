/*
 * Starts a 200 ms BarHideAnimation on the browser frame, records whether the toolbar is now shown,
 * and asks the activity to refit the web view.
 */
package com.alratec.cbrowser.activity;

import android.view.animation.Animation;

/**
 * 툴바를 보이거나(visible) 숨기는 BarHideAnimation을 시작한다.
 */
class ToolbarAnimationRunner implements Runnable {

	final BrowserActivity browserActivity;
	final boolean visible;

	ToolbarAnimationRunner(BrowserActivity browserActivity, boolean visible) {
		this.browserActivity = browserActivity;
		this.visible = visible;
	}

	@Override
	public void run() {
		Animation animation = new BarHideAnimation(this, visible);
		animation.setDuration(200);
		browserActivity.mBrowserFrame.startAnimation(animation);
		// Set when the animation starts, not when it ends.
		browserActivity.toolbarShown = visible;
		browserActivity.fitWebView();
	}
}
