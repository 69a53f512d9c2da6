/*
 * A long press on the search control vibrates for 300 ms, sets BrowserActivity.longPressMode to 1,
 * focuses the activity's searchView and asks the input method to show the keyboard for it.
 */
package com.alratec.cbrowser.activity;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchLongClickListener implements View.OnLongClickListener {
    final BrowserActivity activity;



    SearchLongClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        Vibrator vibrator = (Vibrator)this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300);
        BrowserActivity.longPressMode = 1;
        this.activity.searchView.requestFocus();
        ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.searchView, 0);

        // Returning true marks the long press as consumed, so no click follows it.
        return true;
    }
}
