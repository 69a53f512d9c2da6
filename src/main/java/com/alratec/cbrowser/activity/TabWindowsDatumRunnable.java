package com.alratec.cbrowser.activity;

import com.alratec.cbrowser.ui.deckview.Datum;

/**
 * Posted to select the tab for one deck item.
 */
class TabWindowsDatumRunnable implements Runnable {
	final Datum item;
	final TabWindowsDeckCallback holder;

	TabWindowsDatumRunnable(TabWindowsDeckCallback holder, Datum item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void run() {
		this.holder.activity.selectTab(
				this.item);
	}
}
