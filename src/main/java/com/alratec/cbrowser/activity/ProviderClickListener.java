package com.alratec.cbrowser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alratec.cbrowser.app.BrowserApp;

class ProviderClickListener implements AdapterView.OnItemClickListener {
    final DefaultSearchProviderActivity activity;

    ProviderClickListener(DefaultSearchProviderActivity activity) {
        this.activity = activity;
    }

    /**
     * The list position is saved as the search choice, so list order must match that numbering.
     * The result is RESULT_OK.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        BrowserApp.getComponent().getPreferences().setSearchChoice(position);
        Intent showIntent = this.activity.getIntent();
        this.activity.setResult(-1, showIntent);
        this.activity.finish();
    }
}
