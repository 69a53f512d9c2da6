/*
 * Screen prefilled from the intent extras "title" and "url" and from the saved contact name and
 * mail, with the root-level bookmark titles listed below. Most buttons delegate to listener
 * classes that receive this activity. The register button instead posts contentForm() to a board
 * endpoint through ServerCheckTask, with a RegisterContentState for the current title. reload()
 * rereads the list and can run again after the table changes.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.alratec.cbrowser.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ThreeButtonLayoutDialog;
import core.browser.app.database.DatabaseHolder;

/**
 * 현재 페이지를 최상위 즐겨찾기에 추가하고 콘텐츠네임으로 등록하는 화면 (extra "title", "url")
 */
public class AddBookmarkNShareActivity extends Activity {
	SQLiteDatabase database;
	ListView bookmarkList;
	EditText titleInput;
	EditText urlInput;
	EditText nameField;
	EditText emailField;
	ConfirmDialog dialog;
	ConfirmDialog noticeDialog;
	ThreeButtonLayoutDialog confirmDialog;
	View.OnClickListener okListener;
	View.OnClickListener cancelListener;
	AddBookmarkHideKeyboardListener hideKeyboardListener;
	/**
	 * Name of the preference file that the contact name and mail are read from.
	 */
	String prefsFileName = "myFile";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_bookmark_share);
		database = DatabaseHolder.database;
		bookmarkList = (ListView) findViewById(R.id.share_list);
		titleInput = (EditText) findViewById(R.id.share_title);
		urlInput = (EditText) findViewById(R.id.share_url);
		nameField = (EditText) findViewById(R.id.share_name);
		emailField = (EditText) findViewById(R.id.share_email);
		titleInput.setText(getIntent().getStringExtra("title"));
		urlInput.setText(getIntent().getStringExtra("url"));
		// BookmarkActivity 와 같은 파일에 저장된 이름과 메일
		SharedPreferences preferences = getSharedPreferences(prefsFileName, MODE_PRIVATE);
		nameField.setText(preferences.getString("conname", ""));
		emailField.setText(preferences.getString("conmail", ""));

		okListener = new AddBookmarkConfirmListener(this);
		cancelListener = new AddBookmarkCancelListener(this);
		// The same listener object handles taps on the root view and is also handed to
		// ServerCheckTask on register.
		hideKeyboardListener = new AddBookmarkHideKeyboardListener(this, new InputMethodManager[1]);
		findViewById(R.id.share_root).setOnClickListener(hideKeyboardListener);
		findViewById(R.id.share_save).setOnClickListener(new AddBookmarkSaveClickListener(this));
		// The form and title are read at click time, so edits made after the screen opens are
		// sent. Each click starts a new task.
		findViewById(R.id.share_register).setOnClickListener(v -> new ServerCheckTask(this,
				"https://board.example/bbs/app_register.php", contentForm(),
				new RegisterContentState(this, titleInput.getText().toString()), hideKeyboardListener).execute());
		findViewById(R.id.share_more).setOnClickListener(new MoreInfoClickListener(this));
		findViewById(R.id.share_cancel).setOnClickListener(new CancelClickListener(this));
		findViewById(R.id.share_close).setOnClickListener(new CloseActivityClickListener(this));
		reload();
	}

	/**
	 * 최상위 즐겨찾기 목록을 다시 읽는다
	 */
	void reload() {
		ArrayList<String> titles = new ArrayList<>();
		// Only rows with folder '' and up_folder '_root' count as top level. Titles appear in the
		// order SQLite returns them.
		Cursor c = database.rawQuery("select title from bookmark where folder='' and up_folder='_root'", null);
		while (c.moveToNext()) {
			titles.add(c.getString(0));
		}
		c.close();
		// Each reload replaces the old adapter with a new one.
		bookmarkList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
	}

	/**
	 * 콘텐츠네임 등록 양식 (BookmarkRegisterListener 와 같은 항목)
	 */
	StringBuffer contentForm() {
		// The array holds name, value pairs: even indexes are field names and the next index is
		// the value. Each value is URL-encoded as UTF-8, and pairs are joined with &, e.g. title
		// "A B" gives wr_subject=A+B.
		String[] form = {"uid", "YOUR_UID", "bo_table", "contents", "wr_subject", titleInput.getText().toString(),
				"wr_link1", urlInput.getText().toString(), "wr_name", nameField.getText().toString(),
				"wr_email", emailField.getText().toString(), "wr_content", "콘텐츠네임", "wr_5", "KOR"};
		StringBuffer buff = new StringBuffer();
		try {
			// The loop steps by two, so the array length must stay even or form[i + 1] goes out of
			// bounds.
			for (int i = 0; i < form.length; i += 2) {
				buff.append(i == 0 ? "" : "&").append(form[i]).append("=").append(URLEncoder.encode(form[i + 1], "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
		}
		// Java platforms must support UTF-8, so the encoding exception is not expected and the
		// buffer holds every pair.
		return buff;
	}
}
