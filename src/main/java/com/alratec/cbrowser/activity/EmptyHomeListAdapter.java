/*
 * Lists history entries on the empty home screen, one row per title in the activity's
 * historyTitleArray. Each row shows the title at a position and the URL at the same position of
 * the static historyUrls, so that array needs an entry for every title index.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alratec.cbrowser.R;

class EmptyHomeListAdapter extends ArrayAdapter {
	Activity context;
	final EmptyHomeActivity homeActivity;

	EmptyHomeListAdapter(EmptyHomeActivity activity, Activity context) {
		super(context,
				R.layout.empty_home_list_row,
				activity.historyTitleArray);
		this.homeActivity = activity;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated on every call and convertView is not reused; it is inflated with
		// no parent.
		View item = inflater.inflate(R.layout.empty_home_list_row, null);

		TextView txtName_home = (TextView) item
				.findViewById(R.id.emptyhomelist_txt_name);

		TextView txtUrl_home = (TextView) item
				.findViewById(R.id.emptyhomelist_txt_url);

		txtName_home.setText(this.homeActivity.historyTitleArray[position]);
		txtUrl_home.setText(EmptyHomeActivity.historyUrls[position]);

		return item;
	}

}
