/*
 * Handles messages for the voice screen on the handler's thread: what 0 shows the stt_ui view and
 * what 2 finishes the activity.
 */
package com.alratec.cbrowser.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alratec.cbrowser.R;

class PromptHandler extends Handler {
    final CustomUIActivity activity;

    PromptHandler(CustomUIActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        // Any other what code, including 1, is ignored.
        switch(message.what) {
            case 0:
                this.activity.findViewById(R.id.stt_ui).setVisibility(View.VISIBLE);
                break;
            case 2:
                this.activity.finish();
        }

    }
}
