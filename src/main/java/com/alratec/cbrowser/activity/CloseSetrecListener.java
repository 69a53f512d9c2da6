/*
 * Click handler that finishes the owning SetrecActivity.
 */
package com.alratec.cbrowser.activity;

import android.view.View;

class CloseSetrecListener implements View.OnClickListener
{
	final SetrecActivity setrecActivity;
	CloseSetrecListener(SetrecActivity setrecActivity)
	{
		super();
		this.setrecActivity = setrecActivity;
	}
	
	@Override
	public void onClick(View view)
    {
		setrecActivity.finish();
    }
}
