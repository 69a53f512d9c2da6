/*
 * Dialog click listener with no state and an empty onClick; pressing it runs no code.
 */
package com.alratec.cbrowser.activity;

import android.content.DialogInterface;

class BrowserDialogSkipListener implements DialogInterface.OnClickListener {
    BrowserDialogSkipListener(BrowserActivity activity) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
