/*
 * Closes the register confirmation dialog when its third button is pressed, reaching it through
 * the shared state's activity.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

/**
 * 등록 확인 창의 셋째 버튼(닫기)
 */
class RegisterThirdButtonListener implements View.OnClickListener {
	final RegisterContentState state;

	RegisterThirdButtonListener(RegisterContentState state) {
		this.state = state;
	}

	@Override
	public void onClick(View v) {
		state.activity.confirmDialog.dismiss();
	}
}
