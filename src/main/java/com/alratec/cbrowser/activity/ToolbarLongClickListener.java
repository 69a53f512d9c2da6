/*
 * Long-pressing the toolbar vibrates for 300 ms and opens settings. Returning true consumes the
 * press, so no normal click follows.
 */
package com.alratec.cbrowser.activity;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

class ToolbarLongClickListener implements View.OnLongClickListener {

    final BrowserActivity activity;

    ToolbarLongClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        Vibrator vibe = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibe.vibrate(300);
        activity.openSettings();
        return true;
    }
}
