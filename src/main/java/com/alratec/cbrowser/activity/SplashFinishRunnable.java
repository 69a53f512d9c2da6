/*
 * Ends the splash screen: it sets result code 102 with the starting intent, finishes, then
 * replaces the exit animation with a fade.
 */
package com.alratec.cbrowser.activity;

import com.alratec.cbrowser.R;

class SplashFinishRunnable implements Runnable {
    final SplashActivity activity;

    SplashFinishRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.setResult(102, this.activity.getIntent());
        this.activity.finish();
        // Called right after finish() so the fade applies to this exit.
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
