/*
 * Quick-action dismiss listener that does nothing; the activity argument is not kept.
 */
package com.alratec.cbrowser.activity;

import b.widget.quickaction.OnDismissListener;

class EmptyDismissListener implements OnDismissListener
{
	EmptyDismissListener(BrowserActivity browserActivity)
	{
		super();
	}

	@Override
	public void onDismiss()
	{
	}
}
