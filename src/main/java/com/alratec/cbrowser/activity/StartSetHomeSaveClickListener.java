package com.alratec.cbrowser.activity;

import android.view.View;
import android.widget.Toast;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

class StartSetHomeSaveClickListener implements View.OnClickListener {
    final StartSetHomeActivity activity;

    StartSetHomeSaveClickListener(StartSetHomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!this.activity.urlEdit.getText().toString().isEmpty()) {
            String msg = this.activity.urlEdit.getText().toString();
            boolean hasScheme = msg.contains("://");
            this.activity.homeUrl = hasScheme ? msg : "http://" + msg;
        }

        // With an empty field, whatever homeUrl already held is saved.
        BrowserApp.getComponent().getPreferences().setHomepage(this.activity.homeUrl);
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.addhome_complete), Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }
}
