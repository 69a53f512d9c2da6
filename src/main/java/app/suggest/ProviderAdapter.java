/*
 * Shows ten search-provider rows in a RecyclerView, each with an icon, a label, an enable checkbox
 * and a drag handle. Each row position maps through the saved provider order to a provider id from
 * 0 to 9, and the saved bit flags decide whether its checkbox is ticked. The checkbox id carries
 * the provider id to ProviderCheckListener. A touch on the handle reaches the DragStartListener
 * through ProviderTouchListener. In editing mode the handle is shown in place of the checkbox.
 */
package app.suggest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

import java.util.List;

public class ProviderAdapter extends RecyclerView.Adapter implements ProviderHost {

    private boolean editing;
    private Context context;

    /**
     * Package-private so ProviderTouchListener can call startDrag on it for the touched row.
     */
    DragStartListener listener;

    @Override
    public ProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_provider_list_row, parent, false);
        ProviderViewHolder holder = new ProviderViewHolder(v);
        // Each created row gets its own checkbox listener. The listener reads the provider from
        // the checkbox id set in onBindViewHolder, so no position is captured here.
        holder.checkBox.setOnCheckedChangeListener(new ProviderCheckListener(this));
        holder.editButton.setOnTouchListener(new ProviderTouchListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProviderViewHolder holder = (ProviderViewHolder) viewHolder;
        // The saved order maps display position to provider id and must hold at least ten entries,
        // since positions run from 0 to 9. For example, order [3,0,1,...] shows provider 3 in the
        // first row.
        List<Integer> order = BrowserApp.getComponent().getPreferences().getSearchProviderOrder();
        int provider = order.get(position);
        switch (provider) {
            case 0:
                holder.icon.setImageResource(R.drawable.ico_alratec_icon);
                holder.label.setText(context.getResources().getString(R.string.sp_alratec));
                break;
            case 1:
                holder.icon.setImageResource(R.drawable.ico_youtube);
                holder.label.setText(context.getResources().getString(R.string.sp_youtube));
                break;
            case 2:
                holder.icon.setImageResource(R.drawable.ico_naver);
                holder.label.setText(context.getResources().getString(R.string.sp_naver));
                break;
            case 3:
                holder.icon.setImageResource(R.drawable.ico_google);
                holder.label.setText(context.getResources().getString(R.string.sp_google));
                break;
            case 4:
                holder.icon.setImageResource(R.drawable.ico_daum);
                holder.label.setText(context.getResources().getString(R.string.sp_daum));
                break;
            case 5:
                holder.icon.setImageResource(R.drawable.ico_navernews);
                holder.label.setText(context.getResources().getString(R.string.sp_navernews));
                break;
            case 6:
                holder.icon.setImageResource(R.drawable.ico_coupang);
                holder.label.setText(context.getResources().getString(R.string.sp_coupang));
                break;
            case 7:
                holder.icon.setImageResource(R.drawable.ico_nate);
                holder.label.setText(context.getResources().getString(R.string.sp_nate));
                break;
            case 8:
                holder.icon.setImageResource(R.drawable.ico_yahoo);
                holder.label.setText(context.getResources().getString(R.string.sp_yahoo));
                break;
            case 9:
                holder.icon.setImageResource(R.drawable.ico_baidu);
                holder.label.setText(context.getResources().getString(R.string.sp_baidu));
                break;
            // An id outside 0–9 leaves the icon and label as the recycled row last had them.
            default:
                break;
        }
        // The checkbox id is the provider id, which ProviderCheckListener reads back to choose the
        // flag bit.
        holder.checkBox.setId(provider);
        // Bit n of the flags enables provider n; for example, flags 0b1010 tick providers 1 and 3
        // only. If the state changes, setChecked fires ProviderCheckListener, which writes back
        // the same bit it just read.
        if ((BrowserApp.getComponent().getPreferences().getSearchProviderFlags() & (1 << provider)) != 0) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setVisibility(editing ? View.INVISIBLE : View.VISIBLE);
        holder.editButton.setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // Fixed at ten, matching provider ids 0–9 in the switch above.
        return 10;
    }

    public ProviderAdapter(Context context, DragStartListener listener) {
        this.context = context;
        this.listener = listener;
        editing = false;
    }

    /**
     * Enabling and disabling editing only set the flag; rows show the change after they are
     * rebound, for example by notifyDataSetChanged.
     */
    public void disableEditing() {
        editing = false;
    }

    public boolean isEditing() {
        return editing;
    }

    public void enableEditing() {
        editing = true;
    }
}
