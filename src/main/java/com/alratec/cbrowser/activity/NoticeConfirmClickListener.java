package com.alratec.cbrowser.activity;

import android.view.View;

/**
 * "이미 등록된 이름" 안내 창의 확인 버튼: 안내 창만 닫는다
 */
class NoticeConfirmClickListener implements View.OnClickListener {
	final RegisterContentState state;

	NoticeConfirmClickListener(RegisterContentState state) {
		this.state = state;
	}

	@Override
	public void onClick(View v) {
		// Only noticeDialog closes. The register screen and its input stay as they are.
		state.activity.noticeDialog.dismiss();
	}
}
