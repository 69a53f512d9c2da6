package com.alratec.cbrowser.activity;

class DrawerRunnable implements Runnable {
    final BrowserActivity browser;

    DrawerRunnable(BrowserActivity activity) {
        this.browser = activity;
    }

    public void run() {
        // Calls closeDrawers() on the browser's drawer layout each time it runs.
        this.browser.mDrawerLayout.closeDrawers();
    }
}
