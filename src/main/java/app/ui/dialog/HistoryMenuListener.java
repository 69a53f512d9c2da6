package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.browser.core.event.OpenInNewTab;
import app.browser.core.event.OpenUrl;
import app.browser.core.page.HistoryPage;

class HistoryMenuListener implements DialogInterface.OnClickListener {

    final ContextMenus contextMenus;
    final String url;
    final Context context;

    HistoryMenuListener(ContextMenus menus, String pageUrl, Context ctx) {
        this.contextMenus = menus;
        this.url = pageUrl;
        this.context = ctx;
    }

    /**
     * Neutral opens the entry in the current tab, positive in a new tab, and negative removes it.
     * Other values post nothing.
     */
    public void onClick(DialogInterface dialog, int which) {
        com.squareup.otto.Bus bus;
        Object event;
        switch(which) {
            case DialogInterface.BUTTON_NEUTRAL:
                bus = this.contextMenus.bus;
                event = new OpenUrl(this.url);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // The entry is deleted first. Then the current tab opens whatever URL
                // HistoryPage gives for this context.
                this.contextMenus.history.deleteHistoryItem(this.url);
                bus = this.contextMenus.bus;
                event = new OpenUrl(HistoryPage.getPageUrl(this.context));
                break;
            case DialogInterface.BUTTON_POSITIVE:
                bus = this.contextMenus.bus;
                event = new OpenInNewTab(this.url);
                break;
            default:
                return;
        }

        bus.post(event);
    }
}
