/*
 * Handles the confirm dialog's register button. It closes that dialog, then starts ServerCheckTask
 * with the activity's content form and keyboard listener to send the registration.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

/**
 * 등록 확인 창의 첫 버튼(등록): 같은 양식으로 콘텐츠네임 등록을 보낸다
 */
class RegisterFirstButtonListener implements View.OnClickListener {
	final RegisterContentState state;

	RegisterFirstButtonListener(RegisterContentState state) {
		this.state = state;
	}

	@Override
	public void onClick(View v) {
		AddBookmarkNShareActivity activity = state.activity;
		activity.confirmDialog.dismiss();
		new ServerCheckTask(activity, "https://service.example/bbs/app_regi_ccoolming.php",
				activity.contentForm(), activity.hideKeyboardListener).execute();
	}
}
