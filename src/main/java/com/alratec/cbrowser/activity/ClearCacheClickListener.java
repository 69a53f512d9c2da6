/*
 * Clears the current tab's WebView cache, closes the clear-data dialog and confirms with a short
 * toast.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.widget.Toast;

import com.alratec.cbrowser.R;

class ClearCacheClickListener implements View.OnClickListener {
    final BrowserActivity browser;

    ClearCacheClickListener(BrowserActivity activity) {
        this.browser = activity;
    }

    public void onClick(View view) {
        // Passing true also deletes cached files on disk. The WebView cache is per application, so
        // this affects every tab, not just the current one.
        this.browser.tabController.getCurrentWebView().clearCache(true);
        this.browser.clearDataDialog.dismiss();
        Toast.makeText(this.browser, this.browser.getResources().getString(R.string.clear_cache_complete), Toast.LENGTH_SHORT).show();
    }
}
