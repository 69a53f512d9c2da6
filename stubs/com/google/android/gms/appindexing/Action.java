// Plain stand-in for Google Play services' App Indexing Action (see AppIndex): nothing is indexed.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {

    public static Action newAction(String type, String title, Uri webUrl, Uri appUri) {
        // All four arguments are ignored here; Play services builds the action from them.
        return new Action();
    }
}
