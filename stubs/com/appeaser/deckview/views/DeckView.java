// Stand-in for the DeckView library's DeckView (no Maven artifact): a vertical list of cards, one per
// item of the callback's data. Tapping a card reports onItemClick, swiping it sideways dismisses it
// (onViewDismissed), and a deck left empty by a dismissal reports onNoViewsToDeck.
package com.appeaser.deckview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DeckView<T> extends LinearLayout {
    Callback<T> callback;

    public DeckView(Context context) { this(context, null); }

    public DeckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initialize(Callback<T> callback) {
        this.callback = callback;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() { notifyDataSetChanged(callback.getData()); }

    /** Rebuilds the cards from the given items. */
    public void notifyDataSetChanged(List<T> data) {
        for (int i = 0; i < getChildCount(); i++) callback.unloadViewData(card(i).key);
        removeAllViews();
        for (T item : data) {
            DeckChildView<T> card = new DeckChildView<>(getContext(), this, item);
            addView(card);
            callback.loadViewData(new WeakReference<>(card), item);
        }
    }

    public DeckChildView<T> getChildViewForTask(T key) {
        for (int i = 0; i < getChildCount(); i++) if (card(i).key.equals(key)) return card(i);
        return null;
    }

    @SuppressWarnings("unchecked")
    private DeckChildView<T> card(int i) { return (DeckChildView<T>) getChildAt(i); }

    void dismiss(DeckChildView<T> card) {
        removeView(card);
        callback.unloadViewData(card.key);
        callback.onViewDismissed(card.key);
        if (callback.getData().isEmpty()) callback.onNoViewsToDeck();
    }

    public interface Callback<T> {
        ArrayList<T> getData();

        void loadViewData(WeakReference<DeckChildView<T>> dcv, T item);

        void unloadViewData(T item);

        void onViewDismissed(T item);

        void onItemClick(T item);

        void onNoViewsToDeck();
    }
}
