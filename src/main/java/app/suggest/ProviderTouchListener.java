/*
 * Starts a drag for its row as soon as a finger goes down on the provider row's edit handle.
 */
package app.suggest;

import android.view.MotionEvent;
import android.view.View;

/**
 * provider ButtonListener
 */
class ProviderTouchListener implements View.OnTouchListener {

    final ProviderAdapter owner;
    final ProviderViewHolder holder;

    ProviderTouchListener(ProviderAdapter adapter, ProviderViewHolder holder) {
       owner = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            owner.listener.startDrag(holder);
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false;
    }
}
