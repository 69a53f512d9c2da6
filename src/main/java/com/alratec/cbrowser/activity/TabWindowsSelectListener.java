/*
 * Reacts to cards in the tab deck. Selecting a card returns the tab's position and URL to the
 * caller with MODE SelectTab and closes the screen. Dismissing a card plays the slide-up animation
 * and runs TabWindowsDismissRunnable after it finishes.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.ui.deckview.Datum;
import com.alratec.cbrowser.view.TabCardHolder;
import com.alratec.cbrowser.view.TabCardListener;

class TabWindowsSelectListener implements TabCardListener {

    final TabWindowsActivity activity;

    TabWindowsSelectListener(TabWindowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCardSelected(final Datum datum) {
        FrameLayout selected = activity.deckView.getChildViewForTask(datum);
        if (selected != null) {
            // Raises the chosen card above its sibling views before the screen closes.
            selected.bringToFront();
        }

        Intent intent = activity.getIntent();
        intent.putExtra("MODE", "SelectTab");
        intent.putExtra("tabPosition", datum.position);
        intent.putExtra("url", activity.tabs.getTabAt(datum.position).getUrl());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onCardDismissed(TabCardHolder holder, Datum datum) {
        Animation slide = AnimationUtils.loadAnimation(activity,
                R.anim.slide_up);

        holder.view.startAnimation(slide);
        // Delaying by the animation's duration lets the slide finish before the dismissal runs.
        new Handler().postDelayed(new TabWindowsDismissRunnable(this, datum), slide.getDuration());
    }
}
