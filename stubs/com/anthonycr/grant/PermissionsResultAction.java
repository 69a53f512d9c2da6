// Stand-in for the Grant permissions library's PermissionsResultAction (not on Maven Central): the
// callback told whether the requested permissions were granted.
package com.anthonycr.grant;

public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
