package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.alratec.cbrowser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to show the 'Home' page list of recently visited pages.
 */
public class EmptyHomeActivity extends Activity {
	private ListView historyList;
	List<String> historyTitles;
	public String[] historyTitleArray;
	/**
	 * Fixed at three slots and static, so any "historySize" above 3 throws
	 * ArrayIndexOutOfBoundsException in loadHistory. The values are also shared across instances.
	 */
	static String[] historyUrls = {"", "", ""};
	public Button backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.empty_home);
		historyList = (ListView) findViewById(R.id.emptyhomelist);
		historyTitles = new ArrayList<>();
		loadHistory();

		historyList.
				setOnItemClickListener(new HomeUrlItemClickListener(this));

		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(new EmptyHomeCloseListener(this));
	}

	private void loadHistory() {
		historyTitles.clear();

		// Entry k is stored under "historyTitle"+k and "historyUrl"+k, and
		// the count is under "historySize".
		SharedPreferences preferences = getSharedPreferences("PAGE_MODE", MODE_PRIVATE);
		int count = preferences.getInt("historySize", 0);

		for (int k = 0; k < count; k++) {
			String title = preferences.getString("historyTitle" + k, "");
			String url = preferences.getString("historyUrl" + k, "");
			historyTitles.add(title);
			// Stale URLs from an earlier, longer history stay in the slots past count, because the
			// array is never cleared.
			historyUrls[k] = url.toString();
		}

		historyTitleArray = historyTitles.toArray(
				new String[historyTitles.size()]);
		historyList.setAdapter(new EmptyHomeListAdapter(this, this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode,
				data);

		switch (requestCode) {
			case 1:
				if (data != null) {
					loadHistory();
					break;
				}
		}
	}

}
