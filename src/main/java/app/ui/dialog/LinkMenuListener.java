package app.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import app.browser.core.event.OpenInNewTab;
import app.browser.core.event.OpenUrl;

class LinkMenuListener implements DialogInterface.OnClickListener {
    final ContextMenus contextMenus;
    final String url;
    final Context context;

    LinkMenuListener(ContextMenus menus, String linkUrl, Context ctx) {
        this.contextMenus = menus;
        this.url = linkUrl;
        this.context = ctx;
    }

    /**
     * Positive opens the link in a new tab and negative in the current tab.
     */
    public void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case DialogInterface.BUTTON_NEUTRAL:
                // The raw URL is copied,
                // and the case then falls into default and breaks without posting.
                ClipboardManager clipboard = (ClipboardManager)this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("label", this.url));
            default:
                break;
            case DialogInterface.BUTTON_POSITIVE:
                this.contextMenus.bus.post(new OpenInNewTab(this.url));
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                this.contextMenus.bus.post(new OpenUrl(this.url));
        }

    }
}
