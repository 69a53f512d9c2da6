package com.alratec.cbrowser.activity;

import com.alratec.cbrowser.ui.deckview.Datum;

/**
 * Hands a swiped datum to the deck callback's onViewDismissed when run.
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
        owner.activity.deckCallback.onViewDismissed(datum);
    }
}
