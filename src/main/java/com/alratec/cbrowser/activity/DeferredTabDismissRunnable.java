package com.alratec.cbrowser.activity;

import com.alratec.cbrowser.ui.deckview.Datum;

/**
 * Hands a swiped datum to the deck callback's onViewDismissed when run.
 */
class DeferredTabDismissRunnable implements Runnable {

    final TabSwipeCallback owner;
    final Datum datum;

    DeferredTabDismissRunnable(TabSwipeCallback owner, Datum datum) {
        this.owner = owner;
        this.datum = datum;
    }

    @Override
    public void run() {
        // deckCallback is read when run, not when created, so the callback current at that time
        // receives the datum.
        owner.activity.deckCallback.onViewDismissed(datum);
    }
}
