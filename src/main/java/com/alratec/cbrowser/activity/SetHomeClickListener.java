/*
 * Moves the user from the default-search dialog to the home-page setup screen, started for a
 * REQUEST_HOME result, and turns the dialog off for later starts.
 */
package com.alratec.cbrowser.activity;

class SetHomeClickListener implements android.view.View.OnClickListener {
    
	final com.alratec.cbrowser.activity.BrowserActivity activity;
    
	SetHomeClickListener(final com.alratec.cbrowser.activity.BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final android.view.View v) {
		activity.searchDefaultDialog.dismiss();
		final android.content.Intent intent = new android.content.Intent(activity, com.alratec.cbrowser.activity.StartSetHomeActivity.class);
		activity.startActivityForResult(intent, BrowserActivity.REQUEST_HOME);
		activity.preferences.setShowDefaultDialog(false);
		// startActivityForResult does not wait, so a pending startup continues at once, not after
		// the home screen returns.
		if(activity.preferences.isStartupPending()){
			activity.continueStartup();
		}

	}
}
