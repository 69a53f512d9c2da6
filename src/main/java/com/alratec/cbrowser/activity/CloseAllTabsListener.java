package com.alratec.cbrowser.activity;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

/**
 * 탭 모음화면 전부 닫기-선택 리스너와 관련 클래스
 * @className    : CloseAllTabsListener
 * @filename    : CloseAllTabsListener.java
 * @package    : com.alratec.cbrowser.activity
 */
class CloseAllTabsListener implements android.view.View.OnClickListener {
    // 탭 모음 화면 클래스
	final TabWindowsActivity activity;
   
    /**
     * 생성자
     * @param activity 탭 모음 화면 클래스
     */
	CloseAllTabsListener(TabWindowsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
    	// 현재 활성화된 탭 
		com.alratec.cbrowser.view.WebTab curTab = activity.tabs.getCurrentTab();
		// The URL is read before closing, since the tab is gone afterwards.
		int curPos = activity.tabs.positionOf(curTab);
		String saveUrl = activity.tabs.getTabAt(curPos).getUrl();
		int num = activity.tabs.getTabCount();
		// Tabs close from the last index down, so the lower indices stay valid.
		while(num > 0) {
			activity.tabs.deleteTab(num - 1);
			File root = Environment.getExternalStorageDirectory();
			if (root.exists()){ 
				Log.e("", "onViewDismissed : " + (num-1));
				// The file number is one above the tab index: index 0 matches tab_1.jpeg.
				File screenshot = new File(root,"/.AlraTec/"+"tab_"+num +".jpeg");
				if (screenshot.exists()) {
					screenshot.delete();
				}
			}
		
			// The boxed value num - 1 is removed, matching the closed tab's index.
			activity.tabPositions.remove(Integer.valueOf(num - 1));
			num--;
		}
		
		activity.dialog.dismiss();
		Intent result = activity.getIntent(); // BrowserActivity에 전달할 결과값
		// The caller gets MODE NewTab with the saved URL so it can reopen that page.
		result.putExtra("MODE","NewTab");
		result.putExtra("url",saveUrl);
		activity.setResult(activity.RESULT_OK, result); // BrowserActivity 에게 결과값 전달
		activity.finish();

		Toast.makeText(activity,"마지막 탭 남기고 모두 닫기 완료",Toast.LENGTH_SHORT).show();
    }
	}
