/*
 * Closes the browser's menu dialog and opens SearchProviderActivity for a result with request code
 * 99, passing the current tab's title and url as extras.
 */
package com.alratec.cbrowser.activity;

import android.content.Intent;
import android.view.View;

class SearchProviderClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.menuDialog.dismiss();
        this.callSetupForDefaultSearchProvider();
    }

    SearchProviderClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    private void callSetupForDefaultSearchProvider () {
        BrowserActivity appContext = activity;
        Intent intent = new Intent(appContext, SearchProviderActivity.class);
        intent.putExtra("title", appContext.tabController.getCurrentTab().getTitle());
        intent.putExtra("url", appContext.tabController.getCurrentTab().getUrl());
        // The result comes back to BrowserActivity's onActivityResult under request code 99.
        appContext.startActivityForResult(intent, 99);
    }
}
