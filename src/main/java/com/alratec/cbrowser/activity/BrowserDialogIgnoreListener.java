/*
 * Dialog click listener whose constructor and onClick are both empty, so clicking does nothing.
 */
package com.alratec.cbrowser.activity;

import android.content.DialogInterface;

class BrowserDialogIgnoreListener implements DialogInterface.OnClickListener {
    BrowserDialogIgnoreListener(BrowserActivity activity) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
