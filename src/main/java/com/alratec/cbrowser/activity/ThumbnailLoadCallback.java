/*
 * Picasso target that pushes a tab card's thumbnail state into its deck view. While preparing it
 * shows the placeholder with the text Loading..., on success the loaded bitmap with the tab title,
 * and on failure the placeholder with the title.
 */
package com.alratec.cbrowser.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.appeaser.deckview.views.DeckChildView;
import com.alratec.cbrowser.ui.deckview.Datum;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;

/**
 * Each instance belongs to one Datum and is stored in its target field, where DeckViewCallback
 * finds it to cancel the load.
 */
class ThumbnailLoadCallback implements Target {
    final TabWindowsActivity activity;
    final Datum datum;
    /**
     * Held weakly so that a pending load does not keep a reused or removed card view alive; every
     * callback does nothing once the reference is cleared.
     */
    final WeakReference<DeckChildView<Datum>> viewRef;

    ThumbnailLoadCallback(TabWindowsActivity activity, WeakReference<DeckChildView<Datum>> viewRef, Datum datum) {
        this.activity = activity;
        this.viewRef = viewRef;
        this.datum = datum;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if(this.viewRef.get() != null) {
            DeckChildView<Datum> childView = this.viewRef.get();
            Datum data = this.datum;
            // Dark gray is passed as the header colour in all three callbacks.
            childView.onDataLoaded(data, bitmap, activity.headerIcon, data.title, Color.DKGRAY);
        }

    }

    @Override
    public void onPrepareLoad(Drawable placeholder) {
        if(this.viewRef.get() != null) {
            DeckChildView<Datum> childView = this.viewRef.get();
            Datum data = this.datum;
            TabWindowsActivity tabActivity = this.activity;
            childView.onDataLoaded(data, tabActivity.placeholderThumbnail, tabActivity.headerIcon, "Loading...", Color.DKGRAY);
        }

    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        if(this.viewRef.get() != null) {
            DeckChildView<Datum> childView = this.viewRef.get();
            Datum data = this.datum;
            TabWindowsActivity tabActivity = this.activity;
            childView.onDataLoaded(data, tabActivity.placeholderThumbnail, tabActivity.headerIcon, data.title, Color.DKGRAY);
        }
    }
}
