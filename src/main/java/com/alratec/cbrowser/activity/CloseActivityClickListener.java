/*
 * Click listener that closes the add-bookmark-and-share activity by finishing it, with no result
 * set.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {

    final AddBookmarkNShareActivity activity;

    CloseActivityClickListener(AddBookmarkNShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
