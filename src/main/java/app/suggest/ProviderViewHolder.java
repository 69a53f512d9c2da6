/*
 * Holds the checkbox, icon, label and drag handle of one provider row, each found by id once in
 * the constructor.
 */
package app.suggest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alratec.cbrowser.R;

public class ProviderViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public ImageView icon;
    public TextView label;
    public ImageView editButton;

    public ProviderViewHolder(View itemView) {
        super(itemView);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        icon = (ImageView) itemView.findViewById(R.id.searchprovidericon);
        label = (TextView) itemView.findViewById(R.id.searchproviderlist);
        editButton = (ImageView) itemView.findViewById(R.id.editing);
        // The handle starts hidden. On every bind, ProviderAdapter.onBindViewHolder sets the
        // visibility of both the handle and the checkbox from its editing flag.
        editButton.setVisibility(View.INVISIBLE);
    }
}
