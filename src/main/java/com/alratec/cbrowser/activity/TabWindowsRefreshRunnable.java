package com.alratec.cbrowser.activity;

/**
 * Posted to refresh the deck view from the activity's current tabDataList.
 */
class TabWindowsRefreshRunnable implements Runnable {

	final TabWindowsActivity activity;

	TabWindowsRefreshRunnable(TabWindowsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.deckView.notifyDataSetChanged(this.activity.tabDataList);
	}
}
