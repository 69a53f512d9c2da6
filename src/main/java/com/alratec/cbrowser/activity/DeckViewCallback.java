/*
 * Feeds the tab switcher's deck view from the activity's tabDataList and turns deck events into
 * results for the calling screen. Thumbnails load through Picasso into a ThumbnailLoadCallback
 * kept on each Datum, so a later load or an unload can cancel the request still in flight.
 * Dismissing a card deletes its screenshot file and its tab, then refreshes both deck views.
 * Clicking a card or emptying the deck finishes the activity with RESULT_OK and a MODE extra of
 * SelectTab or NewTab.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.alratec.cbrowser.ui.deckview.Datum;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

class DeckViewCallback implements com.appeaser.deckview.views.DeckView.Callback {
    final TabWindowsActivity activity;

    DeckViewCallback(TabWindowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoViewsToDeck() {
        // Reuses the intent that started this activity as the result, so the caller gets its own
        // extras back plus these.
        Intent intent = this.activity.getIntent();
        intent.putExtra("MODE", "NewTab");
        intent.putExtra("delete_beforeKeyword", true);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    @Override
    public void loadViewData(WeakReference viewRef, Object item) {
        Datum datum = (Datum)item;
        if(datum.target != null) {
            // Cancels any earlier load for this item so a stale bitmap cannot land on a reused
            // view.
            Picasso.with(this.activity).cancelRequest(datum.target);
        }

        datum.target = new ThumbnailLoadCallback(this.activity, viewRef, datum);
        // Both memory policies are set, so each bind decodes the thumbnail again instead of
        // reading or filling Picasso's memory cache.
        Picasso.with(this.activity).load(datum.thumbnail).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(datum.target);
    }

    @Override
    public void unloadViewData(Object item) {
        Datum datum = (Datum)item;
        if(datum.target != null) {
            Picasso.with(this.activity).cancelRequest(datum.target);
        }

    }

    @Override
    public ArrayList getData() {
        return this.activity.tabDataList;
    }

    @Override
    public void onViewDismissed(Object item) {
        Datum datum = (Datum)item;
        File storageDir = Environment.getExternalStorageDirectory();
        if(storageDir.exists()) {
            String tag = "onViewDismissed : ";
            tag += String.valueOf(datum.position);
            Log.e("", tag);

            // Tab screenshots are stored one-based
            StringBuilder path = new StringBuilder();
            path.append("/.AlraTec/tab_");
            // Example: the card at position 2 maps to /.AlraTec/tab_3.jpeg under external storage.
            path.append(datum.position + 1);
            path.append(".jpeg");

            File fullPath = new File(storageDir, path.toString());
            if (fullPath.exists()) {
                fullPath.delete();
            }
        }
        // The screenshot is removed before the tab, whose deletion moves the later screenshots down.
        this.activity.tabs.deleteTab(datum.position);

        // tabDataList is the list getData returns, so it must shrink before the deck views are
        // notified.
        this.activity.tabDataList.remove(datum);
        this.activity.refreshTabList();
        this.activity.deckView.notifyDataSetChanged();
        this.activity.auxDeckView.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(Object item) {
        Datum datum = (Datum)item;
        this.activity.deckView.getChildViewForTask(datum).bringToFront();
        Intent intent = this.activity.getIntent();
        intent.putExtra("MODE", "SelectTab");
        intent.putExtra("tabPosition", datum.position);
        intent.putExtra("url", this.activity.tabs.getTabAt(datum.position).getUrl());
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
