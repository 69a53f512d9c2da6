/*
 * Shows a short Toast message from either plain text or a string resource id.
 */
package b.browser.core.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * 짧은 알림 (프레임워크에 Snackbar가 없어 Toast로 보인다)
 */
public final class SnackbarUtils {

    public static void showSnackbar(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The int is treated as a string resource id, not as a number to print.
     */
    public static void showSnackbar(Activity activity, int messageRes) {
        Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show();
    }
}
