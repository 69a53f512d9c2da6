package app.suggest;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.c4;

import com.alratec.cbrowser.app.BrowserApp;

import java.util.Collections;
import java.util.List;

public class ProviderMoveCallback extends android.support.v7.widget.j6.h {
    private ProviderHost host;

    public ProviderMoveCallback(ProviderHost host) {
        this.host = host;
    }

    @Override
    public int b(RecyclerView recyclerView,
                c4 viewHolder) {
        // drag up and down, no swipe
        return 196611;
    }

    @Override
    public boolean a(RecyclerView recyclerView,
                final c4 source, c4 target) {
        int from = source.e();
        int to = target.e();
        ProviderAdapter adapter = (ProviderAdapter) host;
        // Swaps the two entries in the saved order and stores it before calling the adapter, so a
        // rebind reads the new order. A long drag moves a provider one swap at a time.
        List order = BrowserApp.getComponent().getPreferences().getSearchProviderOrder();
        Collections.swap(order, from, to);
        BrowserApp.getComponent().getPreferences().setSearchProviderOrder(order);
        adapter.a(from, to);

        return true;
    }

    @Override
    public void a(c4 viewHolder, int direction) {

    }
}
