// Stand-in for recyclerview-v7's ItemTouchHelper (not on Maven Central): attached to the stand-in
// RecyclerView, it moves a row under a drag started with startDrag and reports moves (onMove) and
// swipes over half a row (onSwiped) to its callback, within the callback's movement flags.
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper implements RecyclerView.OnItemTouchListener {
    public static final int UP = 1, DOWN = 2, LEFT = 4, RIGHT = 8;
    private static final int ACTION_STATE_SWIPE = 1, ACTION_STATE_DRAG = 2;

    private final Callback callback;
    private RecyclerView recyclerView;
    private ViewHolder dragging, touched;
    private float downX, downY;

    public ItemTouchHelper(Callback callback) { this.callback = callback; }

    public void attachToRecyclerView(RecyclerView view) {
        recyclerView = view;
        view.addOnItemTouchListener(this);
    }

    /**
     * Only records the holder: the row's view is not lifted or moved with the finger, and a drag
     * starts only through this call, never by long press as in the library.
     */
    public void startDrag(ViewHolder holder) {
        if (flags(holder, ACTION_STATE_DRAG) != 0) dragging = holder;
    }

    private int flags(ViewHolder holder, int actionState) {
        return (callback.getMovementFlags(recyclerView, holder) >> (actionState * 8)) & 0xFF;
    }

    /** Handles one touch event of the list; returns true while a drag or a swipe owns the gesture. */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            touched = holderUnder(downX, downY);
            return dragging != null;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean owned = dragging != null;
            dragging = touched = null;
            return owned;
        }
        if (action != MotionEvent.ACTION_MOVE) return dragging != null;
        if (dragging != null) {
            ViewHolder target = holderUnder(e.getX(), e.getY());
            if (target != null && target != dragging) {
                int direction = target.getAdapterPosition() < dragging.getAdapterPosition() ? UP : DOWN;
                if ((flags(dragging, ACTION_STATE_DRAG) & direction) != 0) {
                    // The boolean from onMove is ignored here, whereas the library follows a true
                    // result with onMoved.
                    callback.onMove(recyclerView, dragging, target);
                }
            }
            return true;
        }
        if (touched != null) {
            View v = touched.itemView;
            float dx = e.getX() - downX, dy = e.getY() - downY;
            int direction = Math.abs(dx) > v.getWidth() / 2f ? (dx < 0 ? LEFT : RIGHT)
                    : Math.abs(dy) > v.getHeight() / 2f ? (dy < 0 ? UP : DOWN) : 0;
            if ((flags(touched, ACTION_STATE_SWIPE) & direction) != 0) {
                ViewHolder swiped = touched;
                touched = null;
                // Fires during the move as soon as the finger passes half the row. The library
                // decides a swipe on release and calls onSwiped after the swipe animation.
                callback.onSwiped(swiped, direction);
                return true;
            }
        }
        return false;
    }

    private ViewHolder holderUnder(float x, float y) {
        View child = recyclerView.findChildViewUnder(x, y);
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    public static abstract class Callback {
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return (dragFlags | swipeFlags) | swipeFlags << (ACTION_STATE_SWIPE * 8) | dragFlags << (ACTION_STATE_DRAG * 8);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target);

        public abstract void onSwiped(ViewHolder viewHolder, int direction);
    }

    public static abstract class SimpleCallback extends Callback {
        private final int dragDirs, swipeDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            return makeMovementFlags(dragDirs, swipeDirs);
        }
    }
}
