/*
 * Builds a dropdown popup in code: a small dark arrow strip above a scrolling white list of text
 * items, shown below an anchor view. Items are added in order, and each one remembers its position
 * and action id. A click reports both to the item listener, then dismisses the window, which in
 * turn fires the dismiss listener. Listeners can be set or replaced at any time because they are
 * read when the event happens.
 */
package b.widget.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 기준 뷰 아래에 뜨는 작업 항목 팝업. 항목을 누르면 리스너에 알리고 닫힌다.
 */
public class QuickAction {

    private final Context context;
    private final PopupWindow window;
    private final LinearLayout items;
    private final View arrow;
    private OnActionItemClickListener itemClickListener;
    private OnDismissListener dismissListener;

    public QuickAction(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        arrow = new View(context);
        arrow.setBackgroundColor(Color.DKGRAY);
        // The arrow is 16 by 8 dp, scaled with this context's density, e.g. 32 by 16 px at density
        // 2.
        root.addView(arrow, new LinearLayout.LayoutParams((int) (16 * density), (int) (8 * density)));
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(items);
        root.addView(scroll);
        // The final true makes the popup focusable, so it takes touch and key input ahead of the
        // screen beneath.
        window = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside close the popup.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs on every dismissal, whether it comes from an item click, dismiss() or a touch
        // outside.
        window.setOnDismissListener(() -> {
            if (dismissListener != null) dismissListener.onDismiss();
        });
    }

    /**
     * 항목을 끝에 추가한다. icon은 null이어도 된다.
     */
    public void addActionItem(final int actionId, String title, Drawable icon) {
        // The position is the item count before adding, so the first item gets 0 and the second 1.
        final int pos = items.getChildCount();
        TextView item = new TextView(context);
        item.setText(title);
        item.setTextColor(Color.BLACK);
        item.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // These paddings are raw pixels and are not scaled by density, unlike the arrow.
        item.setCompoundDrawablePadding(16);
        item.setPadding(24, 16, 24, 16);
        item.setOnClickListener(v -> {
            // The item listener runs before the window closes, so it is called before the dismiss
            // listener.
            if (itemClickListener != null) itemClickListener.onItemClick(this, pos, actionId);
            window.dismiss();
        });
        items.addView(item);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    /** anchor 아래에 팝업을 띄운다 */
    public void showAt(View anchor) {
        window.showAsDropDown(anchor);
    }

    /** 기준 뷰를 가리키는 화살표의 보이기 상태 (View.VISIBLE, INVISIBLE, GONE) */
    public void setPopupVisibility(int visibility) {
        // Only the arrow strip is shown or hidden; the item list stays.
        arrow.setVisibility(visibility);
    }

    public void dismiss() {
        window.dismiss();
    }
}
