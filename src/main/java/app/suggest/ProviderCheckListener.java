/*
 * Updates the saved search-provider flags when a provider's checkbox changes, using the checkbox
 * id as the provider's bit index.
 */
package app.suggest;

import android.widget.CompoundButton;

import com.alratec.cbrowser.app.BrowserApp;

/**
 * provider CheckBox Listener
 */
class ProviderCheckListener implements CompoundButton.OnCheckedChangeListener {

    ProviderCheckListener(ProviderAdapter unused) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int providerId = buttonView.getId();
        int enabledFlags = BrowserApp.getComponent().getPreferences().getSearchProviderFlags();
        // For example, provider 3 gives selection 8: checking it with flags 5 stores 13, and
        // unchecking it with flags 13 stores 5.
        int selection = 1 << providerId;
        if (isChecked) {
            enabledFlags = enabledFlags | selection;
        } else {
            // The guard makes the XOR only clear the bit; without it, unchecking an already clear
            // bit would set it.
            if ((enabledFlags & selection) != 0) {
                enabledFlags = enabledFlags ^ selection;
            }
        }
        BrowserApp.getComponent().getPreferences().setSearchProviderFlags(enabledFlags);

    }
}
