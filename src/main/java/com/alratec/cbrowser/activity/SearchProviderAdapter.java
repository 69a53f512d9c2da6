/*
 * Builds the rows of the default search provider list. The adapter is backed by the activity's
 * providerNames, but each row position is first mapped through the stored search provider order.
 * Each row therefore shows the provider at that place in the order: its icon, its name, and a
 * radio button checked only when it equals the stored search choice. Every radio button gets an
 * OptionCheckListener bound to the provider index, not to the row position.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

class SearchProviderAdapter extends ArrayAdapter {
    /**
     * Used only for its layout inflater in getView.
     */
    Activity context;
    final DefaultSearchProviderActivity activity;

    SearchProviderAdapter(DefaultSearchProviderActivity activity, Activity context) {
        super(context, R.layout.default_search_provider_list_row, activity.providerNames);
        this.activity = activity;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = this.context.getLayoutInflater();
        // Each call inflates a new row, so no view state carries over from an earlier position.
        View rowview = inflater.inflate(R.layout.default_search_provider_list_row, null);
        TextView providerName = (TextView) rowview.findViewById(R.id.searchproviderlist);
        ImageView searchproviderIcon = (ImageView) rowview.findViewById(R.id.searchprovidericon);
        RadioButton providerRadioButton = (RadioButton) rowview.findViewById(R.id.radioButton);

        // Sets the provider activity's context field to that activity.
        this.activity.appContext = this.activity;
        // Example: with an order starting 3, 0, row 0 shows provider 3 and row 1 shows provider 0;
        // the index picks both the icon and the name.
        int providerIndex = BrowserApp.getComponent().getPreferences().getSearchProviderOrder().get(position);
        // An index outside 0 to 9 leaves the layout's default icon in place.
        switch(providerIndex) {
            case 0:
                searchproviderIcon.setImageResource(R.drawable.ico_alratec_icon);
                break;
            case 1:
                searchproviderIcon.setImageResource(R.drawable.ico_youtube);
                break;
            case 2:
                searchproviderIcon.setImageResource(R.drawable.ico_naver);
                break;
            case 3:
                searchproviderIcon.setImageResource(R.drawable.ico_google);
                break;
            case 4:
                searchproviderIcon.setImageResource(R.drawable.ico_daum);
                break;
            case 5:
                searchproviderIcon.setImageResource(R.drawable.ico_navernews);
                break;
            case 6:
                searchproviderIcon.setImageResource(R.drawable.ico_coupang);
                break;
            case 7:
                searchproviderIcon.setImageResource(R.drawable.ico_nate);
                break;
            case 8:
                searchproviderIcon.setImageResource(R.drawable.ico_yahoo);
                break;
            case 9:
                searchproviderIcon.setImageResource(R.drawable.ico_baidu);
        }

        providerName.setText(this.activity.providerNames[providerIndex]);
        LinearLayout container = (LinearLayout) rowview;
        boolean selected;
        if(BrowserApp.getComponent().getPreferences().getSearchChoice() == providerIndex) {
            selected = true;
        } else {
            selected = false;
        }

        // The check state is set before the listener is attached, so setting it does not fire the
        // new listener.
        providerRadioButton.setChecked(selected);
        providerRadioButton.setOnCheckedChangeListener(new OptionCheckListener(this, providerIndex));
        return rowview;
    }
}
