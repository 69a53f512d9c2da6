/*
 * Dismisses the activity's current confirmDialog on click, leaving the screen open and nothing
 * saved.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

class StartSetHomeDialogDismissListener implements View.OnClickListener {
    final StartSetHomeActivity activity;

    StartSetHomeDialogDismissListener(StartSetHomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.confirmDialog.dismiss();
    }
}
