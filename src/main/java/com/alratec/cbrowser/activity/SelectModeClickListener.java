/*
 * Switches the bookmark screen into selection mode. It sets isSelectMode, shows the select-cancel
 * and register views, hides the select-content button and reloads the bookmarks.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

import com.alratec.cbrowser.R;

class SelectModeClickListener implements View.OnClickListener{
    final BookmarkActivity activity;

    SelectModeClickListener(BookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.isSelectMode = true;
            activity.findViewById(R.id.SelectBookmarkCancel).setVisibility(View.VISIBLE);//"선택" 버튼이 눌렸을 때 "취소, 선택완료" 버튼 보이게
            activity.findViewById(R.id.RegisterCon).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.button_select_content).setVisibility(View.INVISIBLE);//"선택" 버튼 안보이기
        // Runs after isSelectMode is set, so loadBookmarks sees the flag already on.
        this.activity.loadBookmarks();
        return;
    }
}
