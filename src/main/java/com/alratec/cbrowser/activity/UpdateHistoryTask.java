/*
 * Runnable that writes one url and title pair to the browser's history database. It logs and
 * swallows illegal-state, null-pointer and SQLite exceptions, so the thread running it does not
 * die.
 */
package com.alratec.cbrowser.activity;

import android.database.sqlite.SQLiteException;
import android.util.Log;

class UpdateHistoryTask implements Runnable {
    final BrowserActivity activity;
    final String title;
    final String url;

    /**
     * Note the argument order: url comes before title.
     */
    UpdateHistoryTask(BrowserActivity activity, String url, String title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            this.activity.historyDatabase.updateHistory(this.url, this.title);
        } catch (IllegalStateException e) {
            Log.e("AlraTec", "IllegalStateException in updateHistory", e);
        } catch (NullPointerException e) {
            Log.e("AlraTec", "NullPointerException in updateHistory", e);
        } catch (SQLiteException e) {
            Log.e("AlraTec", "SQLiteException in updateHistory", e);
        }

    }
}
