package com.alratec.cbrowser.activity;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Toolbar show/hide animation; both branches throw, so applyTransformation never completes
 * normally.
 */
class BarHideAnimation extends Animation
{
	final boolean visible;
	final ToolbarAnimationRunner owner;
	
	BarHideAnimation(ToolbarAnimationRunner owner, boolean visible)
	{
		super();
		this.owner = owner;
		this.visible = visible;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation)
    {
		if(visible) {
			BrowserActivity.access$2700(owner.browserActivity);
			throw null;
		} else {
			BrowserActivity.access$2700(owner.browserActivity);
			throw null;
		}
    }
	
	@Override
	public boolean willChangeBounds()
    {
       // Returning true tells the framework that layout bounds change during the animation.
       return true;
    }
}
