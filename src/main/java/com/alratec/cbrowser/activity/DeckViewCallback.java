package com.alratec.cbrowser.activity;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.alratec.cbrowser.ui.deckview.Datum;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Deck view callbacks for the tab switcher: thumbnail binding, tab close, tab select and new tab.
 */
class DeckViewCallback implements com.appeaser.deckview.views.l {
    final TabWindowsActivity activity;

    DeckViewCallback(TabWindowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Intent intent = this.activity.getIntent();
        intent.putExtra("MODE", "NewTab");
        intent.putExtra("delete_beforeKeyword", true);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    @Override
    public void a(WeakReference viewRef, Object item) {
        Datum datum = (Datum)item;
        TabWindowsActivity tabActivity = this.activity;
        // A card being bound cancels any earlier load for the same datum so a stale bitmap can't
        // land in a reused view.
        if(datum.target != null) {
            Picasso.get().cancelRequest(datum.target);
        }

        datum.target = new ThumbnailLoadCallback(tabActivity, viewRef, datum);
        Picasso.get().load(datum.thumbnail).into(datum.target);
    }

    @Override
    public void a(Object item) {
        Datum datum = (Datum)item;
        if(datum.target != null) {
            Picasso.get().cancelRequest(datum.target);
        }

    }

    @Override
    public ArrayList b() {
        return this.activity.tabDataList;
    }

    @Override
    public void b(Object item) {
        Datum datum = (Datum)item;
        // The tab is deleted by position before the screenshot with the same position is removed.
        this.activity.tabsManager.deleteTab(datum.position);
        File storageDir = Environment.getExternalStorageDirectory();
        if(storageDir.exists()) {
            String tag = "onViewDismissed : ";
            tag += String.valueOf(datum.position);
            Log.e("", tag);

            // Tab screenshots are stored one-based
            StringBuilder path = new StringBuilder();
            path.append("/.AlraTec/tab_");
            // Position 0 maps to tab_1.jpeg.
            path.append(datum.position + 1);
            path.append(".jpeg");

            File fullPath = new File(storageDir, path.toString());
            if (fullPath.exists()) {
                fullPath.delete();
            }
        }

        // The datum leaves the list only after the tab and file are gone; both deck views then
        // redraw from the refreshed list.
        this.activity.tabDataList.remove(datum);
        this.activity.refreshTabList();
        this.activity.deckView.c();
        this.activity.auxDeckView.c();
    }

    @Override
    public void c(Object item) {
        Datum datum = (Datum)item;
        // Brings the chosen card forward, then returns its position and url to the caller.
        this.activity.deckView.b(datum).bringToFront();
        Intent intent = this.activity.getIntent();
        intent.putExtra("MODE", "SelectTab");
        intent.putExtra("tabPosition", datum.position);
        intent.putExtra("url", this.activity.tabsManager.getTabAtPosition(datum.position).getUrl());
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
