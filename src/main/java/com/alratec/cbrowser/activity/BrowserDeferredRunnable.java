/*
 * Routes focus to the browser activity's searchView through requestInputFocus, at whatever time
 * the code that receives this runnable chooses to run it.
 */
package com.alratec.cbrowser.activity;

/**
 * Gives searchView focus when run.
 */
class BrowserDeferredRunnable implements Runnable {

    final BrowserActivity activity;

    BrowserDeferredRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.requestInputFocus(this.activity.searchView);
    }
}
