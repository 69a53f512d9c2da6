package com.alratec.cbrowser.activity;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.view.WebTab;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import b.browser.core.bus.BookmarkChangedEvent;
import b.browser.core.bus.BookmarkCurrentPageEvent;
import b.browser.core.bus.BookmarkDeletedEvent;
import b.browser.core.bus.BookmarkStatusEvent;
import b.browser.core.bus.CloseTabEvent;
import b.browser.core.bus.DisplayInSnackbarEvent;
import b.browser.core.bus.GoBackEvent;
import b.browser.core.bus.GoForwardEvent;
import b.browser.core.bus.GoHomeEvent;
import b.browser.core.bus.LoadUrlInCurrentTabEvent;
import b.browser.core.bus.LoadUrlInNewTabEvent;
import b.browser.core.bus.NewTabEvent;
import b.browser.core.bus.NewTabLongPressEvent;
import b.browser.core.bus.RunLoadUrlInNewTabEvent;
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
	
	/**
	 * Shows the event's text when present, otherwise falls back to its string resource id.
	 */
	@b.g.a.l
	public void displayInSnackbar(DisplayInSnackbarEvent message)
	{
		if(message.text!=null)
			SnackbarUtils.showSnackbar(browserActivity,message.text);
		else
			SnackbarUtils.showSnackbar(browserActivity,message.textRes);
	}
	
	@b.g.a.l
	public void saveTabInfo(SaveTabInfoEvent message)
	{
		// Copies both tab-info strings from the tab controller into preferences so they persist.
		String tabInfoOrigin = browserActivity.tabController.getTabInfoOrigin();
		String tabInfoCurrent = browserActivity.tabController.getTabInfoCurrent();

		browserActivity.preferences.setTabInfoOrigin(tabInfoOrigin);
		browserActivity.preferences.setTabInfoCurrent(tabInfoCurrent);
	}

	@b.g.a.l
	public void bookmarkDeleted(BookmarkDeletedEvent message) {
		WebTab webTab = browserActivity.tabController.getCurrentTab();

		// A current tab showing a local bookmarks.html page is reloaded so it reflects the deleted
		// bookmark.
		if (webTab != null && webTab.getUrl().startsWith("file://") && webTab.getUrl().endsWith("bookmarks.html") ) {
			webTab.reload();
		}

		// The bookmark status for the current URL is republished after every deletion while a tab
		// exists.
		if (webTab != null)
			browserActivity.eventBus.a(new BookmarkStatusEvent(webTab.getUrl()));
	}

	@b.g.a.l
	public void bookmarkChanged(BookmarkChangedEvent message)
	{
		WebTab webTab = browserActivity.tabController.getCurrentTab();

		// Same reload rule as for deletions: only a local bookmarks.html page is refreshed.
		if (webTab != null && webTab.getUrl().startsWith("file://") && webTab.getUrl().endsWith("bookmarks.html") ) {
			webTab.reload();
		}

		if (webTab != null)
			browserActivity.eventBus.a(new BookmarkStatusEvent(webTab.getUrl()));
	}
	
	@b.g.a.l
	public void bookmarkCurrentPage(BookmarkCurrentPageEvent message)
	{
		WebTab webTab = browserActivity.tabController.getCurrentTab();

		String url = webTab != null? webTab.getUrl() : null;
		String title = webTab != null? webTab.getTitle() : null;

		// With no current tab there is no URL, so nothing is bookmarked or edited.
		if (url==null) return;

		// Chooses between adding a new bookmark and handling an existing one by whether the URL is
		// already stored.
		if (!browserActivity.bookmarkManager.isBookmark(url)) {
			BrowserActivity.access$1400(browserActivity, title, url);
		} else
			BrowserActivity.access$800(browserActivity, title, url);

	}
	
	@b.g.a.l
	public void newTab(NewTabEvent message)
	{
		BrowserActivity.access$1600(browserActivity, null, true);
	}
	
	@b.g.a.l
	public void runLoadURLInNewTab(RunLoadUrlInNewTabEvent message)
	{
		String url;
		try {
			// The URL is percent-encoded before being treated as a search; if UTF-8 is unavailable
			// the event is dropped.
			url = URLEncoder.encode(message.url,"UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			return;
		}

		browserActivity.loadSearch(url,true,false,-1);
		browserActivity.mDrawerLayout.b();
	}
	
	@b.g.a.l
	public void loadUrlInCurrentTab(LoadUrlInCurrentTabEvent message)
	{
		BrowserActivity.access$2000(browserActivity, message.url);
	}

	@b.g.a.l
	public void loadUrlInNewTab(LoadUrlInNewTabEvent message)
	{
		BrowserActivity.access$1600(browserActivity, message.url, true);
		browserActivity.mDrawerLayout.b();
	}
	
	@b.g.a.l
	public void saveTabScreen(SaveTabScreenEvent message)
	{
		// Above API level 21 the screen is captured asynchronously through ScreenCapture;
		// otherwise a synchronous screenshot is taken of the current tab's position.
		if(21<BrowserActivity.apiLevel)
		{
			ScreenCapture.getInstance().capture(browserActivity, BrowserActivity.captureView, new TabScreenCaptureListener(this));
		}
		else
		{
			TabController tabController = browserActivity.tabController;
			tabController.positionOf(tabController.getCurrentTab());
			browserActivity.takeTabScreenshot(browserActivity.tabController.positionOf(browserActivity.tabController.getCurrentTab()));
		}
	}
	
	@b.g.a.l
    public void showTab(ShowTabEvent message)
    {
	    throw null; 
    }
	
	@b.g.a.l
    public void closeTab(CloseTabEvent message)
    {
	    throw null; 
    }
	@b.g.a.l
    public void showCloseDialog(ShowCloseDialogEvent message)
    {
	    throw null; 
    }
	@b.g.a.l
    public void newTabLongPress(NewTabLongPressEvent message)
    {
		// Reopens the saved URL in a new tab, then always clears it so a second long press does
		// nothing.
		String url = browserActivity.preferences.getSavedUrl();
	
		if (url != null)
		{
			BrowserActivity.access$1600(browserActivity, url, true);
			
			SnackbarUtils.showSnackbar(browserActivity,
                R.string.deleted_tab);
		}
		
		browserActivity.preferences.setSavedUrl(null);
    }
	
	@b.g.a.l
	public void goBack(GoBackEvent message)
	{
		WebTab webTab = browserActivity.tabController.getCurrentTab();

		if (webTab != null)
		{
			// When there is no history left, the tab at the current position is handed to the
			// activity instead.
			if(webTab.canGoBack()) webTab.goBack();
			else BrowserActivity.access$1200(browserActivity,browserActivity.tabController.positionOf(webTab));
		}
	}
	
	@b.g.a.l
	public void goForward(GoForwardEvent message)
	{
		WebTab tab = browserActivity.tabController.getCurrentTab();

		if (tab!=null && tab.canGoForward()) tab.goForward();
	}
	
	@b.g.a.l
	public void goHome(GoHomeEvent message)
	{
		WebTab tab = browserActivity.tabController.getCurrentTab();

		if(tab != null)
		{
			tab.loadHomepage();
			browserActivity.mDrawerLayout.b();
		}
	}
	
	@b.g.a.l
	public void setBackArrowEnable(SetBackArrowEnableEvent message)
	{
		// getCurrentTab() is dereferenced without a null check, so a current tab must exist when
		// this event arrives.
		if(browserActivity.tabController.getCurrentTab().canGoBack()){
			BrowserActivity.backButton.setEnabled(true);
			BrowserActivity.backButton.setAlpha(1f);
		}else{
			// The back button stays enabled even without history, since going back then falls
			// through to the activity.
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
