package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import core.browser.app.database.DatabaseHolder;
import app.ui.dialog.ConfirmDialog;

import com.alratec.cbrowser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to show both Bookmarks and History.
 * The Bookmarks will be displayed under "Bookmarks" tab.
 * History is displayed (expandable groups) under "History" tab.
 */
public class BookmarkActivity extends Activity {
	private SQLiteDatabase database;
	private ListView bookmarkList;
	private ExpandableListView historyList;
	ExpandableListAdapter historyAdapter;
	public Button backButton;
	public String[] bookmarkTitleArray;
	public String[] bookmarkUrlArray;
	public String[] todayTitles;
	public String[] yesterdayTitles;
	public String[] weekTitles;
	public String[] monthTitles;
	public String[] todayUrls;
	public String[] yesterdayUrls;
	public String[] weekUrls;
	public String[] monthUrls;
	List<String> bookmarkTitles;
	List<String> bookmarkUrls;
	List historyTitles;
	List historyUrls;
	RelativeLayout registerLayout;
	Button selectContentButton;
	Button selectCancelButton;
	Button registerCancelButton;
	Button registerConButton;
	Button registerOkButton;
	EditText nameField;
	EditText emailField;
	String prefsFileName = "myFile";
	/**
	 * Starts false and is never set in this class; kept as a Boolean object, so it can be compared
	 * by reference.
	 */
	Boolean isSelectMode = false;
	ProgressBar circleProgress;
	int currentTab;
	int groupPosition;
	int childPosition;
	/**
	 * Holds nothing until other code fills it; loadBookmarks and loadHistory never read it.
	 */
	ArrayList<Integer> itemBuffer = new ArrayList<Integer>();
	ConfirmDialog resultDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Set before any layout work so the browser activity can tell, on return, that one of its
		// child screens was opened.
		BrowserActivity.resultFlag =1;
		setContentView(R.layout.bookmark);
		bookmarkList = (ListView) findViewById(R.id.bookmarklist);
		historyList = (ExpandableListView) findViewById(R.id.historylist);
		database =DatabaseHolder.database;
		selectCancelButton = (Button) findViewById(R.id.SelectBookmarkCancel);
		selectContentButton = (Button) findViewById(R.id.button_select_content);
		registerConButton = (Button) findViewById(R.id.RegisterCon);
		registerCancelButton = (Button) findViewById(R.id.contentsname_register_cancel);
		registerOkButton = (Button) findViewById(R.id.contentsname_register_ok);
		nameField = (EditText) findViewById(R.id.name_con);
		emailField = (EditText) findViewById(R.id.email_con);
		circleProgress =(ProgressBar) findViewById(R.id.circle_progress);
		bookmarkTitles = new ArrayList();
		bookmarkUrls = new ArrayList();
		historyTitles = new ArrayList();
		historyUrls = new ArrayList();
		registerLayout = (RelativeLayout) findViewById(R.id.registercontentsname);

		// The name and email fields are pre-filled from the last values
		// saved under "conname" and "conmail".
		SharedPreferences preferences = getSharedPreferences(prefsFileName, MODE_PRIVATE);
		String conname = preferences.getString("conname", "");
		nameField.setText(conname);

		String conmail = preferences.getString("conmail", "");
		emailField.setText(conmail);

		circleProgress.setVisibility(View.GONE);

		// Only bookmarks are loaded here; the history arrays stay null until loadHistory runs, and
		// that is called only after a history deletion.
		loadBookmarks();

		Resources res = getResources();

		TabHost tabHost = findViewById(R.id.tabhost);

		tabHost.setup();

		// create and add bookmarks tab
		TabHost.TabSpec tabSpec = tabHost.newTabSpec("tag1");
		// Each tab's content is a view id already in this layout, so both lists exist before the
		// tabs are added.
		tabSpec.setContent(R.id.bookmarklist);
		tabSpec.setIndicator(getResources().getString(R.string.bookmarks),
				res.getDrawable(R.drawable.ic_tab_bookmark));
		tabHost.addTab(tabSpec);

		// create and add history tab
		tabSpec = tabHost.newTabSpec("tag2");
		tabSpec.setContent(R.id.historylist);
		tabSpec.setIndicator(getResources().getString(R.string.history),
				res.getDrawable(R.drawable.ic_tab_history));
		tabHost.addTab(tabSpec);

		tabHost.setCurrentTab(0);
		// Kept in step with the tab host by hand; onContextItemSelected decides between the
		// bookmark and history branches from this field, not from the tab host.
		currentTab = 0;
		// Wrapped in a one-element array so the listener holds a reference whose contents can be
		// replaced later.
		final InputMethodManager[] imm = {(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)};

		registerLayout.setOnClickListener(new KeyboardHideListener(this, imm));

		tabHost.setOnTabChangedListener(new BookmarkTabChangeListener(this, tabHost));

		selectContentButton.setOnClickListener(new SelectModeClickListener(this));

		selectCancelButton.setOnClickListener(new BookmarkCancelListener(this));

		// This replaces the listener set on the line above, because a view keeps only one click
		// listener; the cancel button runs only the clear action.
		selectCancelButton.setOnClickListener(new BookmarkClearListener(this));

		registerConButton.setOnClickListener(new BookmarkShowRegisterListener(this));

		registerCancelButton.setOnClickListener(new BookmarkShowListListener(this));

		registerOkButton.setOnClickListener(new BookmarkRegisterListener(this));

		bookmarkList.setOnItemClickListener(new BookmarkItemClickListener(this));

		historyList.setOnChildClickListener(new HistoryChildClickListener(this));

		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(new BackButtonListener(this));

		registerForContextMenu(bookmarkList);
		registerForContextMenu(historyList);
	}

	@Override
	public void onCreateContextMenu(ContextMenu contextMenu, View view,
			ContextMenu.ContextMenuInfo contextMenuInfo) {
		if (view == bookmarkList) {
			AdapterView.AdapterContextMenuInfo adapterContextMenuInfo =
					(AdapterView.AdapterContextMenuInfo) contextMenuInfo;
			// Row id 0 is the synthetic "play current url" entry that loadBookmarks always puts
			// first, so it gets no delete menu.
			if ((int) adapterContextMenuInfo.id == 0) {
				return;
			}
			contextMenu.setHeaderTitle(
					getResources().getString(R.string.addbookmark_delete));
			contextMenu.add(0, 11, 0,
					getResources().getString(R.string.addbookmark_deleteselected));
		} else if (view == historyList) {
			// A child position of -1 means a group header was long-pressed rather than an entry,
			// so nothing can be deleted.
			if (childPosition == -1) {
				return;
			}
			contextMenu.setHeaderTitle(
					getResources().getString(R.string.history_delete));
			contextMenu.add(0, 21, 0,
					getResources().getString(R.string.history_deleteselected));
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem menuItem) {

		if (currentTab == 0) {
			boolean handled = false;
			// The row id is used as an index into the titles list, which assumes the adapter
			// reports the row position as its id.
			int position = (int) ((AdapterView.AdapterContextMenuInfo)
					menuItem.getMenuInfo()).id;
			switch (menuItem.getItemId()) {
				case 11:
					handled = true;
					String[] titles =
							bookmarkTitles.toArray(new String[bookmarkTitles.size()]);
					// The row is looked up by its title and url (titles may repeat), and every row
					// sharing its create_dt is deleted.
					Cursor c = database.query("bookmark", new String[]{"create_dt"},
							"title=? and url=?", new String[]{titles[position], bookmarkUrls.get(position - 1)}, null, null, null);
					// When no row matches, createDt stays empty and the delete below matches only rows
					// whose create_dt is the empty string.
					String createDt = "";
					c.moveToFirst();
					while (!c.isAfterLast()) {
						createDt = c.getString(0);
						break;
					}
					c.close();
					database.execSQL("delete from bookmark where create_dt=?", new Object[]{createDt});
					loadBookmarks();
					break;
				default:
					break;
			}
			if (handled) {
				return true;
			}
			return super.onContextItemSelected(menuItem);
		} else if (currentTab == 1) {
			// Positions are taken from fields set by the history click and long-press handling,
			// not from the menu info.
			int groupPos = groupPosition;
			int childPos = childPosition;
			boolean handled = false;
			switch (menuItem.getItemId()) {
				case 21:
					handled = true;
					String[] urls;
					if (groupPos == 0) {
						urls = todayUrls;
					} else if (groupPos == 1) {
						urls = yesterdayUrls;
					} else if (groupPos == 2) {
						urls = weekUrls;
					} else if (groupPos == 3) {
						urls = monthUrls;
					} else {
						// Group indexes 0 to 3 map to today, yesterday, week and month; any other
						// index leaves the switch without deleting.
						break;
					}
					// History keeps one row per url, so the url finds the chosen entry.
					Cursor c = database.query("history", new String[]{"create_dt"},
							"url=?", new String[]{urls[childPos]}, null, null, null);
					String createDt = "";
					c.moveToFirst();
					while (!c.isAfterLast()) {
						createDt = c.getString(0);
						break;
					}
					c.close();
					database.execSQL("delete from history where create_dt=?", new Object[]{createDt});
					loadHistory();
					break;
				default:
					break;
			}
			if (handled) {
				return true;
			}
			return super.onContextItemSelected(menuItem);
		}
		return false;
	}


	/**
	 * Rebuilds the bookmark list from the database; index 0 is always the "play" entry, so
	 * database row n sits at index n+1 in the titles.
	 */
	final void loadBookmarks() {
		Cursor c = database.rawQuery("select title, url from bookmark",
				null);

		bookmarkTitles.clear();
		bookmarkUrls.clear();

		Intent intent = getIntent();
		String url =
				intent.getStringExtra("url");

		// With no "url" extra in the intent, the entry ends with the text "null".
		bookmarkTitles.add(getString(R.string.bookmark_play) + " " + url);

		c.moveToFirst();
		while (!c.isAfterLast()) {
			bookmarkTitles.add(c.getString(0));
			// Both lists were cleared above, so row n+1 of the titles and row n of the urls stay in
			// step after every reload.
			bookmarkUrls.add(c.getString(1));
			c.moveToNext();
		}
		c.close();

		bookmarkTitleArray = bookmarkTitles.toArray(
				new String[bookmarkTitles.size()]);
		bookmarkUrlArray = bookmarkUrls.toArray(
				new String[bookmarkUrls.size()]);


		bookmarkList.setAdapter(new BookmarkListAdapter(this, this));
	}

	/**
	 * Fills four buckets by the first 10 characters (yyyy-mm-dd) of create_dt, all against local
	 * dates as create_dt is stored. Week takes days 2 to 7 back; month takes 8 to 30 back.
	 */
	final void loadHistory() {
		String[] queries = new String[]{
				// Today
				"select title, url from history where " +
						"substr(create_dt,1,10)=substr(datetime('now','localtime'),1,10) " +
						"order by create_dt desc",
				// Yesterday
				"select title, url from history where " +
						"substr(create_dt,1,10)=date('now','localtime','-1 day') order by create_dt desc",
				// This week
				"select title, url from history where " +
						"substr(create_dt,1,10)>date('now','localtime','-8 day') and " +
						"substr(create_dt,1,10)<date('now','localtime','-1 day') " +
						"order by create_dt desc",
				// This month
				"select title, url from history where " +
						"substr(create_dt,1,10)>date('now','localtime','-31 day') and " +
						"substr(create_dt,1,10)<date('now','localtime','-7 day') " +
						"order by create_dt desc"};

		// The two scratch lists are reused for each bucket, so they are cleared first and copied
		// into arrays before the next query.
		for (int k = 0; k < queries.length; k++) {
			historyTitles.clear();
			historyUrls.clear();

			Cursor cursor = database.rawQuery(queries[k], null);

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				historyTitles.add(cursor.getString(0));
				historyUrls.add(cursor.getString(1));
				cursor.moveToNext();
			}
			cursor.close();

			if (k == 0) {
				todayTitles = (String[]) historyTitles.toArray(
						new String[historyTitles.size()]);
				todayUrls = (String[]) historyUrls.toArray(
						new String[historyUrls.size()]);
			} else if (k == 1) {
				yesterdayTitles = (String[]) historyTitles.toArray(
						new String[historyTitles.size()]);
				yesterdayUrls = (String[]) historyUrls.toArray(
						new String[historyUrls.size()]);
			} else if (k == 2) {
				weekTitles = (String[]) historyTitles.toArray(
						new String[historyTitles.size()]);
				weekUrls = (String[]) historyUrls.toArray(
						new String[historyUrls.size()]);
			} else if (k == 3) {
				monthTitles = (String[]) historyTitles.toArray(
						new String[historyTitles.size()]);
				monthUrls = (String[]) historyUrls.toArray(
						new String[historyUrls.size()]);
			}
		}

		historyAdapter = new HistoryAdapter(this);
		historyList.setAdapter((HistoryAdapter) historyAdapter);

		// Only the "today" group opens by default.
		historyList.expandGroup(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

			// Falls through to the end of the switch when the result intent is null, so the list
			// reloads only when data came back.
			case 1:
				if (data != null) {
					loadBookmarks();
					break;
				}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.RegisterCon:

				String uid = "YOUR_UID";
				String botable ="contents";
				String wrsubject ="안드로이드테스트";
				String wrlink1 ="https://service.example";
				String wrname ="Tester";
				String wremail ="tester@mail.example";
				String wrcontent ="콘텐츠네임";
				String wr5 ="KOR";

				// The form body is built by plain concatenation with no URL encoding, so values
				// must not contain '&', '=' or other reserved characters.
				final StringBuffer buff = new StringBuffer();

				buff.append("uid").append("=").append(uid);
				buff.append("&").append("bo_table");
				buff.append("=").append(botable);

				buff.append("&").append("wr_subject");
				buff.append("=").append(wrsubject);

				buff.append("&").append("wr_link1");
				buff.append("=").append(wrlink1);

				buff.append("&").append("wr_name");
				buff.append("=").append(wrname);

				buff.append("&").append("wr_email");
				buff.append("=").append(wremail);

				buff.append("&").append("wr_content");
				buff.append("=").append(wrcontent);

				buff.append("&").append("wr_5");
				buff.append("=").append(wr5);

				String url = "https://service.example/bbs/app_regi_ccoolming.php";

				// The request runs asynchronously, so true is returned before the post finishes.
				new PostTask(this,
						url, buff, null).execute();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
