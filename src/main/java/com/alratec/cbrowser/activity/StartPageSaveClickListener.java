/*
 * Prepares a start-page confirmation. A non-empty URL field is copied into homeUrl and a message
 * is built from it. A ConfirmDialog wired to the activity's cancel and confirm listeners is shown,
 * and RESULT_OK is set at once.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.view.View;

import com.alratec.cbrowser.R;

import app.ui.dialog.ConfirmDialog;

class StartPageSaveClickListener implements View.OnClickListener {
    final StartSetHomeActivity activity;

    StartPageSaveClickListener(StartSetHomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // An empty field leaves homeUrl as it was. Unlike StartSetHomeSaveClickListener, no scheme
        // is added, so the text is kept exactly as typed.
        if (!this.activity.urlEdit.getText().toString().isEmpty()) {
            String msg = this.activity.urlEdit.getText().toString();
            boolean hastabs = msg.contains("http://");
            this.activity.homeUrl = this.activity.urlEdit.getText().toString();
        }

        // Fixed default message for an empty field. When text is present it is replaced by
        // homeUrl, a blank line and a fixed question.
        String msg1 = "입력된 인터넷 주소가 없습니다.\n저장하시겠습니까?";
        if (!this.activity.urlEdit.getText().toString().isEmpty()) {
            StringBuilder totalmsg1 = new StringBuilder();
            totalmsg1.append(this.activity.homeUrl);
            totalmsg1.append("\n\n");
            totalmsg1.append("으로 설정 완료하시겠습니까?");
            msg1 = totalmsg1.toString();
        }

        this.activity.confirmDialog = new ConfirmDialog(this.activity, this.activity.getResources().getString(R.string.pref_set_start_page), msg1, this.activity.cancelListener, this.activity.confirmListener);
        this.activity.confirmDialog.show();
        // The result is set as soon as the dialog opens, not when the user answers it.
        this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
    }
}
