/*
 * Otto bus subscriber that turns browser events into actions on the owning BrowserActivity. It
 * covers tab creation, closing and navigation, URL and search loading, the bookmark add or menu
 * choice, saving tab info, thumbnail capture and snackbar messages. Several handlers read the
 * current tab from tabController and check it for null before acting. Bookmark edits and deletions
 * reload a local bookmarks page and post a BookmarkStatusEvent for the current URL.
 */
package com.alratec.cbrowser.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import com.alratec.cbrowser.R;
import com.anthonycr.grant.PermissionsManager;
import com.squareup.otto.Subscribe;
import com.alratec.cbrowser.view.WebTab;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.browser.core.event.EditBookmark;
import b.browser.core.bus.BookmarkCurrentPageEvent;
import app.browser.core.event.DeleteBookmark;
import b.browser.core.bus.BookmarkStatusEvent;
import b.browser.core.bus.CloseTabEvent;
import b.browser.core.bus.DisplayInSnackbarEvent;
import b.browser.core.bus.GoBackEvent;
import b.browser.core.bus.GoForwardEvent;
import b.browser.core.bus.GoHomeEvent;
import app.browser.core.event.OpenUrl;
import app.browser.core.event.OpenInNewTab;
import b.browser.core.bus.NewTabEvent;
import b.browser.core.bus.NewTabLongPressEvent;
import app.browser.core.bus.SearchUrl;
import b.browser.core.bus.SaveTabInfoEvent;
import b.browser.core.bus.SaveTabScreenEvent;
import b.browser.core.bus.SetBackArrowEnableEvent;
import b.browser.core.bus.ShowCloseDialogEvent;
import b.browser.core.bus.ShowTabEvent;
import b.browser.core.utils.SnackbarUtils;
import b.capture.util.ScreenCapture;

class BrowserEventSubscriber
{
	final BrowserActivity browserActivity;
	
	@Subscribe
	public void displayInSnackbar(DisplayInSnackbarEvent message)
	{
		// A non-null text string takes priority; otherwise the string resource id is shown.
		if(message.text!=null)
			SnackbarUtils.showSnackbar(browserActivity,message.text);
		else
			SnackbarUtils.showSnackbar(browserActivity,message.textRes);
	}
	
	@Subscribe
	public void saveTabInfo(SaveTabInfoEvent message)
	{
		// Both the origin and the current tab info strings are copied into preferences together.
		String tabInfoOrigin = browserActivity.tabController.getTabInfoOrigin();
		String tabInfoCurrent = browserActivity.tabController.getTabInfoCurrent();

		browserActivity.preferences.setTabInfoOrigin(tabInfoOrigin);
		browserActivity.preferences.setTabInfoCurrent(tabInfoCurrent);
	}

	@Subscribe
	public void bookmarkDeleted(DeleteBookmark message) {
		WebTab webTab = browserActivity.tabController.getCurrentTab();

		// A tab showing a file: URL that ends in bookmarks.html is reloaded so it reflects the
		// deletion.
		if (webTab != null && webTab.getUrl().startsWith("file://") && webTab.getUrl().endsWith("bookmarks.html") ) {
			webTab.reload();
		}

		// Lets status listeners recompute whether the current URL is still bookmarked.
		if (webTab != null)
			browserActivity.eventBus.post(new BookmarkStatusEvent(webTab.getUrl()));
	}

	@Subscribe
	public void bookmarkChanged(EditBookmark message)
	{
		WebTab webTab = browserActivity.tabController.getCurrentTab();

		// Same steps as bookmarkDeleted, applied after a bookmark is edited.
		if (webTab != null && webTab.getUrl().startsWith("file://") && webTab.getUrl().endsWith("bookmarks.html") ) {
			webTab.reload();
		}

		if (webTab != null)
			browserActivity.eventBus.post(new BookmarkStatusEvent(webTab.getUrl()));
	}
	
	@Subscribe
	public void bookmarkCurrentPage(BookmarkCurrentPageEvent message)
	{
		WebTab webTab = browserActivity.tabController.getCurrentTab();

		String url = webTab != null? webTab.getUrl() : null;
		String title = webTab != null? webTab.getTitle() : null;

		// With no current tab, or a tab without a URL, there is nothing to bookmark.
		if (url==null) return;

		// An unbookmarked URL starts the add flow; an already bookmarked one opens the bookmark
		// menu instead.
		if (!browserActivity.bookmarkManager.isBookmark(url)) {
			browserActivity.addBookmark(title, url);
		} else
			browserActivity.showBookmarkMenu(title, url);

	}
	
	@Subscribe
	public void newTab(NewTabEvent message)
	{
		browserActivity.newTab(null, true);
	}
	
	@Subscribe
	public void runLoadURLInNewTab(SearchUrl message)
	{
		String url;
		try {
			// The raw query is URL-encoded once, e.g. "a b&c" becomes "a+b%26c"; if encoding
			// fails, the request is dropped.
			url = URLEncoder.encode(message.url,"UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			return;
		}

		// Passes -1 where SearchProviderActionListener passes its chosen action id.
		browserActivity.loadSearch(url,true,false,-1);
		browserActivity.mDrawerLayout.closeDrawers();
	}
	
	@Subscribe
	public void loadUrlInCurrentTab(OpenUrl message)
	{
		browserActivity.loadUrl(message.url);
	}

	@Subscribe
	public void loadUrlInNewTab(OpenInNewTab message)
	{
		browserActivity.newTab(message.url, true);
		browserActivity.mDrawerLayout.closeDrawers();
	}
	
	@Subscribe
	public void saveTabScreen(SaveTabScreenEvent message)
	{
		// Only API levels above Lollipop capture the screen through ScreenCapture with a callback;
		// Lollipop and below save the current tab's thumbnail directly by its position.
		if(Build.VERSION_CODES.LOLLIPOP<BrowserActivity.apiLevel)
		{
			ScreenCapture.getInstance().capture(browserActivity, BrowserActivity.captureView, new TabScreenCaptureListener(this));
		}
		else
		{
			browserActivity.saveTabThumbnail(browserActivity.tabController.positionOf(browserActivity.tabController.getCurrentTab()));
		}
	}
	
	@Subscribe
    public void showTab(ShowTabEvent message)
    {
	    // The current tab's thumbnail is saved when storage may be written, then the tab windows open.
	    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(browserActivity,
			    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new TabThumbnailSaveListener(this));
	    // The tab list activity starts at once, without waiting for the permission result; its
	    // result returns under REQUEST_TABS.
	    browserActivity.startActivityForResult(new Intent(browserActivity, TabWindowsActivity.class),
			    BrowserActivity.REQUEST_TABS);
    }
	
	@Subscribe
    public void closeTab(CloseTabEvent message)
    {
	    // The current tab is closed by its position in the tab controller.
	    browserActivity.closeTab(browserActivity.tabController.positionOf(browserActivity.tabController.getCurrentTab()));
    }
	@Subscribe
    public void showCloseDialog(ShowCloseDialogEvent message)
    {
	    browserActivity.showCloseDialog();
    }
	@Subscribe
    public void newTabLongPress(NewTabLongPressEvent message)
    {
		// The saved URL is consumed: if present it reopens in a new tab with a snackbar, and it is
		// cleared either way, so a second long press does nothing until another URL is saved.
		String url = browserActivity.preferences.getSavedUrl();
	
		if (url != null)
		{
			browserActivity.newTab(url, true);
			
			SnackbarUtils.showSnackbar(browserActivity,
                R.string.deleted_tab);
		}
		
		browserActivity.preferences.setSavedUrl(null);
    }
	
	@Subscribe
	public void goBack(GoBackEvent message)
	{
		WebTab webTab = browserActivity.tabController.getCurrentTab();

		if (webTab != null)
		{
			// With no back history, going back closes the tab itself.
			if(webTab.canGoBack()) webTab.goBack();
			else browserActivity.closeTab(browserActivity.tabController.positionOf(webTab));
		}
	}
	
	@Subscribe
	public void goForward(GoForwardEvent message)
	{
		WebTab tab = browserActivity.tabController.getCurrentTab();

		if (tab!=null && tab.canGoForward()) tab.goForward();
	}
	
	@Subscribe
	public void goHome(GoHomeEvent message)
	{
		WebTab tab = browserActivity.tabController.getCurrentTab();

		if(tab != null)
		{
			tab.loadHomepage();
			browserActivity.mDrawerLayout.closeDrawers();
		}
	}
	
	@Subscribe
	public void setBackArrowEnable(SetBackArrowEnableEvent message)
	{
		// Expects a current tab. Back stays enabled in both branches and is only dimmed to half
		// alpha; forward is both disabled and dimmed when it cannot go forward.
		if(browserActivity.tabController.getCurrentTab().canGoBack()){
			BrowserActivity.backButton.setEnabled(true);
			BrowserActivity.backButton.setAlpha(1f);
		}else{
			BrowserActivity.backButton.setEnabled(true); 
			BrowserActivity.backButton.setAlpha(.5f);
		}
		
		if(browserActivity.tabController.getCurrentTab().canGoForward()){
			BrowserActivity.forwardButton.setEnabled(true);
			BrowserActivity.forwardButton.setAlpha(1f);
		}else{
			BrowserActivity.forwardButton.setEnabled(false); 
			BrowserActivity.forwardButton.setAlpha(.5f);
		}
	}
	BrowserEventSubscriber(BrowserActivity browserActivity) {
		super();
		this.browserActivity = browserActivity;
	}
}
