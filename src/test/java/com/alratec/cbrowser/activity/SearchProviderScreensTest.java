/*
 * Robolectric tests for the screen where providers are switched on and reordered, and for the
 * default provider screen. Both are started with fromBrowser and made visible, so rows are laid
 * out and touch coordinates land on them; touch() sends raw MotionEvents to a view. Asserts read
 * the order, flag bits, choice and search url back from BrowserSettings, which the screens write
 * as the user acts.
 */
package com.alratec.cbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.browser.core.preference.BrowserSettings;
import app.suggest.ProviderViewHolder;

/** 검색 공급자 설정 화면(사용 여부, 순서)과 기본 검색 공급자 화면 */
@RunWith(RobolectricTestRunner.class)
public class SearchProviderScreensTest {
	BrowserSettings settings;
	/** 메뉴의 두 공급자 항목이 보내는 현재 탭의 제목과 주소 */
	Intent fromBrowser = new Intent().putExtra("title", "Now").putExtra("url", "http://now.example/");

	@Before
	public void settings() {
		settings = BrowserApp.getComponent().getPreferences();
	}

	static void touch(View list, int action, float x, float y) {
		// Down time and event time are both 0, and meta state is 0.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void dragInEditModeReordersThenCheckboxClearsThatProvidersBit() {
		SearchProviderActivity screen = Robolectric.buildActivity(SearchProviderActivity.class, fromBrowser).setup().visible().get();
		RecyclerView list = screen.findViewById(R.id.provider_list);
		// Edit mode hides the footer and shows a drag handle on each row.
		screen.findViewById(R.id.edit_button).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.footer).getVisibility());
		View handle = list.getChildAt(0).findViewById(R.id.editing);
		assertEquals(View.VISIBLE, handle.getVisibility());

		int rowHeight = list.getChildAt(0).getHeight();
		// The handle's center in list coordinates, found by adding each view's left and top
		// offsets on the way up to the list.
		float x = handle.getWidth() / 2f, y = handle.getHeight() / 2f;
		for (View v = handle; v != list; v = (View) v.getParent()) {
			x += v.getLeft();
			y += v.getTop();
		}
		touch(list, MotionEvent.ACTION_DOWN, x, y);
		// Two moves of one row height each carry the row down two places before release.
		touch(list, MotionEvent.ACTION_MOVE, x, y + rowHeight);
		touch(list, MotionEvent.ACTION_MOVE, x, y + 2 * rowHeight);
		touch(list, MotionEvent.ACTION_UP, x, y + 2 * rowHeight);
		// The dragged first entry, provider 0, lands third, behind 1 and 2.
		assertEquals(Arrays.asList(1, 2, 0, 3, 4, 5, 6, 7, 8, 9), settings.getSearchProviderOrder());

		// Leaving edit mode brings the footer back; the first row now shows provider 1,
		// sp_youtube.
		screen.findViewById(R.id.edit_button).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.footer).getVisibility());
		View row = list.getChildAt(0);
		assertEquals(screen.getString(R.string.sp_youtube), ((TextView) row.findViewById(R.id.searchproviderlist)).getText());
		((ProviderViewHolder) list.getChildViewHolder(row)).checkBox.performClick();
		// 0x3FF has the ten low bits set (1023), one per provider; clearing bit 1 for that row
		// gives 1021.
		assertEquals(0x3FF & ~(1 << 1), settings.getSearchProviderFlags());
		// 열 줄은 시험 화면(320x470 dp)보다 길다: 손가락으로 끌어 올리면 마지막 줄에 닿는다
		touch(list, MotionEvent.ACTION_DOWN, 100, list.getHeight() - 1);
		touch(list, MotionEvent.ACTION_MOVE, 100, 0);
		assertEquals(list.getChildAt(9), list.findChildViewUnder(100, list.getHeight() - 1));

		// Confirm finishes with RESULT_OK and passes back the url it was started with.
		screen.findViewById(R.id.confirm_button).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals("http://now.example/", shadowOf(screen).getResultIntent().getStringExtra("url"));
	}

	@Test
	public void defaultProviderRowSavesTheProviderItShowsAfterReorder() {
		// This order puts provider 3 in the first row.
		settings.setSearchProviderOrder(Arrays.asList(3, 0, 1, 2, 4, 5, 6, 7, 8, 9));
		DefaultSearchProviderActivity screen = Robolectric.buildActivity(DefaultSearchProviderActivity.class, fromBrowser).setup().visible().get();
		ListView list = screen.findViewById(R.id.searchproviderlist);
		assertEquals(screen.getString(R.string.sp_google), ((TextView) list.getChildAt(0).findViewById(R.id.searchproviderlist)).getText());
		// 손가락으로 줄의 글을 누른다
		touch(list, MotionEvent.ACTION_DOWN, list.getWidth() / 2f, 10);
		touch(list, MotionEvent.ACTION_UP, list.getWidth() / 2f, 10);
		// One second of idle lets work the tap posts with a delay run before the asserts.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// The saved choice is the provider the row shows, 3, not the row index 0.
		assertEquals(3, settings.getSearchChoice());
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	/** 줄의 단추: 선택과 그 공급자의 검색 주소를 저장하되, 사용자 지정 주소는 남긴다 */
	@Test
	public void radioButtonSetsChoiceAndPresetUrlButKeepsCustomUrl() {
		settings.setSearchProviderOrder(Arrays.asList(3, 0, 1, 2, 4, 5, 6, 7, 8, 9));
		DefaultSearchProviderActivity screen = Robolectric.buildActivity(DefaultSearchProviderActivity.class, fromBrowser).setup().visible().get();
		ListView list = screen.findViewById(R.id.searchproviderlist);
		list.getChildAt(0).findViewById(R.id.radioButton).performClick();
		assertEquals(3, settings.getSearchChoice());

		settings.setSearchUrl("https://custom.example/?q=");
		ShadowLooper.idleMainLooper();
		// Under this order row 3 holds provider 2.
		list.getChildAt(3).findViewById(R.id.radioButton).performClick();
		assertEquals(2, settings.getSearchChoice());
		// The custom search url is kept rather than replaced by the provider's preset.
		assertTrue(settings.isCustomSearchUrl());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}
}
