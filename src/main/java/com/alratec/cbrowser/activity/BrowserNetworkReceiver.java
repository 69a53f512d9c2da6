/*
 * Pushes connectivity changes into the browser's tab controller as an online or offline flag.
 */
package com.alratec.cbrowser.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alratec.cbrowser.receiver.NetworkReceiver;

class BrowserNetworkReceiver extends NetworkReceiver {

    final BrowserActivity activity;

    BrowserNetworkReceiver(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starts offline and becomes true only when the connectivity service exists and reports an
        // active network that is connected. A missing service or no active network both count as
        // offline.
        boolean isConnected = false;
        if (connMgr != null) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                isConnected = true;
            }
        }
        activity.tabController.setOnline(isConnected);
    }
}
