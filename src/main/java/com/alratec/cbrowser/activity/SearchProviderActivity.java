package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Button;

import com.alratec.cbrowser.R;

import app.suggest.DragStartListener;
import app.suggest.ProviderAdapter;
import app.suggest.ProviderMoveCallback;
import app.suggest.ProviderViewHolder;

/**
 * 검색 공급자 설정 화면: 열 개의 공급자를 저장된 순서로 보여 주고, 사용 여부와 순서(편집 중 끌기)를 바꾼다.
 */
public class SearchProviderActivity extends Activity implements DragStartListener {
	/** 확인 버튼 영역; 편집 중에는 숨겨진다. */
	static View footerView;
	ProviderAdapter adapter;
	private ItemTouchHelper touchHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_provider);
		RecyclerView list = (RecyclerView) findViewById(R.id.provider_list);
		adapter = new ProviderAdapter(this, this);
		list.setAdapter(adapter);
		// The move callback gets the same adapter the list shows, so drags act on that adapter.
		touchHelper = new ItemTouchHelper(new ProviderMoveCallback(adapter));
		touchHelper.attachToRecyclerView(list);

		// A static field, so it always refers to the footer of the most recently created screen.
		footerView = findViewById(R.id.footer);
		Button editButton = (Button) findViewById(R.id.edit_button);
		editButton.setOnClickListener(new EditModeToggleListener(this, editButton));
		findViewById(R.id.confirm_button).setOnClickListener(new SearchProviderConfirmListener(this));
	}

	/**
	 * 행의 편집 손잡이를 누르면 그 행을 끌기 시작한다.
	 */
	@Override
	public void startDrag(ProviderViewHolder holder) {
		// touchHelper is set in onCreate and attached to the list there, so drags work only after
		// onCreate.
		touchHelper.startDrag(holder);
	}
}
