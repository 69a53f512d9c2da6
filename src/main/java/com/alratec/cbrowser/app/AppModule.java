/*
 * Supplies app-wide objects from the BrowserApp it wraps: the application context, a new
 * BookmarkStore on each call, and one event Bus created with the module and returned every time.
 */
package com.alratec.cbrowser.app;

import android.content.Context;

import app.browser.core.database.BookmarkStore;

public class AppModule {

    private final BrowserApp app;
    private final com.squareup.otto.Bus service;

    public AppModule(BrowserApp app) {
        this.app = app;
        this.service = new com.squareup.otto.Bus();
    }

    public BookmarkStore provideDatabase() {
        return new BookmarkStore(app.getApplicationContext());
    }

    public com.squareup.otto.Bus provideService() {
        return service;
    }

    public Context provideContext() {
        return app.getApplicationContext();
    }

}
