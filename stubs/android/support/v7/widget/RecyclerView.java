// Stand-in for recyclerview-v7's RecyclerView (not on Maven Central): a plain vertical list that
// creates and binds one holder per item, rebinds on notify, scrolls under a finger when its rows
// are taller than its space, and passes touches to an item touch listener (ItemTouchHelper).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    final List<ViewHolder> holders = new ArrayList<>();
    private OnItemTouchListener touchListener;
    private float lastY;
    private boolean scrolling;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Lays rows out vertically with no layout manager; the real RecyclerView lays out nothing
        // until one is set.
        if (adapter != null) adapter.view = this;
        rebuild();
    }

    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            addView(holder.itemView);
            bind(i);
        }
    }

    void bind(int position) {
        ViewHolder holder = holders.get(position);
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    /** Rows keep their own heights; rows below the list's space are reached by scrolling. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getMeasuredWidth(), resolveSize(getMeasuredHeight(), heightMeasureSpec));
    }

    /** Scrolls by dy, no further than the first and the last row. */
    @Override
    public void scrollBy(int dx, int dy) {
        int end = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getBottom() + getPaddingBottom();
        scrollTo(0, Math.max(0, Math.min(getScrollY() + dy, end - getHeight())));
    }

    /**
     * Keeps only the last listener; the real one keeps a list and calls each in turn.
     */
    public void addOnItemTouchListener(OnItemTouchListener listener) { touchListener = listener; }

    public View findChildViewUnder(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (y + getScrollY() >= child.getTop() && y + getScrollY() < child.getBottom()) return child;
        }
        return null;
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder h : holders) if (h.itemView == child) return h;
        return null;
    }

    /** The touch listener first; else a finger moved up or down past the touch slop takes the gesture to scroll. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return touchListener != null && touchListener.onInterceptTouchEvent(this, e) || scrollWith(e);
    }

    /** Touches no row consumed go to the touch listener, which then sees the whole gesture, else scroll the list. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (touchListener == null || !touchListener.onInterceptTouchEvent(this, e)) scrollWith(e);
        return true;
    }

    private boolean scrollWith(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = e.getY();
            scrolling = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && (scrolling
                || Math.abs(e.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
            scrolling = true;
            scrollBy(0, Math.round(lastY - e.getY()));
            lastY = e.getY();
        }
        return scrolling;
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public static abstract class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) { this.itemView = itemView; }

        public final int getAdapterPosition() { return position; }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            // Throws away every row and creates new holders; the library rebinds and reuses them.
            if (view != null) view.rebuild();
        }

        /** Moves the row's holder and view from one position to another, then renumbers the rows. */
        public final void notifyItemMoved(int from, int to) {
            if (view == null) return;
            ViewHolder moved = view.holders.remove(from);
            view.holders.add(to, moved);
            view.removeView(moved.itemView);
            view.addView(moved.itemView, to);
            for (int i = 0; i < view.holders.size(); i++) view.holders.get(i).position = i;
        }
    }
}
