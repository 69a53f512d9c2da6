/*
 * Reacts to tab switches on the bookmark screen. Tab 0 reloads bookmarks and shows the
 * select-content button. Tab 1 reloads history and hides that button along with the select-cancel
 * and register views. Each branch also records the tab index in the activity's currentTab.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.widget.TabHost;

import com.alratec.cbrowser.R;

class BookmarkTabChangeListener implements TabHost.OnTabChangeListener {
    final BookmarkActivity activity;
    final TabHost tabHost;

    BookmarkTabChangeListener(BookmarkActivity activity, TabHost tabHost) {
        this.activity = activity;
        this.tabHost = tabHost;
    }

    @Override
    public void onTabChanged(String id) {
        // Any tab index other than 0 or 1 changes nothing.
        int curt = this.tabHost.getCurrentTab();
        if(curt == 0) {
            this.activity.loadBookmarks();
            this.activity.currentTab = 0;
            activity.findViewById(R.id.button_select_content).setVisibility(View.VISIBLE);//"선택" 버튼 보이기

        } else if(curt == 1) {
            this.activity.loadHistory();
            this.activity.currentTab = 1;
            activity.findViewById(R.id.button_select_content).setVisibility(View.INVISIBLE);//"선택" 버튼 안보이기
            activity.findViewById(R.id.SelectBookmarkCancel).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.RegisterCon).setVisibility(View.INVISIBLE);
        }

    }
}
