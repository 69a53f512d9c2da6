package com.alratec.cbrowser.activity;

import com.alratec.cbrowser.ui.deckview.Datum;

/**
 * Posted to dismiss the tab of one deck item.
 */
class TabWindowsDismissRunnable implements Runnable {
	final Datum item;
	final TabWindowsSelectListener holder;

	TabWindowsDismissRunnable(TabWindowsSelectListener holder, Datum item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void run() {
		// Runs the deck callback's dismiss handling for this item when the posted runnable
		// executes.
		this.holder.activity.deckCallback.onViewDismissed(
				this.item);
	}
}
