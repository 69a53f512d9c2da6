/*
 * Click listener that dismisses the tab window activity's dialog; it does not finish the activity.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

class TabWindowsDismissListener implements View.OnClickListener {

    final TabWindowsActivity activity;

    TabWindowsDismissListener(TabWindowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
