package com.alratec.cbrowser.activity;

import android.app.Activity;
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
     * The provider number the row shows (the saved order at its position) is saved as the search
     * choice. The result is RESULT_OK.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        BrowserApp.getComponent().getPreferences().setSearchChoice(BrowserApp.getComponent().getPreferences().getSearchProviderOrder().get(position));
        Intent showIntent = this.activity.getIntent();
        this.activity.setResult(Activity.RESULT_OK, showIntent);
        this.activity.finish();
    }
}
