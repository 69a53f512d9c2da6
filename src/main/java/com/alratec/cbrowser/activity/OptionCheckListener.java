/*
 * Saves a search-engine choice when its option changes: the row position becomes the stored search
 * choice, the search URL becomes the matching prefix unless a custom URL is set, and the activity
 * result is set before the list redraws.
 */
package com.alratec.cbrowser.activity;

class OptionCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final com.alratec.cbrowser.activity.SearchProviderAdapter adapter;
    final int position;
    OptionCheckListener(SearchProviderAdapter adapter, int position) {
        this.adapter = adapter; 
        this.position = position;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
		// position must be a valid index into SearchEngines.urlPrefixes.
		com.alratec.cbrowser.app.BrowserApp.getComponent().getPreferences().setSearchChoice(position);
		// The choice is stored whether isChecked is true or false; only the URL step is skipped
		// for a custom URL.
		if (!com.alratec.cbrowser.app.BrowserApp.getComponent().getPreferences().isCustomSearchUrl()) {
				com.alratec.cbrowser.app.BrowserApp.getComponent().getPreferences().setSearchUrl(app.core.base.config.SearchEngines.urlPrefixes[position]);
		}
		// The activity's own launching intent is reused as result data, with no extras added.
		android.content.Intent intent = adapter.activity.getIntent();
		adapter.activity.setResult(android.app.Activity.RESULT_OK, intent);
		adapter.notifyDataSetChanged();
    }
}
