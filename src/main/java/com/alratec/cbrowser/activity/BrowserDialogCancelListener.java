/*
 * Dialog click listener with an empty constructor and onClick; a click runs nothing here.
 */
package com.alratec.cbrowser.activity;

import android.content.DialogInterface;

class BrowserDialogCancelListener implements DialogInterface.OnClickListener {
    BrowserDialogCancelListener(BrowserActivity activity) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
