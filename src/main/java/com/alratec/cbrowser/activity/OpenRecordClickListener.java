/*
 * Closes the browser's settings dialog, then starts SetrecActivity with a plain intent. No result
 * is requested, so the browser gets nothing back.
 */
package com.alratec.cbrowser.activity;

import android.content.Intent;
import android.view.View;

class OpenRecordClickListener implements View.OnClickListener {
    final BrowserActivity browser;

    public void onClick(View view) {
        this.browser.settingsDialog.dismiss();
            this.browser.startActivity(new Intent(this.browser, SetrecActivity.class));
    }

    OpenRecordClickListener(BrowserActivity activity) {
        this.browser = activity;
    }
}
