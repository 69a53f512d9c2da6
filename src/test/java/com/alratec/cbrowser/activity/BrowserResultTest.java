/*
 * Robolectric tests that drive MainActivity through the results of the screens it starts for a
 * result and through the buttons of its menu dialogs. setUp builds a fresh activity on the START
 * page with storage and audio permissions granted. Each test clicks a button, pops the intent it
 * started with started(), and feeds a result back with receiveResult on that same intent. click
 * idles the main looper after each click, so posted work runs before the asserts.
 */
package com.alratec.cbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import app.browser.core.preference.BrowserSettings;

/** 브라우저 화면의 규칙: 다른 화면의 결과와 메뉴 대화상자의 버튼 */
@RunWith(RobolectricTestRunner.class)
public class BrowserResultTest {

    /**
     * Shared with BrowserActivityTest, so both suites open the same page.
     */
    static final String START = BrowserActivityTest.START;

    MainActivity activity;
    ShadowActivity shadow;
    BrowserSettings settings;

    @Before
    public void setUp() {
        // The app-wide preferences object; the activity and the asserts read and write this same
        // instance.
        settings = BrowserApp.getComponent().getPreferences();
        settings.setSearchSuggestionsEnabled(false);
        // Both permissions are granted before the build, so the activity starts with them already
        // held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // setup() takes the activity through create, start and resume to visible, opening START as
        // if from a VIEW intent.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(START))).setup().get();
        shadow = Shadows.shadowOf(activity);
    }

    /**
     * Pops the next queued start-for-result and checks its target class and request code. Each
     * call consumes one entry, so calls must follow the order in which the clicks started screens.
     */
    ShadowActivity.IntentForResult started(Class<?> screen, int requestCode) {
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next;
    }

    /**
     * Without the idle, work the click posts to the main looper would not have run when the next
     * assert reads the screen.
     */
    void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    String url() {
        return activity.tabController.getCurrentUrl();
    }

    @Test
    public void tabWindowsAndBookmarkResultsOpenTabsAndPages() {
        // Drops starts queued during setup so the next started() sees the start made by this
        // click.
        shadow.clearNextStartedActivities();
        click(activity.findViewById(R.id.tabs_button));
        Intent tabs = started(TabWindowsActivity.class, BrowserActivity.REQUEST_TABS).intent;
        // A non-empty term lets the test see delete_beforeKeyword clear it.
        activity.lastSearchTerm = "cats";
        // A NewTab result adds a tab (1 to 2), loads its url there and shows it in the search box.
        shadow.receiveResult(tabs, Activity.RESULT_OK, new Intent().putExtra("MODE", "NewTab")
                .putExtra("url", "https://example.com/new").putExtra("delete_beforeKeyword", true));
        assertEquals(2, activity.tabController.getTabCount());
        assertEquals("https://example.com/new", url());
        assertEquals("https://example.com/new", activity.searchView.getText().toString());
        assertEquals("", activity.lastSearchTerm);
        // SelectTab at position 0 switches back to the first tab, still on START.
        shadow.receiveResult(tabs, Activity.RESULT_OK, new Intent().putExtra("MODE", "SelectTab").putExtra("tabPosition", 0));
        assertEquals(START, url());
        // A canceled result is ignored even when it carries a MODE, so the count stays 2.
        shadow.receiveResult(tabs, Activity.RESULT_CANCELED, new Intent().putExtra("MODE", "NewTab"));
        assertEquals(2, activity.tabController.getTabCount());

        click(activity.findViewById(R.id.bookmarks_button));
        Intent bookmarks = started(BookmarkActivity.class, BrowserActivity.REQUEST_BOOKMARKS).intent;
        // The bookmarks screen is handed the current page's url.
        assertEquals(START, bookmarks.getStringExtra("url"));
        // Bookmark mode loads into the current tab rather than opening one, so the count stays 2.
        shadow.receiveResult(bookmarks, Activity.RESULT_OK, new Intent().putExtra("MODE", "Bookmark").putExtra("url", "https://example.com/saved"));
        assertEquals("https://example.com/saved", url());
        assertEquals(2, activity.tabController.getTabCount());
    }

    @Test
    public void splashResultShowsTheFirstStartDialogOnce() {
        Intent splash = new Intent(activity, SplashActivity.class);
        // A canceled splash result shows no dialog.
        shadow.receiveResult(splash, Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());
        // Result code 102 shows the first-start dialog and leaves startup pending.
        shadow.receiveResult(splash, 102, null);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(activity.getString(R.string.start_title), ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(settings.isStartupPending());
        shadow.clearNextStartedActivities();
        // Its deletem1 button opens StartSetHomeActivity for REQUEST_HOME and clears the pending
        // flag.
        click(first.findViewById(R.id.deletem1));
        started(StartSetHomeActivity.class, BrowserActivity.REQUEST_HOME);
        assertFalse(settings.isStartupPending());
        // A second 102 after the flag is cleared leaves that dialog closed.
        shadow.receiveResult(splash, 102, null);
        assertFalse(first.isShowing());
    }

    @Test
    public void voiceAndScannerResultsSearchOrOfferTheScannedUrl() {
        shadow.clearNextStartedActivities();
        click(activity.findViewById(R.id.voice));
        Intent voice = started(CustomUIActivity.class, BrowserActivity.REQUEST_VOICE).intent;
        // Two candidates are sent; only the first is used, and its space becomes '+' in
        // lastSearchTerm: "weather today" gives "weather+today".
        shadow.receiveResult(voice, Activity.RESULT_OK, new Intent().putStringArrayListExtra(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<String>(Arrays.asList("weather today", "whether"))));
        assertEquals("weather today", activity.searchView.getText().toString());
        assertEquals("weather+today", activity.lastSearchTerm);

        click(activity.findViewById(R.id.search_provider));
        // The search provider button opens a popup whose QR entry starts the scanner; that start
        // is popped without a class check.
        View popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        click(BrowserActivityTest.withText(popup, activity.getString(R.string.qr_scan_label)));
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        // Scanned text that is not a url shows a dialog with its negative button hidden; the
        // positive button only closes it, so the count stays 1.
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "plain text"));
        AlertDialog textDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, textDialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        click(textDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, activity.tabController.getTabCount());
        // A scanned url instead opens in a new tab when confirmed, 1 to 2.
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://example.com/qr"));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(2, activity.tabController.getTabCount());
        assertEquals("https://example.com/qr", url());
    }

    @Test
    public void menuButtonsOpenTheirScreensWithThePage() {
        shadow.clearNextStartedActivities();
        // Each row: button in the menu dialog, screen it must start, request code.
        Object[][] menu = {{R.id.deletem1, AddBookmarkNHomeActivity.class, BrowserActivity.REQUEST_HOME},
                {R.id.deletem2, DefaultSearchProviderActivity.class, BrowserActivity.REQUEST_DEFAULT_PROVIDER},
                {R.id.deletem3, SearchProviderActivity.class, BrowserActivity.REQUEST_PROVIDERS}};
        // Holds the last started intent after the loop, the SearchProviderActivity one, so a
        // result can be sent back for it.
        Intent screen = null;
        for (Object[] row : menu) {
            click(activity.findViewById(R.id.menu_button));
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog.findViewById((Integer) row[0]));
            assertFalse(dialog.isShowing());
            screen = started((Class<?>) row[1], (Integer) row[2]).intent;
            assertEquals(START, screen.getStringExtra("url"));
            // Only AddBookmarkNHomeActivity is given "select" set to "home"; the other two get no
            // such extra.
            assertEquals(row[1] == AddBookmarkNHomeActivity.class ? "home" : null, screen.getStringExtra("select"));
        }
        // Every bit set except bit 2 (~4). After an OK result from the providers screen the popup
        // is rebuilt from these flags: the test expects sp_naver gone and sp_google kept.
        settings.setSearchProviderFlags(~(1 << 2));
        shadow.receiveResult(screen, Activity.RESULT_OK, new Intent());
        click(activity.findViewById(R.id.search_provider));
        View popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        assertNull(BrowserActivityTest.withText(popup, activity.getString(R.string.sp_naver)));
        assertNotNull(BrowserActivityTest.withText(popup, activity.getString(R.string.sp_google)));

        // Each row: button in the settings submenu, screen it must start, expected url and title
        // extras. These are plain starts, read with getNextStartedActivity.
        Object[][] settingsMenu = {{R.id.deletem1, SettingsActivity.class, null}, {R.id.deletem2, SetrecActivity.class, null},
                {R.id.deletem3, AddBookmarkNShareActivity.class, START}, {R.id.deletem4, ReadingActivity.class, START}};
        for (Object[] row : settingsMenu) {
            click(activity.findViewById(R.id.menu_button));
            // deletem4 of the main menu opens the settings submenu, which becomes the latest
            // dialog.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.deletem4));
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog.findViewById((Integer) row[0]));
            assertFalse(dialog.isShowing());
            screen = shadow.getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), screen.getComponent().getClassName());
            assertEquals(row[2], screen.getStringExtra("url"));
            assertEquals(row[2], screen.getStringExtra("title"));
        }
    }
}
