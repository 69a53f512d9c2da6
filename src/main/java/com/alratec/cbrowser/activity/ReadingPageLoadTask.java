/*
 * Extracts a readable title and body from a page in the background while a spinner dialog is
 * shown, then hands the result to the reading activity's showPage. The dialog is stored on the
 * activity so that onPostExecute can dismiss it. Any extraction failure becomes the untitled and
 * loading-failed strings.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.alratec.cbrowser.R;

import java.lang.ref.WeakReference;

import app.browser.core.reader.ExtractedPage;
import app.browser.core.reader.PageExtractor;

class ReadingPageLoadTask extends AsyncTask<String, Void, Void> {

    private final WeakReference<Activity> activityRef;
    private String title;
    private String description;
    final ReadingActivity activity;

    public ReadingPageLoadTask(ReadingActivity activity, Activity ac) {
        this.activity = activity;
        // Activity 레퍼런스를 Weak reference 로 잡아 놓음
        // weak reference 는 garbage collection 의 free target 이 됨.
        activityRef = new WeakReference<Activity>(ac);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // No dialog is shown if the weakly held activity has already been garbage collected.
        Activity ac = activityRef.get();
        if (ac != null) {
            activity.progressDialog = new ProgressDialog(ac);
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.setIndeterminate(true);
            activity.progressDialog.setMessage(ac.getString(R.string.loading));
            activity.progressDialog.show();
        }
    }

    @Override
    protected Void doInBackground(String... params) {
        // Only the first argument is used, so execute must be given at least one string.
        String input = params[0];
        PageExtractor te = new PageExtractor();
        try {
            ExtractedPage result = te.extract(input, 2500, true);
            title = result.getTitle();
            description = result.getContent();

        } catch (Exception e) {
            // Blank values on failure make onPostExecute substitute the failure text.
            description = title = "";
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // After running out of memory it requests a collection and continues with blank values
            // instead of crashing.
            System.gc();
            description = title = "";
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        // The field is cleared only when the dialog was still showing.
        if (activity.progressDialog != null) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
        }
        // 제목이나 본문이 비어 있으면 실패 안내 문구로 대신 표시
        if (title.isEmpty() || description.isEmpty()) {
            title = activity.getString(R.string.untitled);
            description = activity.getString(R.string.loading_failed);
        }
        activity.showPage(title, description);
        super.onPostExecute(v);
    }
}
