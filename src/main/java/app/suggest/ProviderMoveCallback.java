/*
 * Lets ItemTouchHelper drag provider rows up and down with no swipe, saving each move as a swap in
 * the stored provider order.
 */
package app.suggest;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.alratec.cbrowser.app.BrowserApp;

import java.util.Collections;
import java.util.List;

public class ProviderMoveCallback extends ItemTouchHelper.Callback {
    private ProviderHost host;

    public ProviderMoveCallback(ProviderHost host) {
        this.host = host;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                RecyclerView.ViewHolder viewHolder) {
        // drag up and down, no swipe
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                final RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // The host must be a ProviderAdapter, or this cast throws.
        ProviderAdapter adapter = (ProviderAdapter) host;
        // Each move swaps the two positions and saves the result. A drag across two rows that
        // arrives as moves 0→1 then 1→2 turns [A,B,C] into [B,C,A]. Collections.swap needs a list
        // that supports set.
        List order = BrowserApp.getComponent().getPreferences().getSearchProviderOrder();
        Collections.swap(order, from, to);
        BrowserApp.getComponent().getPreferences().setSearchProviderOrder(order);
        // notifyItemMoved moves the row without a full rebind, and returning true accepts the
        // move.
        adapter.notifyItemMoved(from, to);

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
