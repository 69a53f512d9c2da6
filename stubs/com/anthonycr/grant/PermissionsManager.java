// Stand-in for the Grant permissions library's PermissionsManager (not on Maven Central): asks the
// framework which permissions are granted, requests the missing ones and calls each waiting action
// once the answers come back through notifyPermissionsChange.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private final List<PermissionsResultAction> actions = new ArrayList<>();
    private final List<Set<String>> waiting = new ArrayList<>();

    public static PermissionsManager getInstance() { return INSTANCE; }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        Set<String> missing = new HashSet<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) {
            if (action != null) action.onGranted();
            return;
        }
        if (action != null) {
            actions.add(action);
            waiting.add(missing);
        }
        activity.requestPermissions(missing.toArray(new String[0]), 1);
    }

    /** Hands the results of a permission request (from onRequestPermissionsResult) to the waiting actions. */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        Iterator<PermissionsResultAction> a = actions.iterator();
        Iterator<Set<String>> w = waiting.iterator();
        while (a.hasNext()) {
            PermissionsResultAction action = a.next();
            Set<String> missing = w.next();
            String denied = null;
            for (int i = 0; i < permissions.length; i++) {
                if (!missing.contains(permissions[i])) continue;
                if (results[i] == PackageManager.PERMISSION_GRANTED) missing.remove(permissions[i]);
                else if (denied == null) denied = permissions[i];
            }
            if (denied != null) action.onDenied(denied);
            else if (missing.isEmpty()) action.onGranted();
            else continue;
            a.remove();
            w.remove();
        }
    }
}
