/*
 * Handles a tap on a suggestion row's map button. It logs the row, then posts a SearchUrl event on
 * the app's service bus with the row's current title plus "#".
 */
package app.suggest;

import android.util.Log;
import android.view.View;

import app.browser.core.bus.SearchUrl;
import com.alratec.cbrowser.app.BrowserApp;

/**
 * MapGo ButtonListener
 */
class MapButtonListener implements View.OnClickListener {

    final SuggestionViewHolder holder;

    MapButtonListener(SuggestionAdapter adapter, SuggestionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Log.e("ExampleBrowser","mMapgo Click!!!"+holder.title.getText()+" / "+holder.url.getText());
        // The holder is read at click time; for example, the title "cats" posts "cats#".
        BrowserApp.getComponent().provideService().post(new SearchUrl(holder.title.getText().toString()+"#"));
    }
}
