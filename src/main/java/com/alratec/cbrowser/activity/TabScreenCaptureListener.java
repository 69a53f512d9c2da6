package com.alratec.cbrowser.activity;

import android.graphics.Bitmap;

import b.capture.util.CaptureListener;

/**
 * ScreenCapture가 그린 현재 탭 화면을 탭 모음 화면의 미리보기 파일로 저장한다.
 */
class TabScreenCaptureListener implements CaptureListener {

	final BrowserEventSubscriber holder;

	TabScreenCaptureListener(BrowserEventSubscriber holder) {
		this.holder = holder;
	}

	@Override
	public void onCaptured(Bitmap bitmap) {
		TabController tabController = holder.browserActivity.tabController;
		// The position is read when the capture arrives, so the file belongs to whichever tab is
		// current then.
		BrowserActivity.writeThumbnail(bitmap, tabController.positionOf(tabController.getCurrentTab()));
	}
}
