/*
 * Reads the primary and dark primary colors from the context's current theme.
 */
package app.browser.core.utils;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeUtils {

    public static int getPrimaryColor(Context context) {
        return getColor(context, android.R.attr.colorPrimary);
    }

    public static int getPrimaryColorDark(Context context) {
        return getColor(context, android.R.attr.colorPrimaryDark);
    }

    private static int getColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true the lookup follows references to the final value. If the attribute
        // is missing, data stays 0.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
