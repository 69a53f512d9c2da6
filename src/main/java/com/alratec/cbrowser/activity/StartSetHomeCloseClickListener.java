/*
 * Close button handler for the home page setup screen that finishes the activity, leaving any
 * typed URL unsaved.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

class StartSetHomeCloseClickListener implements View.OnClickListener {
    final StartSetHomeActivity activity;

    StartSetHomeCloseClickListener(StartSetHomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
