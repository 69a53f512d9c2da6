/*
 * Background task that sends the app's version name to a version server in a GET query, with
 * 10-second connect and read timeouts, and reads the response body line by line. It returns null
 * when the response code is not HTTP_OK after the body has been read. Otherwise it returns "me",
 * including after a caught URL or I/O error.
 */
package com.alratec.cbrowser.activity;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class VersionCheckTask extends AsyncTask<Void, Void, String> {
	final BrowserActivity browserActivity;
	
	@Override
	protected String doInBackground(Void... params) {
		StringBuffer buffer = new StringBuffer();

		HttpURLConnection connection = null;
		try {

			String version = BrowserActivity.getVersionName(browserActivity);
			URL url = new URL("http://version-server.example/open_api_new/chk_ver.php?app_ver=" + version);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestProperty("content-type", "application/x-www-form-urlencoded");

			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			String inputLine;
			// Lines are appended without separators.
			while ((inputLine = in.readLine()) != null) {
				buffer.append(inputLine);
			}
			in.close();

			// The status is checked only after the whole body has been read.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}


		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The connection is released on every path, including the error paths.
			if (connection != null) {
				connection.disconnect();
			}
		}

		return "me";
	}
	
	VersionCheckTask(BrowserActivity browserActivity) {
		super();
		this.browserActivity = browserActivity;
	}
}
