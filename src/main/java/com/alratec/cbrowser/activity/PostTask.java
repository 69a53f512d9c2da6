/*
 * Sends one form-encoded POST request in the background. When a result holder is supplied, it
 * parses the first JSON object of the reply into that holder's name lists. The holder's latch is
 * counted down once per task after parsing, so code waiting on it can resume once the expected
 * tasks have reported.
 */
package com.alratec.cbrowser.activity;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PostTask extends AsyncTask<Void, Void, String> {

    private String url;
    /**
     * The body text must already be form-encoded; it is sent unchanged as UTF-8 bytes.
     */
    private StringBuffer params;
    /**
     * Collects the response body line by line with the line breaks dropped. onPostExecute parses
     * this buffer, not the string that doInBackground returns.
     */
    private StringBuffer response = new StringBuffer();
    /**
     * Null when the three-argument constructor is used; onPostExecute then does nothing beyond the
     * superclass call.
     */
    private BookmarkDataHolder resultHolder;
    private int responseCode = 400;

    PostTask(BookmarkActivity bookmarkActivity, String url, StringBuffer params) {
        this.url = url;
        this.params = params;
    }

    PostTask(BookmarkActivity bookmarkActivity, String url, StringBuffer params, BookmarkDataHolder resultHolder) {
        this.url = url;
        this.params = params;
        this.resultHolder = resultHolder;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(Void... params) {
        HttpURLConnection conn = null;
        int rCode = 0;

        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            conn.setRequestMethod("POST");
            // Connecting and reading each time out after 10 seconds, which ends in the IOException
            // branch.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

            OutputStream os = conn.getOutputStream();
            byte[] input = this.params.toString().getBytes("utf-8");
            os.write(input);
            os.flush();

            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = br.readLine()) != null) {
                response.append(line);
            }
            br.close();

            responseCode = conn.getResponseCode();
            rCode = conn.getResponseCode();

        } catch (MalformedURLException e) {
            return "me";
        } catch (IOException e) {
            return "me";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Returns "me" for status 200 and for either caught exception. It returns null only when
        // the body was read but the status was not 200.
        if (rCode == HttpURLConnection.HTTP_OK) {
            return "me";
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if (resultHolder != null) {
            String temp = response.toString();
            try {
                // Expects a JSON array whose first element has "check" and "conname" strings. For
                // example, [{"check":"1","conname":"abc"}] adds abc to takenNames.
                JSONArray ja = new JSONArray(temp);
                JSONObject jo = ja.getJSONObject(0);
                String itemTag = jo.getString("check");
                String itemName = jo.getString("conname");
                // "check" equal to "1" goes to takenNames; any other value goes to newNames.
                List<String> targetList = itemTag.equals("1") ?
                        resultHolder.takenNames : resultHolder.newNames;
                targetList.add(itemName);
            } catch (JSONException je) {
                je.printStackTrace();
            }
            // The latch is counted down even when parsing fails, so a waiting thread is not left
            // blocked by a bad reply.
            resultHolder.latch.countDown();
        }
    }
}
