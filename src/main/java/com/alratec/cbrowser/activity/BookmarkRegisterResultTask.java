/*
 * Reports the outcome of a bookmark registration batch once a shared latch opens. doInBackground
 * only blocks on the latch. onPostExecute runs on the UI thread: it formats both name lists into
 * R.string.r_long and shows them in a ConfirmDialog whose button is handled by
 * ResultDialogDismissListener. It then writes straight into the owning activity's fields and
 * views. The two lists are read only in onPostExecute, after await has returned.
 */
package com.alratec.cbrowser.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import com.alratec.cbrowser.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import app.ui.dialog.ConfirmDialog;

/**
 * Waits in the background for the latch. It then shows the new and taken names, saves the name and
 * email, and resets the bookmark screen.
 */
class BookmarkRegisterResultTask extends AsyncTask {
    final BookmarkActivity activity;
    final CountDownLatch latch;
    final ArrayList newNames;
    final ArrayList takenNames;


    BookmarkRegisterResultTask(BookmarkActivity activity, CountDownLatch countDownLatch, ArrayList newNames, ArrayList takenNames) {

        this.activity = activity;
        this.latch = countDownLatch;
        this.newNames = newNames;
        this.takenNames = takenNames;
    }

    /**
     * Blocks a worker thread until the latch count reaches zero. An interrupt is only printed, and
     * the task still goes on to onPostExecute, so the lists can then be read before the latch has
     * opened.
     */
    protected Object doInBackground(Object[] params) {
        try {
            this.latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The cast to Void holds because doInBackground always returns null.
     */
    protected void onPostExecute(Object _result) {
        Void result = (Void) _result;
        super.onPostExecute(result);
        StringBuffer newNamesText = new StringBuffer();
        StringBuffer takenNamesText = new StringBuffer();
        // Each name is followed by a newline. Names "A" and "B" give "A\nB\n".
        Iterator iterator = this.newNames.iterator();

        String msg;
        while (iterator.hasNext()) {
            msg = (String) iterator.next();
            String r = msg.toString();
            newNamesText.append(r);
            newNamesText.append("\n");
        }

        iterator = this.takenNames.iterator();

        while (iterator.hasNext()) {
            msg = (String) iterator.next();
            String r = msg.toString();
            takenNamesText.append(r);
            takenNamesText.append("\n");
        }

        // r_long takes four arguments in order: new name count, new names, taken name count, taken names.
        msg = String.format(this.activity.getResources().getString(R.string.r_long), new Object[]{Integer.valueOf(this.newNames.size()), newNamesText.toString(), Integer.valueOf(this.takenNames.size()), takenNamesText.toString()});
        // The dialog is kept in activity.resultDialog so ResultDialogDismissListener can reach it
        // through this task and dismiss it.
        this.activity.resultDialog = new ConfirmDialog(this.activity, this.activity.getResources().getString(R.string.con_result), msg, null, new ResultDialogDismissListener(this));
        this.activity.resultDialog.show();
        // The progress circle is hidden only once the result dialog is on screen.
        this.activity.circleProgress.setVisibility(View.GONE);
        // Saves the current name and email text under conname and conmail in the activity's
        // private prefs file, the same keys ServerCheckTask writes; commit writes synchronously on
        // the UI thread.
        SharedPreferences settingsPref = this.activity.getSharedPreferences(this.activity.prefsFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor settingsEdit = settingsPref.edit();
        settingsEdit.putString("conname", this.activity.nameField.getText().toString());
        settingsEdit.putString("conmail", this.activity.emailField.getText().toString());
        settingsEdit.commit();
        this.activity.findViewById(R.id.registercontentsname).setVisibility(View.INVISIBLE);
        // Clears the selection and leaves select mode before loadBookmarks() runs at the end.
        this.activity.itemBuffer.clear();
        this.activity.isSelectMode = false;
        // Hides the selection controls and shows the tab host, select button and back button
        // again, so the screen is back in its normal browsing layout when loadBookmarks refills
        // it.
        this.activity.findViewById(R.id.SelectBookmarkCancel).setVisibility(View.INVISIBLE);
        this.activity.findViewById(R.id.RegisterCon).setVisibility(View.INVISIBLE);
        this.activity.findViewById(R.id.checkBox_select).setVisibility(View.GONE);
        this.activity.findViewById(R.id.tabhost).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.button_select_content).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.back_button).setVisibility(View.VISIBLE);
        this.activity.loadBookmarks();
    }
}
