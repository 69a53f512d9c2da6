package com.alratec.cbrowser.activity;

/**
 * Both callbacks do nothing, and the activity argument is not kept.
 */
class NoOpBrowserListener extends b.b.a.f_2 {

    NoOpBrowserListener(BrowserActivity activity) {
    }

    @Override
    public void a(String message) {

    }

    @Override
    public void a() {

    }
}
