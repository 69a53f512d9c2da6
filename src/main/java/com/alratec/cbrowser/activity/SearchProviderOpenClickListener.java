/*
 * Closes the search default dialog, starts SearchProviderActivity for a result and turns the
 * search-dialog preference off.
 */
package com.alratec.cbrowser.activity;

import android.content.Intent;
import android.view.View;

class SearchProviderOpenClickListener implements View.OnClickListener {
    final BrowserActivity browser;

    SearchProviderOpenClickListener(BrowserActivity activity) {
        this.browser = activity;
    }

    public void onClick(View view) {
        this.browser.searchDefaultDialog.dismiss();
        Intent destIntent = new Intent(this.browser, SearchProviderActivity.class);
        // The result comes back to the browser tagged with request code 33, so that code
        // identifies this screen's reply.
        this.browser.startActivityForResult(destIntent, 33);
        this.browser.preferences.setSearchDialogEnabled(false);
    }
}
