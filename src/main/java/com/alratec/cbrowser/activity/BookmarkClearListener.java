/*
 * Resets the bookmark screen the same way as the cancel listener: select mode off, close and
 * register buttons and checkBox_select hidden, select button shown, list reloaded. It first
 * empties itemBuffer, so the next selection starts with nothing chosen.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alratec.cbrowser.R;

class BookmarkClearListener implements OnClickListener {
	final BookmarkActivity activity;

	BookmarkClearListener(BookmarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.itemBuffer.clear();

		// Reset before loadBookmarks so the rebuilt list shows no selection checkboxes.
		this.activity.isSelectMode = false;

		this.activity.findViewById(R.id.SelectBookmarkCancel).setVisibility(
				View.INVISIBLE); // 닫기버튼 숨김
		this.activity.findViewById(R.id.RegisterCon).setVisibility(
				View.INVISIBLE); // 등록버튼 숨김
		this.activity.findViewById(R.id.checkBox_select).setVisibility(
				View.GONE);
		this.activity.findViewById(R.id.button_select_content).setVisibility(
				View.VISIBLE);

		this.activity.loadBookmarks();
	}
}
