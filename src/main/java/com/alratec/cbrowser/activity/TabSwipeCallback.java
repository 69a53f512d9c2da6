/*
 * Swipe handler for the tab list. It reports tabs swiped upward to the activity's deck callback as
 * dismissed, and it accepts drags without reordering anything.
 */
package com.alratec.cbrowser.activity;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.alratec.cbrowser.ui.deckview.Datum;

class TabSwipeCallback extends ItemTouchHelper.SimpleCallback {

    final TabWindowsActivity activity;

    TabSwipeCallback(TabWindowsActivity activity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swipes in any other direction are ignored.
        if (direction == ItemTouchHelper.UP) {
            int pos = viewHolder.getAdapterPosition();
            // The datum is looked up now, while the adapter position is still valid. The dismissal
            // itself runs later on the current thread's looper, through the posted runnable.
            Datum datum = activity.tabDataList.get(pos);
            // Handle the swiped tab on the next pass of the message loop
            new Handler().post(new DeferredTabDismissRunnable(this, datum));
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }
}
