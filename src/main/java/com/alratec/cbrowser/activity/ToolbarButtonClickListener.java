package com.alratec.cbrowser.activity;

import android.view.View;

import com.alratec.cbrowser.view.BrowserTab;

import app.widget.search.SearchBarListener;

/**
 * Both handlers save the current tab's thumbnail before deactivating that tab.
 */
class ToolbarButtonClickListener implements SearchBarListener {

    final BrowserActivity activity;

    ToolbarButtonClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchClick(View view) {
        BrowserTab tab = activity.tabManager.getCurrentTab();

        activity.tabManager.indexOf(activity.tabManager.getCurrentTab());
        // The thumbnail is saved while the tab is still active. deactivate() only runs afterwards.
        activity.saveTabThumbnail(activity.tabManager.indexOf(activity.tabManager.getCurrentTab()));


        tab.deactivate();
        // Re-submits lastSearchQuery through loadInput.
        activity.loadInput(activity.lastSearchQuery, true, true, -1);
    }

    @Override
    public void onProviderClick(View view) {
        BrowserTab tab = activity.tabManager.getCurrentTab();
        activity.tabManager.indexOf(activity.tabManager.getCurrentTab());
        activity.saveTabThumbnail(activity.tabManager.indexOf(activity.tabManager.getCurrentTab()));

        tab.deactivate();
        BrowserActivity.searchProviderPopup.showAt(view);
        BrowserActivity.searchProviderPopup.setPopupVisibility(View.INVISIBLE);
    }
}
