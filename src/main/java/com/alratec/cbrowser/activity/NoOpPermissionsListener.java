/*
 * Permission callback that ignores both grant and denial; the activity passed in is not kept.
 */
package com.alratec.cbrowser.activity;

class NoOpPermissionsListener extends com.anthonycr.grant.PermissionsResultAction {

    NoOpPermissionsListener(BrowserActivity activity) {
    }

    @Override
    public void onDenied(String message) {

    }

    @Override
    public void onGranted() {

    }
}
