package com.alratec.cbrowser.activity;

class BrowserRefreshListener extends b.b.a.f_2 {

    private final BrowserEventSubscriber holder;

    BrowserRefreshListener(BrowserEventSubscriber holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.browserActivity.tabManager.indexOf(holder.browserActivity.tabManager.getCurrentTab());
        // Saves the current tab's thumbnail by its index. The message callback does nothing.
        holder.browserActivity.saveTabThumbnail(holder.browserActivity.tabManager.indexOf(holder.browserActivity.tabManager.getCurrentTab()));
    }

    @Override
    public void a(String message) {

    }
}
