/*
 * Hides the soft keyboard for both the email and the name field of the bookmark screen when
 * clicked.
 */
package com.alratec.cbrowser.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardHideListener implements View.OnClickListener {
    final InputMethodManager[] managers;
    final BookmarkActivity activity;


    KeyboardHideListener(BookmarkActivity activity, InputMethodManager[] managers) {
        this.activity = activity;
        this.managers = managers;
    }

    public void onClick(View view) {
        // Fetches the input method service on every click and stores it in slot 0 of the array
        // passed in, so whoever holds that array sees the same manager. Flags of 0 request a plain
        // hide.
        this.managers[0] = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.managers[0].hideSoftInputFromWindow(this.activity.emailField.getWindowToken(), 0);
        this.managers[0].hideSoftInputFromWindow(this.activity.nameField.getWindowToken(), 0);
    }
}
