/*
 * Permission result callback for voice input. When the permission is granted it starts
 * CustomUIActivity for a result under BrowserActivity.REQUEST_VOICE; when it is denied it shows
 * the access-denied message as a long toast.
 */
package com.alratec.cbrowser.activity;

import android.content.Intent;
import android.widget.Toast;

import com.alratec.cbrowser.R;

class CustomUiLaunchListener extends com.anthonycr.grant.PermissionsResultAction {

    final BrowserActivity activity;

    CustomUiLaunchListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Intent voiceIntent = new Intent(activity,
                CustomUIActivity.class);
        activity.startActivityForResult(voiceIntent, BrowserActivity.REQUEST_VOICE);
    }

    @Override
    public void onDenied(String message) {
        Toast.makeText(activity,
                R.string.access_deny_message, Toast.LENGTH_LONG).show();
    }
}
