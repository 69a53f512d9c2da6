/*
 * Click handler that closes the bookmark screen it was built with by finishing that activity.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final BookmarkActivity activity;

    BackButtonListener(BookmarkActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
