/*
 * Screen that fills a title field and a url field from the intent extras "title" and "url". Its
 * save, close and back buttons are wired to listener objects that receive this activity. The
 * header and the visible fields follow the "select" mode. The three listeners kept in fields are
 * only created and stored here, not attached to any view.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.alratec.cbrowser.R;

import app.ui.dialog.ConfirmDialog;
import core.browser.app.database.DatabaseHolder;

/**
 * 즐겨찾기 추가 / 홈페이지 설정 화면. extra "select"가 "bookmark"면 즐겨찾기, "home"이면 홈페이지
 */
public class AddBookmarkNHomeActivity extends Activity {
	SQLiteDatabase database;
	String mode;
	String url;
	EditText titleInput;
	EditText urlInput;
	TextView urlPreview;
	ConfirmDialog confirmDialog;
	View.OnClickListener cancelListener;
	View.OnClickListener bookmarkConfirmListener;
	View.OnClickListener homeConfirmListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_bookmark_home);
		// Reads the static field DatabaseHolder.database as it stands, rather than calling open()
		// as the stores do.
		database = DatabaseHolder.database;
		mode = getIntent().getStringExtra("select");
		url = getIntent().getStringExtra("url");
		titleInput = (EditText) findViewById(R.id.add_title);
		urlInput = (EditText) findViewById(R.id.add_url);
		urlPreview = (TextView) findViewById(R.id.add_url_preview);
		titleInput.setText(getIntent().getStringExtra("title"));
		urlInput.setText(url);
		// The preview shows the url as received; nothing here updates it when urlInput is edited.
		urlPreview.setText(url);
		// Because equals is called on the literal, a null or unknown mode gets the homepage header
		// and hides the title field.
		boolean bookmark = "bookmark".equals(mode);
		((TextView) findViewById(R.id.add_header)).setText(bookmark ? R.string.addbookmark_add : R.string.addhome_add);
		// 홈페이지 모드는 주소만 쓴다
		titleInput.setVisibility(bookmark ? View.VISIBLE : View.GONE);

		cancelListener = new AddBookmarkDismissListener(this);
		bookmarkConfirmListener = new AddBookmarkSaveListener(this);
		homeConfirmListener = new AddHomeSaveListener(this);
		findViewById(R.id.add_save).setOnClickListener(new SaveBookmarkClickListener(this));
		findViewById(R.id.add_close).setOnClickListener(new AddBookmarkCloseListener(this));
		findViewById(R.id.add_back).setOnClickListener(new AddBookmarkFinishListener(this));
	}
}
