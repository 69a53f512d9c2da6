/*
 * Handles taps in the bookmark list: row 0 opens the add-bookmark screen, and every later row
 * returns its URL to the caller and closes the list.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BookmarkItemClickListener implements AdapterView.OnItemClickListener {

    final BookmarkActivity activity;
    Intent intent;
    String title;
    String url;

    BookmarkItemClickListener(BookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
        intent = activity.getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");

        // Row 0 passes on the title and url extras the bookmark activity was started with, adds
        // select=bookmark, and uses request code 1.
        if (index == 0) {
            Intent addBookmarkIntent = new Intent(activity,
                    AddBookmarkNHomeActivity.class);
            addBookmarkIntent.putExtra("title", title);
            addBookmarkIntent.putExtra("url", url);
            addBookmarkIntent.putExtra("select", "bookmark");
            activity.startActivityForResult(addBookmarkIntent, 1);
        } else {
            // The launching intent itself is reused as the result. The index is shifted by one, so
            // tapping row 3 returns bookmarkUrlArray[2].
            intent = activity.getIntent();
            intent.putExtra("MODE", "Bookmark");
            intent.putExtra("url", activity.bookmarkUrlArray[index - 1]);
            String strMessage = activity.bookmarkUrlArray[index - 1];
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

    }
}
