package com.alratec.cbrowser.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives network broadcasts; onReceive leaves the intent unhandled.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public NetworkReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //TODO: This method is called when the BroadcastReceiver is receiving
        // an Intent broadcast.
    }
}
