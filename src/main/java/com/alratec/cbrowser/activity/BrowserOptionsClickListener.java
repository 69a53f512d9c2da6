/*
 * Dismisses the browser's searchDefaultDialog, turns the options-dialog preference off, then opens
 * settings only when the preferences report that it should.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

class BrowserOptionsClickListener implements View.OnClickListener {
    final BrowserActivity browser;

    BrowserOptionsClickListener(BrowserActivity activity) {
        this.browser = activity;
    }

    public void onClick(View view) {
        this.browser.searchDefaultDialog.dismiss();
        this.browser.preferences.setOptionsDialogEnabled(false);
        if(this.browser.preferences.shouldOpenSettings()) {
            this.browser.openSettings();
        }

    }
}
