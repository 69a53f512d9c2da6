package com.alratec.cbrowser.activity;

/**
 * 콘텐츠네임 등록 확인 중인 화면과 이름(제목)
 */
class RegisterContentState {
	/**
	 * Shared by the three confirm-dialog button listeners, which all close this activity's
	 * confirmDialog.
	 */
	final AddBookmarkNShareActivity activity;
	final String title;

	RegisterContentState(AddBookmarkNShareActivity activity, String title) {
		this.activity = activity;
		this.title = title;
	}
}
