/*
 * Sends a form-encoded POST on a worker thread and, back on the UI thread, turns the server's JSON
 * reply into a dialog. doInBackground fills responseBuffer and responseCode, and onPostExecute
 * reads them after it ends; AsyncTask makes those writes visible on the UI thread. The reply is
 * handled only when a RegisterContentState was supplied. It branches on the check field of the
 * first JSON object, giving either a notice dialog or, after saving the contact fields, a
 * three-button confirmation.
 */
package com.alratec.cbrowser.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.alratec.cbrowser.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ThreeButtonLayoutDialog;

class ServerCheckTask extends AsyncTask {
    /**
     * Request body; its text is sent unchanged as UTF-8 bytes.
     */
    private StringBuffer postData;
    private StringBuffer responseBuffer;
    /**
     * With the default 400, a request that fails before a status is read takes the logging branch
     * in onPostExecute.
     */
    private int responseCode;
    private String url;

    /**
     * Carries the activity and title used to build both dialogs.
     */
    private RegisterContentState state;


    @Override
    protected void onPreExecute() {

    }


    /**
     * Builds a task that still sends the request, but state stays null, so onPostExecute skips all
     * reply handling.
     */
    ServerCheckTask(AddBookmarkNShareActivity activity, String url, StringBuffer postData, AddBookmarkHideKeyboardListener hideKeyboardListener) {
        this.responseBuffer = new StringBuffer();
        this.responseCode = 400;
        this.url = url;
        this.postData = postData;
    }

    /**
     * Same setup as the other constructor, plus the state that turns on reply handling.
     */
    ServerCheckTask(AddBookmarkNShareActivity activity, String url, StringBuffer postData, RegisterContentState state, AddBookmarkHideKeyboardListener hideKeyboardListener) {
        this.responseBuffer = new StringBuffer();
        this.responseCode = 400;
        this.url = url;
        this.postData = postData;
        this.state = state;
    }


    @Override
    protected Object doInBackground(Object[] params) {
        HttpURLConnection connection = null;
        boolean success = true;

        try {
            URL thisurl = new URL(this.url);
            connection = (HttpURLConnection) thisurl.openConnection();
            connection.setRequestMethod("POST");
            // The connect and read timeouts are both 10 seconds, so a stalled server ends the
            // request with an IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestProperty("content-type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            // Encodes the body as UTF-8 and flushes it; getInputStream below then completes the
            // request and waits for the reply.
            out.write(this.postData.toString().getBytes("utf-8"));
            out.flush();
            // For a 4xx or 5xx status getInputStream throws IOException, so the body is not read
            // and the catch below is taken.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            String buffer;
            // Lines are joined without separators: a body sent as "[{" and "}]" on two lines
            // becomes "[{}]", which is still valid JSON.
            while ((buffer = reader.readLine()) != null) {
                this.responseBuffer.append(buffer);
            }

            reader.close();
            // responseCode is overwritten only after the whole body has been read.
            this.responseCode = connection.getResponseCode();
            success = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (MalformedURLException ex) {
            // Failed requests still report "me"; the response code stays at its default.
        } catch (IOException ex) {
        } finally {
            // Disconnecting in finally releases the connection on the success path and on every
            // exception path alike.
            if (connection != null) {
                connection.disconnect();
            }

        }

        // Only a completed request with a status other than 200 yields no result.
        return success ? "me" : null;
    }

    /**
     * Decisions rest on responseCode and responseBuffer, not on the returned result, which is only
     * passed to super.
     */
    protected void onPostExecute(Object _result) {
        String result = (String) _result;
        super.onPostExecute(result);
        if (this.state != null) {
            int code = this.responseCode;
            String buff = this.responseBuffer.toString();

            // Any status other than 200, including the default 400, only logs the code and body;
            // no dialog appears.
            if (code != HttpURLConnection.HTTP_OK) {
                Log.e("====>", code + " / " + buff);
            } else {

                try {
                    // Expects an array whose first element is an object with a check field. A body
                    // that is not an array, an empty array or a missing check throws
                    // JSONException, which is printed, and no dialog appears.
                    JSONArray jsonArr = new JSONArray(buff);
                    JSONObject json = jsonArr.getJSONObject(0);
                    json.toString();
                    Dialog dialog = null;
                    // check equal to "1" shows a notice built as re_msg1 + title + re_msg2; parts
                    // "A ", "T" and " B" give "A T B". Any other value saves the contact fields
                    // and shows the confirmation.
                    if (json.getString("check").equals("1")) {
                        this.state.activity.noticeDialog = new ConfirmDialog(this.state.activity, this.state.activity.getResources().getString(R.string.noticeaddcon2), String.format("%s%s%s", new Object[]{this.state.activity.getResources().getString(R.string.re_msg1), this.state.title, this.state.activity.getResources().getString(R.string.re_msg2)}), null, new NoticeConfirmClickListener(this.state));
                        dialog = this.state.activity.noticeDialog;
                    } else {
                        // Saves the name and email under conname and conmail, the same keys
                        // BookmarkRegisterResultTask writes, before asking for confirmation.
                        SharedPreferences prefs = this.state.activity.getSharedPreferences(this.state.activity.prefsFileName, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("conname", this.state.activity.nameField.getText().toString());
                        editor.putString("conmail", this.state.activity.emailField.getText().toString());
                        editor.commit();
                        String msg = String.format(this.state.activity.getResources().getString(R.string.confirm_msg), new Object[]{this.state.title});
                        // The three buttons each get their own listener, and all of them share
                        // this one state object.
                        this.state.activity.confirmDialog = new ThreeButtonLayoutDialog(this.state.activity, msg, new RegisterFirstButtonListener(this.state), new RegisterSecondButtonListener(this.state), new RegisterThirdButtonListener(this.state));
                        dialog = this.state.activity.confirmDialog;
                    }

                    // dialog is non-null here because both branches assign it.
                    dialog.show();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }
        }
    }
}
