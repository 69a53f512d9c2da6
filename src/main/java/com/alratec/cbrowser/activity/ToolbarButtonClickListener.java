/*
 * Handles the search bar's two buttons. Both first save a thumbnail of the current tab and
 * deactivate it. Then one re-runs the last search and the other opens the search provider popup.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

import com.alratec.cbrowser.view.WebTab;

import app.widget.search.SearchBarListener;

class ToolbarButtonClickListener implements SearchBarListener {

    final BrowserActivity activity;

    ToolbarButtonClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchClick(View view) {
        WebTab tab = activity.tabController.getCurrentTab();

        // The thumbnail is taken before deactivate is called on the tab.
        activity.saveTabThumbnail(activity.tabController.positionOf(activity.tabController.getCurrentTab()));


        tab.deactivate();
        // Re-submits lastSearchTerm through loadSearch.
        activity.loadSearch(activity.lastSearchTerm, true, true, -1);
    }

    @Override
    public void onProviderClick(View view) {
        WebTab tab = activity.tabController.getCurrentTab();
        activity.saveTabThumbnail(activity.tabController.positionOf(activity.tabController.getCurrentTab()));

        tab.deactivate();
        // searchProviderPopup is static on BrowserActivity, so every instance shares it.
        BrowserActivity.searchProviderPopup.showAt(view);
        BrowserActivity.searchProviderPopup.setPopupVisibility(View.INVISIBLE);
    }
}
