/*
 * Saves the checkbox state as the voice search setting, then finishes the settings screen with
 * RESULT_OK and its own launching intent. Each tap therefore stores the choice and closes the
 * screen.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

class SetrecCheckBoxListener implements View.OnClickListener {

    final SetrecActivity activity;
    final CheckBox checkBox;

    SetrecCheckBoxListener(SetrecActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if (checkBox.isChecked())
            this.activity.settings.setVoiceSearchEnabled(true);
        else this.activity.settings.setVoiceSearchEnabled(false);
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        this.activity.finish();
    }
}
