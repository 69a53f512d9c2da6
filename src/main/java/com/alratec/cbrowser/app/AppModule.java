package com.alratec.cbrowser.app;

import android.content.Context;

import shared.browser.core.database.BookmarkStore;

public class AppModule {

    private final BrowserApp app;
    private final b.g.a.e_2 service;

    public AppModule(BrowserApp app) {
        this.app = app;
        // A single service per module; every provideService call returns this instance.
        this.service = new b.g.a.e_2();
    }

    /**
     * Creates a new BookmarkStore on each call.
     */
    public BookmarkStore provideDatabase() {
        return new BookmarkStore(app.getApplicationContext());
    }

    public b.g.a.e_2 provideService() {
        return service;
    }

    public Context provideContext() {
        // The application context, never an activity's.
        return app.getApplicationContext();
    }

}
