/*
 * Shows an info dialog that cannot be cancelled by the back key. Its message is the more_msg
 * string rendered from HTML, and its title is menu_register_content_name. The single OK button
 * uses a do-nothing listener, so tapping it only closes the dialog.
 */
package com.alratec.cbrowser.activity;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;

import com.alratec.cbrowser.R;

class MoreInfoClickListener implements View.OnClickListener {

    final AddBookmarkNShareActivity activity;

    MoreInfoClickListener(AddBookmarkNShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(
                activity);

        dialog.setMessage(Html.fromHtml(activity.getResources().getString(R.string.more_msg))).setCancelable(
                false).setTitle(
                activity.getResources().getString(R.string.menu_register_content_name)).setPositiveButton("OK", new EmptyDialogClickListener(this));

        dialog.create().show();
    }
}
