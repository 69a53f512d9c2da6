/*
 * Robolectric tests for the tab overview screen. openTabs builds one TabWindowsActivity only to
 * reach its TabController and adds three tabs. open() then builds a separate screen that shows
 * those same tabs as cards, so the controller is shared between instances. Each action is checked
 * through the tab count and through result(), which expects the screen to finish with RESULT_OK
 * and a given MODE.
 */
package com.alratec.cbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alratec.cbrowser.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 탭 모음 화면: 카드 고르기, 카드 닫기, 닫기 창의 버튼, 새 탭 (탭은 공유 TabController 에서 온다) */
@RunWith(RobolectricTestRunner.class)
public class TabWindowsActivityTest {
	TabController tabs;

	@Before
	public void openTabs() {
		// Only created, never shown; it exists to reach the tab controller.
		TabWindowsActivity host = Robolectric.buildActivity(TabWindowsActivity.class).create().get();
		tabs = host.tabs;
		for (String url : new String[]{"http://a.example/", "http://b.example/", "http://c.example/"}) {
			tabs.newTab(host, url, false);
		}
	}

	/** BrowserEventSubscriber.showTab 이 보내는 intent 로 화면을 연다 */
	TabWindowsActivity open() {
		TabWindowsActivity screen = Robolectric.buildActivity(TabWindowsActivity.class).setup().get();
		// Lets the deck fill with cards before the test reads it.
		ShadowLooper.idleMainLooper();
		return screen;
	}

	static Intent result(Activity screen, String mode) {
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		Intent result = shadowOf(screen).getResultIntent();
		assertEquals(mode, result.getStringExtra("MODE"));
		return result;
	}

	static void swipe(View card) {
		// Layout gives the card a size so the touch points fall inside it. Down at x 10 and up at
		// x 390 is a 380 px rightward swipe with no MOVE events in between.
		card.layout(0, 0, 400, 300);
		card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 390, 10, 0));
	}

	@Test
	public void selectingCardReturnsItsTab() {
		TabWindowsActivity screen = open();
		assertEquals(3, screen.deckView.getChildCount());
		screen.deckView.getChildAt(1).performClick();
		Intent result = result(screen, "SelectTab");
		assertEquals(1, result.getIntExtra("tabPosition", -1));
		assertEquals("http://b.example/", result.getStringExtra("url"));
	}

	@Test
	public void swipingCardsClosesTabsAndTheirScreenshots() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "/.AlraTec/");
		dir.mkdirs();
		File first = new File(dir, "tab_1.jpeg"), second = new File(dir, "tab_2.jpeg");
		first.createNewFile();
		// tab_1 is empty and tab_2 holds one byte, so a file's length shows which one moved.
		Files.write(second.toPath(), new byte[1]);
		TabWindowsActivity screen = open();
		// Closing card 0 (a.example) moves b to position 0. The test expects tab_2.jpeg to take
		// tab_1.jpeg's place, so a file's number is the tab position plus 1.
		swipe(screen.deckView.getChildAt(0));
		assertEquals(2, tabs.getTabCount());
		assertEquals("http://b.example/", tabs.getTabAt(0).getUrl());
		// b 탭의 스크린샷이 한 자리 당겨진다
		assertEquals(1, first.length());
		assertFalse(second.exists());
		assertEquals(2, screen.deckView.getChildCount());
		// The remaining second card's stored position drops from 2 to 1.
		assertEquals(1, screen.tabDataList.get(1).position);
		assertFalse(screen.isFinishing());

		// Closing card 1 (c.example) keeps b first. The last swipe empties the list, and the
		// screen finishes with NewTab and delete_beforeKeyword.
		swipe(screen.deckView.getChildAt(1));
		assertEquals("http://b.example/", tabs.getTabAt(0).getUrl());
		swipe(screen.deckView.getChildAt(0));
		assertEquals(0, tabs.getTabCount());
		assertTrue(result(screen, "NewTab").getBooleanExtra("delete_beforeKeyword", false));
	}

	@Test
	public void closeDialogCancelsOrClosesAllTabs() {
		// Makes b.example the current tab before the screen opens.
		tabs.showTab(1);
		TabWindowsActivity screen = open();
		screen.findViewById(R.id.tabs_close).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(screen.getString(R.string.close_others_label), ((TextView) dialog.findViewById(R.id.deletem1)).getText());
		// deletem2 only closes the dialog; all three tabs stay.
		dialog.findViewById(R.id.deletem2).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(3, tabs.getTabCount());
		assertFalse(screen.isFinishing());

		// 현재 탭의 주소만 남기고 닫기
		screen.findViewById(R.id.tabs_close).performClick();
		// deletem1 closes every tab and returns NewTab carrying the current tab's url, b.example.
		ShadowDialog.getLatestDialog().findViewById(R.id.deletem1).performClick();
		assertEquals(0, tabs.getTabCount());
		assertEquals("http://b.example/", result(screen, "NewTab").getStringExtra("url"));

		tabs.newTab(screen, "http://d.example/", false);
		tabs.newTab(screen, "http://e.example/", false);
		screen = open();
		screen.findViewById(R.id.tabs_close).performClick();
		// bt_left2 also closes every tab but returns NewTab with the delete_beforeKeyword flag.
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_left2).performClick();
		assertEquals(0, tabs.getTabCount());
		assertTrue(result(screen, "NewTab").getBooleanExtra("delete_beforeKeyword", false));
	}

	@Test
	public void newTabButtonStopsAt99Tabs() {
		TabWindowsActivity screen = open();
		// Below the limit the button finishes with NewTab.
		screen.findViewById(R.id.tabs_new).performClick();
		result(screen, "NewTab");

		while (tabs.getTabCount() < 99) tabs.newTab(screen, "http://x.example/", false);
		screen = open();
		screen.findViewById(R.id.tabs_new).performClick();
		assertFalse(screen.isFinishing());
		// At 99 tabs the button shows the max_window toast and the screen stays open.
		assertEquals(screen.getString(R.string.max_window), ShadowToast.getTextOfLatestToast());
	}
}
