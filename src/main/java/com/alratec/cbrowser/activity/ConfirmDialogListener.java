/*
 * Dialog button handler that asks the tab controller to open the stored URL, in a new tab or not
 * according to the stored flag.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener
{
	final TabController tabController;
	final Activity activity;
	final String url;
	final boolean openInNewTab;
	ConfirmDialogListener(TabController tabController , Activity activity, String url, boolean openInNewTab)
	{
		super();
		
		this.tabController = tabController;
		this.activity = activity;
		this.url = url;
		this.openInNewTab = openInNewTab;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
    {
      // The which argument is not checked, so any button this listener is attached to opens the
      // URL.
      tabController.newTab(activity,url,openInNewTab);
      
    }
}
