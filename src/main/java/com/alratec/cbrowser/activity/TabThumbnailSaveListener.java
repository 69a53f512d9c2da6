/*
 * Permission callback that, once permission is granted, saves a thumbnail for the browser's
 * current tab by first looking up that tab's position. A denial does nothing.
 */
package com.alratec.cbrowser.activity;

class TabThumbnailSaveListener extends com.anthonycr.grant.PermissionsResultAction {

    private final BrowserEventSubscriber holder;

    TabThumbnailSaveListener(BrowserEventSubscriber holder) {
        this.holder = holder;
    }

    @Override
    public void onGranted() {
        holder.browserActivity.saveTabThumbnail(holder.browserActivity.tabController.positionOf(holder.browserActivity.tabController.getCurrentTab()));
    }

    @Override
    public void onDenied(String message) {

    }
}
