package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.alratec.cbrowser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to show the Default Search Provider options.
 */
public class DefaultSearchProviderActivity extends Activity {
	/**
	 * Tapping an entry selects the search provider that row shows.
	 */
	private ListView providerList;
	public String[] providerNames;
	List<String> providerItems;
	public Button backButton;
	public Context appContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Tells the browser activity that a child screen was shown.
		BrowserActivity.resultFlag =1;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.default_search_provider);
		providerList = (ListView) findViewById(R.id.searchproviderlist);
		providerItems = new ArrayList<>();
		loadProviders();

		providerList.setOnItemClickListener(new ProviderClickListener(this));

		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(new ProviderBackListener(this));
	}

	/**
	 * The order of these entries defines each provider's number; rows show them in the saved
	 * order.
	 */
	private void loadProviders() {
		providerItems.clear();

		providerItems.add(getResources().getString(R.string.sp_alratec));
		providerItems.add(getResources().getString(R.string.sp_youtube));
		providerItems.add(getResources().getString(R.string.sp_naver));
		providerItems.add(getResources().getString(R.string.sp_google));
		providerItems.add(getResources().getString(R.string.sp_daum));
		providerItems.add(getResources().getString(R.string.sp_navernews));
		providerItems.add(getResources().getString(R.string.sp_coupang));
		providerItems.add(getResources().getString(R.string.sp_nate));
		providerItems.add(getResources().getString(R.string.sp_yahoo));
		providerItems.add(getResources().getString(R.string.sp_baidu));

		providerNames = providerItems.toArray(
				new String[providerItems.size()]);
		providerList.setAdapter(new SearchProviderAdapter(this, this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode,
				data);

		switch (requestCode) {
			// When the intent is null, control falls out of the switch without reloading.
			case 1:
				if (data != null) {
					loadProviders();
					break;
				}
		}
	}
}
