/*
 * Dismisses the browser's searchDefaultDialog and turns the search-dialog preference off, so one
 * click both closes the dialog and clears that flag.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

class BrowserPanelDismissClickListener implements View.OnClickListener {
    final BrowserActivity browser;

    BrowserPanelDismissClickListener(BrowserActivity activity) {
        this.browser = activity;
    }

    public void onClick(View view) {
        this.browser.searchDefaultDialog.dismiss();
        this.browser.preferences.setSearchDialogEnabled(false);
    }
}
