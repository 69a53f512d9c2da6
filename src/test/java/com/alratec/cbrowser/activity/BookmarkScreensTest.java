/*
 * Drives the bookmark and history screen, the add-bookmark-or-homepage screen and the share screen
 * through Robolectric, checking what they write to the bookmark table and preferences and what
 * they return. Screens that hand back a choice must finish with RESULT_OK, which the result helper
 * asserts. The content-name test waits on server replies through BrowserActivityTest.waitFor,
 * because those replies arrive on worker threads.
 */
package com.alratec.cbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.browser.core.preference.BrowserSettings;
import core.browser.app.database.DatabaseHolder;

/** 즐겨찾기·방문 기록 화면, 즐겨찾기/홈 페이지 추가 화면, 공유(콘텐츠네임 등록) 화면 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkScreensTest {
	/**
	 * Database handle used by setup, by direct inserts in tests and by the row counter.
	 */
	SQLiteDatabase db;
	BrowserSettings settings;
	/** BrowserActivity 의 즐겨찾기 버튼이 보내는 현재 탭의 제목과 주소 */
	Intent fromBrowser = new Intent().putExtra("title", "Now").putExtra("url", "http://now.example/");

	@Before
	public void openDatabase() {
		db = DatabaseHolder.open();
		settings = BrowserApp.getComponent().getPreferences();
		// A is stamped one second before B. The list is expected to show them in that order after
		// the add row at position 0, so A sits at 1 and B at 2.
		db.execSQL("insert into bookmark(title, url, create_dt) values ('A', 'http://a.example/', '2024-01-01 10:00:01')");
		db.execSQL("insert into bookmark(title, url, create_dt) values ('B', 'http://b.example/', '2024-01-01 10:00:02')");
	}

	/**
	 * Counts bookmark rows matching a where clause pasted into the SQL as given, so callers pass
	 * fixed literals only.
	 */
	int rows(String where) {
		Cursor c = db.rawQuery("select count(*) from bookmark where " + where, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	/**
	 * Starts the bookmark screen from the current-tab intent and runs it through create, start,
	 * resume and visible; visible attaches the window so the list can lay out child views.
	 */
	BookmarkActivity bookmarks() {
		return Robolectric.buildActivity(BookmarkActivity.class, fromBrowser).setup().visible().get();
	}

	/**
	 * Asserts that the screen finished with RESULT_OK and returns the intent it set, which carries
	 * MODE and url.
	 */
	static Intent result(Activity screen) {
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		return shadowOf(screen).getResultIntent();
	}

	@Test
	public void openingBookmarkReturnsItsUrl() {
		BookmarkActivity screen = bookmarks();
		ListView list = screen.findViewById(R.id.bookmarklist);
		// Position 2 is B, after the add row and A.
		list.performItemClick(null, 2, 2);
		Intent result = result(screen);
		assertEquals("Bookmark", result.getStringExtra("MODE"));
		assertEquals("http://b.example/", result.getStringExtra("url"));
	}

	/** 지운 뒤 남은 줄은 제 주소를 연다 */
	@Test
	public void contextMenuDeletesBookmark() {
		BookmarkActivity screen = bookmarks();
		ListView list = screen.findViewById(R.id.bookmarklist);
		// Drains posted layout work so the list has child views before one is picked.
		ShadowLooper.idleMainLooper();
		list.showContextMenuForChild(list.getChildAt(1));
		ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// Item 0 of the context menu deletes the row.
		menu.clickOnItem(0);
		assertEquals(0, rows("title='A'"));
		assertEquals(1, rows("title='B'"));
		// The add row and B remain, and position 1 must now map to B rather than to the deleted A.
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 1, 1);
		assertEquals("http://b.example/", result(screen).getStringExtra("url"));
	}

	@Test
	public void addRowOpensAddScreenWhoseSaveReloadsList() {
		BookmarkActivity screen = bookmarks();
		ListView list = screen.findViewById(R.id.bookmarklist);
		// Position 0 is the add row, which starts the add screen for a result instead of
		// finishing.
		list.performItemClick(null, 0, 0);
		Intent add = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(AddBookmarkNHomeActivity.class.getName(), add.getComponent().getClassName());
		assertEquals("bookmark", add.getStringExtra("select"));

		// The add screen receives the title and URL that the bookmark screen passed on from the
		// current-tab intent.
		AddBookmarkNHomeActivity adder = Robolectric.buildActivity(AddBookmarkNHomeActivity.class, add).setup().get();
		adder.findViewById(R.id.add_save).performClick();
		assertEquals(1, rows("title='Now' and url='http://now.example/'"));
		// Handing the add screen's result back makes the list reload to four rows: the add row, A,
		// B and the new bookmark.
		shadowOf(screen).receiveResult(add, shadowOf(adder).getResultCode(), shadowOf(adder).getResultIntent());
		assertEquals(4, list.getAdapter().getCount());
	}

	@Test
	public void historyTabReturnsVisitedUrl() {
		db.execSQL("insert into history(title, url, create_dt) values ('H', 'http://h.example/', datetime('now','localtime'))");
		BookmarkActivity screen = bookmarks();
		((TabHost) screen.findViewById(R.id.tabhost)).setCurrentTab(1);
		ExpandableListView history = screen.findViewById(R.id.historylist);
		// Flat position 1 is the first child below the first group header, which is the inserted
		// visit.
		history.performItemClick(null, 1, 0);
		Intent result = result(screen);
		assertEquals("History", result.getStringExtra("MODE"));
		assertEquals("http://h.example/", result.getStringExtra("url"));
	}

	@Test
	public void addBookmarkAsksBeforeRepeatingTitle() {
		Intent intent = new Intent().putExtra("select", "bookmark").putExtra("title", "Ex").putExtra("url", "ex.example");
		AddBookmarkNHomeActivity screen = Robolectric.buildActivity(AddBookmarkNHomeActivity.class, intent).setup().get();
		screen.findViewById(R.id.add_save).performClick();
		result(screen);
		assertEquals(1, rows("title='Ex' and url='http://ex.example' and up_folder='_root'"));

		// A second save with the same title opens a confirmation dialog instead of saving.
		screen = Robolectric.buildActivity(AddBookmarkNHomeActivity.class, intent).setup().get();
		screen.findViewById(R.id.add_save).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The left button cancels: the dialog closes, the screen stays open, and no second row is
		// written.
		dialog.findViewById(R.id.bt_left).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(screen.isFinishing());
		assertEquals(1, rows("title='Ex'"));
		screen.findViewById(R.id.add_save).performClick();
		// The right button saves the duplicate and finishes with OK.
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
		result(screen);
		assertEquals(2, rows("title='Ex'"));
	}

	@Test
	public void addHomeSavesAtOnceThenAsksBeforeReplacing() {
		Intent intent = new Intent().putExtra("select", "home").putExtra("title", "Home").putExtra("url", "one.example/");
		AddBookmarkNHomeActivity screen = Robolectric.buildActivity(AddBookmarkNHomeActivity.class, intent).setup().get();
		// With no homepage set, the first save writes it at once, adding the missing scheme and
		// keeping the trailing slash.
		screen.findViewById(R.id.add_save).performClick();
		assertEquals("http://one.example/", settings.getHomepage());
		result(screen);

		// Reusing the intent with another URL makes the save ask before replacing, and the
		// homepage keeps its old value until the right button confirms.
		screen = Robolectric.buildActivity(AddBookmarkNHomeActivity.class, intent.putExtra("url", "two.example")).setup().get();
		screen.findViewById(R.id.add_save).performClick();
		assertEquals("http://one.example/", settings.getHomepage());
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
		assertEquals("http://two.example", settings.getHomepage());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void shareSavesRootBookmarkShownInList() {
		Intent intent = new Intent().putExtra("title", "Page").putExtra("url", "http://p.example/");
		AddBookmarkNShareActivity screen = Robolectric.buildActivity(AddBookmarkNShareActivity.class, intent).setup().get();
		// The share screen lists the two bookmarks from setup by title.
		assertEquals(2, screen.bookmarkList.getAdapter().getCount());
		screen.findViewById(R.id.share_save).performClick();
		// A shared page goes into the root, with an empty folder field and up_folder set to _root,
		// and its title is appended to the list.
		assertEquals(1, rows("title='Page' and url='http://p.example/' and folder='' and up_folder='_root'"));
		assertEquals("Page", screen.bookmarkList.getAdapter().getItem(2));

		// Saving the same title again asks first; confirming adds a second row and reloads the
		// list to four titles.
		screen.findViewById(R.id.share_save).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.bt_right).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(2, rows("title='Page'"));
		assertEquals(4, screen.bookmarkList.getAdapter().getCount());
	}

	/**
	 * 콘텐츠네임 등록 (stubs/server): 공유 화면은 새 이름에 이름·메일 저장과 등록 창, 등록된 이름에 안내 창;
	 * 즐겨찾기 화면은 고른 것을 등록하고 새 이름과 이미 있는 이름을 나눠 보인다
	 */
	@Test
	public void contentNamesRegisterThroughServer() throws Exception {
		// Both names include the current time, so the server has not seen them before. The fresh
		// name mixes a space, Hangul, & and = and must survive URL encoding.
		String taken = "taken" + System.currentTimeMillis(), fresh = "fresh 새&b=" + System.currentTimeMillis();
		Intent intent = new Intent().putExtra("title", taken).putExtra("url", "http://p.example/");
		AddBookmarkNShareActivity screen = Robolectric.buildActivity(AddBookmarkNShareActivity.class, intent).setup().get();
		// The name typed into this field is stored under conname in the myFile preferences when
		// registering starts.
		screen.nameField.setText("홍길동");
		screen.findViewById(R.id.share_register).performClick();
		BrowserActivityTest.waitFor(() -> screen.confirmDialog != null);
		assertEquals("홍길동", screen.getSharedPreferences("myFile", Context.MODE_PRIVATE).getString("conname", ""));
		// Closes the confirmation that is shown for a newly registered name.
		screen.confirmDialog.findViewById(R.id.deletem1).performClick();
		assertFalse(screen.confirmDialog.isShowing());
		// Registering the same title again finds it taken and shows a notice that quotes it.
		screen.findViewById(R.id.share_register).performClick();
		BrowserActivityTest.waitFor(() -> screen.noticeDialog != null);
		assertTrue(((TextView) screen.noticeDialog.findViewById(R.id.tv_content)).getText().toString().contains(taken));

		// These two become rows 3 and 4 of the bookmark list, after the add row, A and B.
		db.execSQL("insert into bookmark(title, url) values (?, 'http://t.example/'), (?, 'http://f.example/')", new Object[]{taken, fresh});
		BookmarkActivity bookmarks = bookmarks();
		// Puts the list into selection mode, where each row has a check box.
		bookmarks.findViewById(R.id.button_select_content).performClick();
		ListView list = bookmarks.findViewById(R.id.bookmarklist);
		// Checks the boxes on freshly built row views that are never attached, so the register
		// step has to find the choice in adapter state.
		for (int row = 3; row < 5; row++) {
			((CheckBox) list.getAdapter().getView(row, null, list).findViewById(R.id.checkBox_select)).setChecked(true);
		}
		// Opens the register prompt and confirms it; the reply comes from a worker thread, so the
		// wait drains the looper until the result dialog exists.
		bookmarks.findViewById(R.id.RegisterCon).performClick();
		bookmarks.findViewById(R.id.contentsname_register_ok).performClick();
		BrowserActivityTest.waitFor(() -> bookmarks.resultDialog != null);
		// The result text first lists one new name and then one name that was already registered,
		// each followed by a newline.
		assertEquals(bookmarks.getString(R.string.r_long, 1, fresh + "\n", 1, taken + "\n"),
				((TextView) bookmarks.resultDialog.findViewById(R.id.tv_content)).getText().toString());
	}
}
