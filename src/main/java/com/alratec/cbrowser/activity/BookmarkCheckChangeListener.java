/*
 * Keeps the bookmark activity's itemBuffer in step with one row's checkbox, adding the row
 * position when it is checked and removing it when it is unchecked.
 */
package com.alratec.cbrowser.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class BookmarkCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final BookmarkListAdapter holder;
    final CheckBox checkBox;
    final int position;

    BookmarkCheckChangeListener(BookmarkListAdapter holder, CheckBox checkBox, int position) {
        this.holder = holder;
        this.checkBox = checkBox;
        this.position = position;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkBox.isChecked()) {
            holder.bookmarkActivity.itemBuffer.add(position);
        } else {
            // Boxing makes this remove the value position rather than the element at index
            // position.
            holder.bookmarkActivity.itemBuffer.remove(Integer.valueOf(position));
        }
    }
}
