/*
 * Drives the main browser screen: it launches MainActivity on a view intent, presses toolbar,
 * menu, popup and dialog controls, and checks the current tab's URL, the tab count, the history
 * table and the settings. The shadow WebView loads nothing, so page loads are simulated by calling
 * its client and history hooks directly. Replies from the keyword and name services and history
 * writes arrive off the main thread, so waitFor, historyRows and suggest poll while draining the
 * main looper. BookmarkScreensTest reuses waitFor.
 */
package com.alratec.cbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.browser.core.database.Bookmark;
import app.browser.core.preference.BrowserSettings;
import app.core.base.config.SearchEngines;
import core.browser.app.database.DatabaseHolder;

/** 브라우저 화면의 일: MainActivity를 띄우고 그 컨트롤을 누른다 */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * Launch URL, also stored as the only bookmark, so bookmark checks and the exa suggestion both
     * find it.
     */
    static final String START = "https://example.com/start";

    ActivityController<MainActivity> main;
    MainActivity activity;
    ShadowActivity shadow;
    BrowserSettings settings;

    @Before
    public void setUp() {
        settings = BrowserApp.getComponent().getPreferences();
        // Server words are turned off, so suggestion counts below cover local rows only.
        settings.setSearchSuggestionsEnabled(false);
        // Clears bit 1 only, which enables every provider except index 1.
        settings.setSearchProviderFlags(~(1 << 1));
        DatabaseHolder.open().execSQL("insert into bookmark (title, url) values ('Example start', ?)", new Object[]{START});
        // An old visit whose URL the exa query also matches.
        DatabaseHolder.open().execSQL("insert into history (title, url, create_dt) values ('Old visit', 'https://example.net/visited', '2024-01-01 10:00:00')");
        activity = (main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(START)))).setup().get();
        shadow = Shadows.shadowOf(activity);
        // Drops the activities started during launch, so later checks see only those the tests
        // start.
        shadow.clearNextStartedActivities();
    }

    /**
     * Fires onPageFinished through the client the activity installed, since no real load happens.
     * This step records history and refreshes the address bar.
     */
    static void finishPage(BrowserActivity browser) {
        WebView view = browser.tabController.getCurrentWebView();
        Shadows.shadowOf(view).getWebViewClient().onPageFinished(view, view.getUrl());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls up to 100 times, 20 ms apart, and returns the first non-zero count, or zero after
     * about two seconds.
     */
    static long historyRows(String url) throws InterruptedException {
        long rows = 0;
        for (int i = 0; i < 100 && rows == 0; i++, Thread.sleep(20)) {
            rows = DatabaseUtils.queryNumEntries(DatabaseHolder.open(), "history", "url=?", new String[]{url});
        }
        return rows;
    }

    /** view 아래에서 글이 text인 뷰 */
    static View withText(View view, CharSequence text) {
        // Searches depth-first and returns the first view whose text equals the given text, or
        // null if none matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** 페이지 엔진이 하듯 주소를 열고 뒤로 가기 기록에 넣는다 */
    void visit(String url) {
        WebView page = activity.tabController.getCurrentWebView();
        page.loadUrl(url);
        // loadUrl on the shadow only records the URL; pushing the entry gives back and forward
        // something to walk.
        Shadows.shadowOf(page).pushEntryToHistory(url);
    }

    void longPress(WebView page, String link) {
        // Makes the page report an anchor link under the press, then fires the long-click listener
        // the activity set on the page.
        Shadows.shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
        Shadows.shadowOf(page).getOnLongClickListener().onLongClick(page);
    }

    String url() {
        return activity.tabController.getCurrentUrl();
    }

    /** 서버(stubs/server)의 답이 화면에 닿을 때까지 기다린다 */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of 20 ms, about ten seconds, draining the main looper each round
        // so replies posted from worker threads reach the screen.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++, Thread.sleep(20)) ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** 주소창에 typed를 치고 추천이 rows줄 될 때까지 기다린다 */
    ListAdapter suggest(String typed, int rows) throws InterruptedException {
        // Polls up to 100 times, 20 ms apart, until the adapter has at least the given number of
        // rows, and returns it either way so the caller checks the count.
        activity.searchView.requestFocus();
        activity.searchView.setText(typed);
        ListAdapter adapter = activity.searchView.getAdapter();
        for (int i = 0; i < 100 && adapter.getCount() < rows; i++, Thread.sleep(20)) ShadowLooper.idleMainLooper();
        return adapter;
    }

    @Test
    public void browsesLaunchUrlAndTypedUrlAndRecordsHistory() throws Exception {
        assertEquals(START, url());
        activity.searchView.setText("example.org/page");
        activity.searchView.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://example.org/page", url());
        assertEquals(1, activity.tabController.getTabCount());
        // Ending the load records the visit and puts the final URL back into the address bar.
        finishPage(activity);
        assertEquals(1, historyRows("http://example.org/page"));
        assertEquals("http://example.org/page", activity.searchView.getText().toString());
        // A view intent that arrives while the screen is running asks first; the positive button
        // opens it in a second tab.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/shared")));
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, activity.tabController.getTabCount());
        assertEquals("https://example.com/shared", url());
    }

    /** 아래로 밀면 툴바가 숨고, 다음 페이지가 열리면 툴바와 아래 막대가 돌아온다 */
    @Test
    public void scrollingHidesToolbarAndNextPageShowsIt() {
        // A scroll of 50 hides the toolbar; the 300 ms idles run the delayed work that the hide
        // and the show post.
        activity.onPageScrolled(activity.tabController.getCurrentTab(), 50);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(activity.toolbarShown);
        // A new page start brings back the toolbar and the bottom bar and leaves no offset on the
        // toolbar.
        activity.onPageStarted(activity.tabController.getCurrentTab());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(activity.toolbarShown);
        assertEquals(View.VISIBLE, activity.mBottombarLayout.getVisibility());
        assertEquals(0f, activity.mToolbarLayout.getTranslationY(), 0f);
    }

    @Test
    public void urlBarSuggestsBookmarksAndHistoryAndOpensTheChosenRow() throws Exception {
        // exa matches the bookmark by title and the old visit by URL, with the bookmark row first
        // and the history row second.
        assertEquals(2, suggest("exa", 2).getCount());
        activity.searchView.showDropDown();
        ShadowLooper.idleMainLooper();
        ListView list = Shadows.shadowOf(activity.getApplication()).getLatestListPopupWindow().getListView();
        assertEquals("Example start", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("https://example.net/visited", ((TextView) list.getChildAt(1).findViewById(R.id.url)).getText().toString());
        // Choosing a row copies its URL into the field, and GO then opens it.
        Shadows.shadowOf(list).performItemClick(1);
        assertEquals("https://example.net/visited", activity.searchView.getText().toString());
        activity.searchView.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.net/visited", url());
    }

    @Test
    public void searchesThroughTheChosenProvider() throws Exception {
        // The current page is a provider 3 search, so the term is the part of the URL after that
        // prefix.
        activity.tabController.getCurrentTab().loadUrl(SearchEngines.urlPrefixes[3] + "red+apples%2B");
        click(R.id.search_provider);
        View popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // Picking another provider from the popup saves its index as the choice and runs the same
        // term again in a new tab.
        withText(popup, activity.getString(R.string.sp_naver)).performClick();
        assertEquals(2, settings.getSearchChoice());
        assertEquals("red+apples%2B", activity.lastSearchTerm);
        waitFor(() -> activity.tabController.getTabCount() == 2);
        assertEquals(SearchEngines.urlPrefixes[2] + "red+apples%2B", url());
        // The shown query decodes the term: each plus becomes a space and %2B becomes a literal
        // plus.
        assertEquals("red apples+", activity.searchQuery);
        activity.searchView.setText("red apples");
        click(R.id.prefix_www);
        assertEquals("www.red%20apples", activity.lastSearchTerm);
    }

    /** 서버가 내지 않는 답: 빈 답은 공급자 검색에서 끝의 %3F 를 떼고, 200 이 아닌 답은 버린다 */
    @Test
    public void keywordServiceEmptyOrFailedRepliesAreHandled() {
        // An empty 200 reply opens the provider 3 search with the term's trailing %3F, an encoded
        // question mark, removed.
        new UrlLoadCallback(activity, 3, false, true, "tea%3F", false).onResponse(HttpURLConnection.HTTP_OK, "");
        assertEquals(SearchEngines.urlPrefixes[3] + "tea", url());
        assertEquals("tea", activity.searchQuery);
        // A 500 reply is dropped even though its body is well formed, so the page stays on the tea
        // search.
        new UrlLoadCallback(activity, 3, false, false, "dogs", false).onResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, "s|dogs");
        assertEquals(SearchEngines.urlPrefixes[3] + "tea", url());
    }

    /** 키워드 서비스의 답: 낱말은 고른 공급자의 검색 (s|), 공유 화면에서 등록한 콘텐츠네임은 그 링크 */
    @Test
    public void typedWordSearchesAndRegisteredNameOpensItsLink() throws Exception {
        settings.setSearchChoice(2);
        // A time-based word is unknown to the service, which answers with a search. The link holds
        // & and the word in its query string to check that it comes back whole.
        String name = "word" + System.currentTimeMillis(), link = "https://example.com/?a=1&b=" + name;
        activity.searchView.setText(name);
        activity.searchView.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitFor(() -> url().equals(SearchEngines.urlPrefixes[2] + name));
        // search_go repeats the search in a new tab.
        click(R.id.search_go);
        waitFor(() -> activity.tabController.getTabCount() == 2);
        assertEquals(SearchEngines.urlPrefixes[2] + name, url());

        AddBookmarkNShareActivity share = Robolectric.buildActivity(AddBookmarkNShareActivity.class,
                new Intent().putExtra("title", name).putExtra("url", link)).setup().get();
        // Registering the word as a content name for the link makes the service answer the same
        // typed word with that link.
        share.findViewById(R.id.share_register).performClick();
        waitFor(() -> share.confirmDialog != null);
        activity.searchView.setText(name);
        activity.searchView.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitFor(() -> url().equals(link));
    }

    @Test
    public void bottomBarGoesBackForwardHomeAndOpensAndReopensTabs() {
        // Puts the launch URL and then a second page into back history.
        visit(START);
        visit("https://example.com/two");
        click(R.id.back_button);
        assertEquals(START, url());
        click(R.id.forward_button);
        assertEquals("https://example.com/two", url());
        settings.setHomepage("https://example.com/home");
        click(R.id.home_button);
        assertEquals("https://example.com/home", url());
        // With a homepage set, a new tab opens on it.
        click(R.id.new_tab_button);
        assertEquals(2, activity.tabController.getTabCount());
        assertEquals("https://example.com/home", url());
        // The new tab has no back entry, so back closes it and stores its URL for reopening.
        click(R.id.back_button);
        assertEquals(1, activity.tabController.getTabCount());
        assertEquals("https://example.com/home", settings.getSavedUrl());
        // A long press reopens the closed tab at position 1 and clears the stored URL.
        activity.findViewById(R.id.new_tab_button).performLongClick();
        assertEquals(2, activity.tabController.getTabCount());
        assertEquals(1, activity.tabController.positionOf(activity.tabController.getCurrentTab()));
        assertNull(settings.getSavedUrl());
    }

    @Test
    public void linkMenuOpensLinksAndBookmarkMenuDeletesAndStarredPageIsSuggested() throws Exception {
        WebView page = activity.tabController.getCurrentWebView();
        longPress(page, "https://example.com/link");
        // The negative button opens the link in the current tab and the positive one opens it in a
        // new tab.
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("https://example.com/link", url());
        assertEquals(1, activity.tabController.getTabCount());
        longPress(page, "https://example.com/link");
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, activity.tabController.getTabCount());
        assertEquals("https://example.com/link", url());

        activity.tabController.showTab(0);
        // The launch URL is bookmarked, so the star asks first, and the negative button removes
        // the only bookmark.
        page.loadUrl(START);
        click(R.id.bookmark_page);
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, DatabaseUtils.queryNumEntries(DatabaseHolder.open(), "bookmark"));
        // On a page with no bookmark the star starts the add screen with the page URL instead.
        click(R.id.bookmark_page);
        Intent add = shadow.getNextStartedActivity();
        assertEquals(AddBookmarkNHomeActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("bookmark", add.getStringExtra("select"));
        assertEquals(START, add.getStringExtra("url"));
        Robolectric.buildActivity(AddBookmarkNHomeActivity.class, add).setup().get().findViewById(R.id.add_save).performClick();
        // Pausing and resuming makes the screen read bookmarks again, so the new row leads the
        // suggestions, with a title equal to the URL.
        main.pause().resume();
        assertEquals(START, ((Bookmark) suggest("exa", 2).getItem(0)).getTitle());
    }

    @Test
    public void incognitoKeepsNoHistoryAndTakesItsCookiePolicy() throws Exception {
        finishPage(activity);
        assertEquals(1, historyRows(START));
        // The main screen accepts cookies; opening the incognito screen turns acceptance off in
        // the shared cookie manager.
        assertTrue(CookieManager.getInstance().acceptCookie());
        IncognitoActivity incognito = Robolectric.buildActivity(IncognitoActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/private"))).setup().get();
        assertEquals("https://example.com/private", incognito.tabController.getCurrentUrl());
        assertFalse(CookieManager.getInstance().acceptCookie());
        finishPage(incognito);
        // Gives any background history write time to land before checking that none did; the
        // page-mode preferences must not hold the URL either.
        Thread.sleep(200);
        assertEquals(0, DatabaseUtils.queryNumEntries(DatabaseHolder.open(), "history", "url like '%private'"));
        assertFalse(activity.getSharedPreferences("PAGE_MODE", Context.MODE_PRIVATE).getAll().containsValue("https://example.com/private"));
        incognito.exitBrowser();
        // Resuming the main screen turns cookie acceptance back on and puts its WebView back in
        // its own frame.
        main.pause().resume();
        assertTrue(CookieManager.getInstance().acceptCookie());
        assertEquals(activity.mBrowserFrame, activity.tabController.getCurrentWebView().getParent());
    }

    @Test
    public void screenRecreatedForAnotherThemeFollowsThePage() {
        // A different theme index makes the resume recreate the screen; main.get returns the new
        // instance, and its page callbacks must still reach its address bar.
        settings.setThemeIndex(1);
        main.pause().resume();
        ShadowLooper.idleMainLooper();
        MainActivity again = main.get();
        again.tabController.getCurrentTab().loadUrl("https://example.com/after");
        finishPage(again);
        assertEquals("https://example.com/after", again.searchView.getText().toString());
    }

    @Test
    public void clearDataDialogsClearCacheTabHistoryAndAllHistory() {
        // Opens the menu, then the data-clearing entry, then the list of clear actions, which is
        // reused for each action below.
        click(R.id.menu_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.deletem4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_left2).performClick();
        Dialog clearMenu = ShadowDialog.getLatestDialog();
        clearMenu.findViewById(R.id.deletem1).performClick();
        // Each clear action is confirmed with bt_right; the first clears the WebView cache and
        // shows a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
        ShadowWebView page = Shadows.shadowOf(activity.tabController.getCurrentWebView());
        assertTrue(page.wasClearCacheCalled());
        assertEquals(activity.getString(R.string.clear_cache_complete), ShadowToast.getTextOfLatestToast());
        // The list is shown again before each further action.
        clearMenu.show();
        clearMenu.findViewById(R.id.deletem2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
        assertTrue(page.wasClearHistoryCalled());
        clearMenu.show();
        // bt_left2 in this list removes every history row.
        clearMenu.findViewById(R.id.bt_left2).performClick();
        assertEquals(0, DatabaseUtils.queryNumEntries(DatabaseHolder.open(), "history"));
    }

    @Test
    public void emptyHomeOpensTheChosenRecentPage() {
        // Finishing the launch page and then a second page leaves two new visits besides the old
        // one.
        finishPage(activity);
        activity.tabController.getCurrentTab().loadUrl("https://example.com/recent");
        finishPage(activity);
        // With no homepage set, a new tab starts the empty-home screen for a result.
        click(R.id.new_tab_button);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(EmptyHomeActivity.class.getName(), started.intent.getComponent().getClassName());
        EmptyHomeActivity home = Robolectric.buildActivity(EmptyHomeActivity.class, started.intent).setup().get();
        ListView list = home.findViewById(R.id.emptyhomelist);
        // Recent pages are listed newest first, so row 1 is the launch page, and its result opens
        // in the new tab.
        Shadows.shadowOf(list).performItemClick(1);
        assertTrue(home.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(home).getResultCode());
        shadow.receiveResult(started.intent, Activity.RESULT_OK, Shadows.shadowOf(home).getResultIntent());
        assertEquals(2, activity.tabController.getTabCount());
        assertEquals(START, url());
    }
}
