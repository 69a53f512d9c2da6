/*
 * Click listener that simply finishes the add-bookmark-and-share activity, discarding whatever was
 * entered.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final AddBookmarkNShareActivity activity;

    CancelClickListener(AddBookmarkNShareActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
