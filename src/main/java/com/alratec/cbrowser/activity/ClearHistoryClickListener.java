/*
 * Closes the clear-history dialog before calling the browser's clearHistory, so the dialog is
 * already gone while history is cleared.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {
    final BrowserActivity browser;

    ClearHistoryClickListener(BrowserActivity activity) {
        this.browser = activity;
    }

    public void onClick(View view) {
        this.browser.clearHistoryDialog.dismiss();
        this.browser.clearHistory();
    }
}
