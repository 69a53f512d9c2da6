/*
 * Dialog listener that opens the URL captured at construction in a new browser tab, passing true
 * to newTab, whichever button was pressed.
 */
package com.alratec.cbrowser.activity;

import android.content.DialogInterface;

class UrlConfirmClickListener implements DialogInterface.OnClickListener {
    final String url;
    final BrowserActivity browser;

    UrlConfirmClickListener(BrowserActivity activity, String url) {
        this.browser = activity;
        this.url = url;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.browser.newTab(this.url, true);
    }
}
