/*
 * UI-thread step of the countdown: when CounterThread's remaining is zero or below, it hides the
 * counter image and clicks the voice button programmatically.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

import com.alratec.cbrowser.R;

class VoiceCounterRunnable implements Runnable {
    final CounterThread counterThread;

    VoiceCounterRunnable(CounterThread counterThread) {
        this.counterThread = counterThread;
    }

    public void run() {
        // With remaining at 1 or more nothing happens; at 0 or -1 the image is hidden and the
        // click fires.
        if(this.counterThread.remaining <= 0) {
            this.counterThread.activity.findViewById(R.id.iv_counter).setVisibility(View.GONE);
            this.counterThread.activity.findViewById(R.id.btn_voice).performClick();
        }

    }
}
