package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alratec.cbrowser.R;

import app.ui.dialog.ConfirmDialog;

/**
 * 시작 페이지(홈 페이지) 설정 화면. 저장 버튼은 확인 대화상자를 띄우고, 확인하면 주소가 저장된다.
 */
public class StartSetHomeActivity extends Activity {
	EditText urlEdit;
	/** 저장할 주소; 입력이 비어 있으면 빈 홈 페이지가 저장된다. */
	String homeUrl = "";
	ConfirmDialog confirmDialog;
	View.OnClickListener cancelListener;
	View.OnClickListener confirmListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_set_home);
		urlEdit = (EditText) findViewById(R.id.url_edit);
		// The confirm dialog's two listeners are built once, before any button can be pressed, and
		// kept in fields for the dialog the save button opens.
		cancelListener = new StartSetHomeDialogDismissListener(this);
		confirmListener = new StartSetHomeSaveClickListener(this);
		findViewById(R.id.save_button).setOnClickListener(new StartPageSaveClickListener(this));
		findViewById(R.id.back_button).setOnClickListener(new StartSetHomeBackClickListener(this));
		findViewById(R.id.close_button).setOnClickListener(new StartSetHomeCloseClickListener(this));
	}
}
