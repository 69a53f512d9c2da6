/*
 * Builds the tab overview. It makes a light-gray placeholder bitmap and wires the back, new-tab
 * and close buttons and the three close-dialog choices to listeners that hold this activity. It
 * then fills the card lists from the tab controller and initializes the deck with the callback.
 * refreshTabList keeps tabDataList and tabPositions in step, index for index, and leaves the
 * redraw to a runnable posted on the deck view.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;
import com.alratec.cbrowser.ui.deckview.Datum;
import com.appeaser.deckview.views.DeckView;

import java.util.ArrayList;

import app.ui.dialog.ThreeButtonMenuDialog;

/**
 * 탭 모음 화면: 열린 탭마다 제목과 스크린샷 카드를 DeckView 에 보여준다. 결과는 extra "MODE"로 돌려준다
 */
public class TabWindowsActivity extends Activity {
	TabController tabs;
	DeckView<Datum> deckView;
	DeckView<Datum> auxDeckView;
	DeckViewCallback deckCallback;
	ArrayList<Datum> tabDataList = new ArrayList<>();
	ArrayList<Integer> tabPositions = new ArrayList<>();
	Drawable headerIcon;
	Bitmap placeholderThumbnail;
	ThreeButtonMenuDialog dialog;
	View.OnClickListener keepCurrentTabListener;
	View.OnClickListener closeTabCancelListener;
	View.OnClickListener closeAllTabsListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tab_windows);
		// Runs before refreshTabList reads tabs.
		BrowserApp.getComponent().injectTabWindowsActivity(this);
		headerIcon = getResources().getDrawable(R.drawable.ico_alratec_icon);
		// A one-pixel ARGB_8888 bitmap, erased to light gray on the next line.
		placeholderThumbnail = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		placeholderThumbnail.eraseColor(Color.LTGRAY);

		// 탭 닫기 창: 현재 탭 남기고 모두 닫기 / 취소 / 모두 닫기
		keepCurrentTabListener = new CloseAllTabsListener(this);
		closeTabCancelListener = new TabWindowsDismissListener(this);
		closeAllTabsListener = new TabWindowsCloseAllListener(this);
		findViewById(R.id.tabs_back).setOnClickListener(new TabWindowsBackListener(this));
		findViewById(R.id.tabs_new).setOnClickListener(new TabWindowsNewTabListener(this));
		findViewById(R.id.tabs_close).setOnClickListener(new TabWindowsCloseTabListener(this));

		deckView = (DeckView<Datum>) findViewById(R.id.tabs_deck);
		// Same object as deckView, not a second view.
		auxDeckView = deckView;
		deckCallback = new DeckViewCallback(this);
		// The lists are filled before initialize hands deckCallback to the deck.
		refreshTabList();
		deckView.initialize(deckCallback);
	}

	/**
	 * 탭 관리자에서 카드 목록(위치, 제목, /.AlraTec/tab_위치+1.jpeg)을 다시 만들고 덱을 새로 그린다
	 */
	void refreshTabList() {
		// Both lists are cleared together so that index i in each refers to the same tab. With 3
		// tabs they end up as three cards and positions [0, 1, 2].
		tabDataList.clear();
		tabPositions.clear();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			// Card i points at the file from TabController.screenshotFile(i), tab_(i+1).jpeg, the
			// same files deleteTab deletes and renames.
			tabDataList.add(new Datum(i, tabs.getTabAt(i).getTitle(), TabController.screenshotFile(i)));
			tabPositions.add(i);
		}
		// Posting defers the redraw until the view's message queue runs it, after this method
		// returns.
		deckView.post(new TabWindowsRefreshRunnable(this));
	}
}
