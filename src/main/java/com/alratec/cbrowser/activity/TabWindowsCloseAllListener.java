/*
 * Click handler that closes every tab from the tab list screen. It deletes tabs from the last
 * index down, and removes each tab's thumbnail file from external storage and its entry in
 * tabPositions. It then dismisses the dialog and finishes with an OK result that carries extras
 * for the caller.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class TabWindowsCloseAllListener implements View.OnClickListener
{
	final TabWindowsActivity tabWindowsActivity;
	
	@Override
	public void onClick(View view)
    {
       TabController tabController = tabWindowsActivity.tabs;
       int tabCount = tabController.getTabCount();
       Intent intent;

       
       // Deleting from the highest index down keeps the lower indices valid; with 3 tabs, indices
       // 2, 1 and 0 are deleted in turn.
       for(int index = tabCount; index > 0; --index)
       {
          tabController = tabWindowsActivity.tabs;
          tabController.deleteTab(index - 1);
          File storageFile = Environment.getExternalStorageDirectory();
          if(storageFile.exists())
          {
             Log.e("", "onViewDismissed : " + (index - 1));
             // The file name uses the 1-based count, so tab index 2 maps to tab_3.jpeg in a hidden
             // folder under external storage.
             storageFile = new File(storageFile, "/.AlraTec/tab_" + index + ".jpeg");
             if(storageFile.exists())
             {
                storageFile.delete();
             }
          }

          // Boxing the value makes remove match the element itself rather than treat the number as
          // a position.
          tabWindowsActivity.tabPositions.remove(Integer.valueOf(index - 1));
       }

       tabWindowsActivity.dialog.dismiss();
       intent = tabWindowsActivity.getIntent();
       // These extras travel back with the result that is set just below.
       intent.putExtra("MODE", "NewTab");
       intent.putExtra("delete_beforeKeyword", true);
       // Asks the caller to open a new tab.
       tabWindowsActivity.setResult(Activity.RESULT_OK, intent);
       tabWindowsActivity.finish();
       // Shows a short fixed-text toast after finish has been requested.
       Toast.makeText(tabWindowsActivity, "탭 모두 닫기 완료", Toast.LENGTH_SHORT).show();
    }

	
	TabWindowsCloseAllListener(TabWindowsActivity tabWindowsActivity) {
		super();
		this.tabWindowsActivity = tabWindowsActivity;
	}
}
