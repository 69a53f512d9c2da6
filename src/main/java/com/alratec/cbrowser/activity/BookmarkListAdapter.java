/*
 * List adapter over the bookmark activity's title array that inflates a new row for each position.
 * Row 0 is an add-bookmark entry with an icon and a fixed label. Every other row shows its title,
 * plus a select checkbox that follows the activity's select mode. Each row's checkbox gets a
 * BookmarkCheckChangeListener bound to that position.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alratec.cbrowser.R;

class BookmarkListAdapter extends ArrayAdapter  
{
	Activity activity;
	final BookmarkActivity bookmarkActivity;
	BookmarkListAdapter(BookmarkActivity bookmarkActivity, Activity activity) {
		// The title array backs the adapter, so the row count follows its length; element 0 is
		// never displayed because row 0 shows the add label instead.
		super(activity, R.layout.bookmarklist_row, bookmarkActivity.bookmarkTitleArray);
        this.bookmarkActivity = bookmarkActivity;
        this.activity = activity;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// convertView is not reused, so each call inflates a new row and the checkbox listener
		// below is attached to that new checkbox.
		View view = activity.getLayoutInflater().inflate(R.layout.bookmarklist_row, null);
		TextView bookmarkText = (TextView)view.findViewById(R.id.bookmarklist);
		TextView sub_txt = (TextView)view.findViewById(R.id.bookmark_subtxt);
		ImageView img = (ImageView) view.findViewById(R.id.bookmarkicon);
		CheckBox checkBox_select = (CheckBox) view.findViewById(R.id.checkBox_select);
		
		if(position == 0) {
			img.setBackgroundResource(R.drawable.ico_list_bookmark); 
			img.setVisibility(View.VISIBLE);
			bookmarkText.setText(bookmarkActivity.getResources().getString(R.string.addbookmark_add));
			sub_txt.setVisibility(View.INVISIBLE);
		}
		else {

			// Selection checkboxes appear only while the activity is in select mode; otherwise
			// they are removed from layout.
			if (bookmarkActivity.isSelectMode)
				checkBox_select.setVisibility(View.VISIBLE);
			else
				checkBox_select.setVisibility(View.GONE);

			img.setVisibility(View.INVISIBLE);
			sub_txt.setVisibility(View.INVISIBLE);

			bookmarkText.setText(bookmarkActivity.bookmarkTitleArray[position]);
		}
			
		// The subtitle is INVISIBLE rather than GONE, so every row still reserves this 5 px height
		// for it.
		sub_txt.setHeight(5);
		
		checkBox_select.setOnCheckedChangeListener(new BookmarkCheckChangeListener(this,checkBox_select,position));
		
		return view;
	}
}
