/*
 * Copies a tapped suggestion into the address field. It takes the row's url text, falls back to
 * the title when the url is missing or starts with the suggestion string resource, and puts the
 * cursor at the end.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.alratec.cbrowser.R;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final BrowserActivity activity;
    final AutoCompleteTextView view;

    SuggestionItemClickListener(BrowserActivity activity, AutoCompleteTextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView parent, View itemView, int position, long id) {
        TextView urlView = (TextView)itemView.findViewById(R.id.url);
        CharSequence urlText = urlView.getText();
        String text;
        if(urlText != null) {
            text = urlText.toString();
        } else {
            text = null;
        }

        // Suggestions carry no usable url, so fall back to the title
        if(text == null || text.startsWith(this.activity.getString(R.string.suggestion))) {
            TextView titleView = (TextView)itemView.findViewById(R.id.title);
            CharSequence titleText = titleView.getText();
            if(titleText != null) {
                text = titleText.toString();
            }
        }

        // If both texts are null, the field is left unchanged.
        if(text != null) {
            this.view.setText(text);

            // The length is read back from the view after setText, so the selection index matches
            // the text the view actually holds.
            int length = view.getText().toString().length();
            view.setSelection(length);
        }

    }
}
