// Stand-in for support-core-ui's DrawerLayout (not on Maven Central): a FrameLayout whose first child
// is the content; each other child with a left/right (start/end) layout_gravity is a drawer.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context) { super(context); }

    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /** 열려 있는 서랍을 모두 닫는다 (숨긴다). */
    public void closeDrawers() {
        for (int i = 1; i < getChildCount(); i++) {
            int gravity = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
            int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity != LayoutParams.UNSPECIFIED_GRAVITY && (side == Gravity.LEFT || side == Gravity.RIGHT)) {
                // Hides the drawer at once; the real DrawerLayout slides it shut.
                getChildAt(i).setVisibility(GONE);
            }
        }
    }
}
