/*
 * Dialog button listener that does nothing and ignores its constructor argument, so the dialog's
 * default button handling closes it.
 */
package com.alratec.cbrowser.activity;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    EmptyDialogClickListener(MoreInfoClickListener moreInfoClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

    }
}
