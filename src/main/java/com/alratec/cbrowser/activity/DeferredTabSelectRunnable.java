package com.alratec.cbrowser.activity;

import com.alratec.cbrowser.ui.deckview.Datum;

/**
 * Hands a swiped datum to onTabSwiped when run.
 */
class DeferredTabSelectRunnable implements Runnable {

    final TabSwipeCallback owner;
    final Datum datum;

    DeferredTabSelectRunnable(TabSwipeCallback owner, Datum datum) {
        this.owner = owner;
        this.datum = datum;
    }

    @Override
    public void run() {
        owner.activity.onTabSwiped(datum);
    }
}
