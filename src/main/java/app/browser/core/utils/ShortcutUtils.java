/*
 * Loads a drawable and tints it white for dark themes or dark gray otherwise.
 */
package app.browser.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public final class ShortcutUtils {

    /** 어두운 테마면 흰색, 아니면 짙은 회색으로 칠한 아이콘 */
    public static Drawable getThemedIcon(Context context, int drawableRes, boolean dark) {
        // mutate() gives this drawable its own state, so the tint does not change other uses of
        // the same resource.
        Drawable icon = context.getDrawable(drawableRes).mutate();
        icon.setTint(dark ? Color.WHITE : Color.DKGRAY);
        return icon;
    }
}
