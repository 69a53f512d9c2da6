/*
 * Handles the three buttons of an image's context menu. Neutral downloads the image through
 * AppUtils.downloadFile using the stored activity, URL and file name. The other two buttons post
 * an open event for the image URL on the ContextMenus bus.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.browser.core.event.OpenInNewTab;
import app.browser.core.event.OpenUrl;
import app.browser.core.utils.AppUtils;

class ImageMenuListener implements DialogInterface.OnClickListener {
    final ContextMenus contextMenus;
    final String url;
    final Activity activity;
    final String fileName;

    ImageMenuListener(ContextMenus menus, String imageUrl, Activity host, String name) {
        this.contextMenus = menus;
        this.url = imageUrl;
        this.activity = host;
        this.fileName = name;
    }

    /**
     * Positive opens the image in a new tab and negative in the current tab.
     */
    public void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case DialogInterface.BUTTON_NEUTRAL:
                // The neutral case falls into default and breaks, so a download posts no event.
                AppUtils.downloadFile(this.activity, this.url, this.fileName, "attachment");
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
