package com.alratec.cbrowser.activity;

import android.view.View;

/**
 * 등록 확인 창의 둘째 버튼(다른 이름으로 등록): 창을 닫고 제목 칸에서 새 이름을 받는다
 */
class RegisterSecondButtonListener implements View.OnClickListener {
	final RegisterContentState state;

	RegisterSecondButtonListener(RegisterContentState state) {
		this.state = state;
	}

	@Override
	public void onClick(View v) {
		state.activity.confirmDialog.dismiss();
		// The whole title is selected before focus, so typing replaces the old name at once.
		state.activity.titleInput.selectAll();
		state.activity.titleInput.requestFocus();
	}
}
