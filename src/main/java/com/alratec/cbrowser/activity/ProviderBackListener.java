/*
 * Back button handler for the default search provider screen that just finishes that activity.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

class ProviderBackListener implements View.OnClickListener {
    final DefaultSearchProviderActivity activity;

    ProviderBackListener(DefaultSearchProviderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
