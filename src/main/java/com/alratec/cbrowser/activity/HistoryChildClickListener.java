/*
 * Turns a tap on a history row into the activity's result. The group picks one of four URL arrays,
 * the child position picks the URL, and the activity then finishes.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

class HistoryChildClickListener implements ExpandableListView.OnChildClickListener {
    final BookmarkActivity activity;

    HistoryChildClickListener(BookmarkActivity activity) {
        this.activity = activity;
    }

    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        System.out.println("History arg2 : " + groupPosition);
        String[] urls = null;
        // Groups 0 to 3 map to the today, yesterday, week and month arrays. Any other group
        // returns false without setting a result or finishing.
        if(groupPosition == 0) {
            urls = this.activity.todayUrls;
        } else if(groupPosition == 1) {
            urls = this.activity.yesterdayUrls;
        } else if(groupPosition == 2) {
            urls = this.activity.weekUrls;
        } else if(groupPosition != 3) {
            return false;
        } else {
            urls = this.activity.monthUrls;
        }

        // Reuses the intent that started this activity as the result intent, so any extras it
        // already carried go back to the caller as well.
        Intent destIntent = this.activity.getIntent();
        destIntent.putExtra("MODE", "History");
        // childPosition must be inside the chosen array. The URL goes back with MODE "History" and
        // RESULT_OK.
        destIntent.putExtra("url", urls[childPosition]);
        this.activity.setResult(Activity.RESULT_OK, destIntent);
        this.activity.finish();
        // Returns false even after finishing, so the list is told the click was not consumed.
        return false;
    }
}
