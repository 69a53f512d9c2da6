/*
 * Saves the tapped list position as homeUrlSelIndex in the private PAGE_MODE preferences and
 * closes the screen with RESULT_OK.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

class HomeUrlItemClickListener implements AdapterView.OnItemClickListener {
    final EmptyHomeActivity activity;

    HomeUrlItemClickListener(EmptyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        SharedPreferences pageMode = this.activity.getSharedPreferences("PAGE_MODE", Context.MODE_PRIVATE);
        SharedPreferences.Editor pageModeEditor = pageMode.edit();
        pageModeEditor.putInt("homeUrlSelIndex", position);
        // commit writes synchronously, so the value is already stored when the caller receives the
        // result.
        pageModeEditor.commit();
        this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
        this.activity.finish();
    }

}
