/*
 * Closes the search provider screen with RESULT_OK and returns, as the result data, the unchanged
 * intent it was started with.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SearchProviderConfirmListener implements View.OnClickListener {

    final SearchProviderActivity activity;

    SearchProviderConfirmListener(SearchProviderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = activity.getIntent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
