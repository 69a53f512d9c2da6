/*
 * Toggles the search provider list between edit and normal mode from one button. Each tap swaps
 * the button label, the adapter's editing state and the visibility of the footer view.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.widget.Button;

import com.alratec.cbrowser.R;

class EditModeToggleListener implements View.OnClickListener {

    final SearchProviderActivity activity;
    final Button button;

    EditModeToggleListener(SearchProviderActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (!activity.adapter.isEditing()) {
            button.setText(activity.getResources().getString(R.string.Done));
            activity.adapter.enableEditing();
            // footerView is static on SearchProviderActivity. INVISIBLE hides it while editing but
            // keeps its layout space.
            SearchProviderActivity.footerView.setVisibility(View.INVISIBLE);
        } else {
            button.setText(activity.getResources().getString(R.string.action_edit));
            activity.adapter.disableEditing();
            SearchProviderActivity.footerView.setVisibility(View.VISIBLE);
        }
        // Redraws the rows so they show the new editing state.
        activity.adapter.notifyDataSetChanged();
    }
}
