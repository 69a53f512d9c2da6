package com.alratec.cbrowser.activity;

import android.view.View;

class ResultDialogDismissListener implements View.OnClickListener {
    final BookmarkRegisterResultTask task;

    ResultDialogDismissListener(BookmarkRegisterResultTask task) {
        this.task = task;
    }

    /**
     * Closes the result dialog held in the activity's resultDialog field.
     */
    public void onClick(View view) {
        this.task.activity.resultDialog.dismiss();
    }
}
