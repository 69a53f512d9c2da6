/*
 * Animation run by ToolbarAnimationRunner that slides the browser toolbar vertically by its own
 * height, and sets the bottom bar's visibility on each frame to match the direction.
 */
package com.alratec.cbrowser.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Toolbar show/hide animation started by ToolbarAnimationRunner.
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
		// Like the slide animations, but moves only the toolbar: in from above, or out upwards.
		if(visible) {
			View toolbar = owner.browserActivity.mToolbarLayout;
			// The offset is minus the full height at time 0 and reaches 0 at time 1; for a 120 px
			// toolbar, halfway gives -60.
			toolbar.setTranslationY((interpolatedTime - 1f) * toolbar.getHeight());
			owner.browserActivity.mBottombarLayout.setVisibility(View.VISIBLE);
		} else {
			View toolbar = owner.browserActivity.mToolbarLayout;
			// The offset runs from 0 to minus the full height, so by the end the toolbar sits
			// entirely above its slot.
			toolbar.setTranslationY(-interpolatedTime * toolbar.getHeight());
			owner.browserActivity.mBottombarLayout.setVisibility(View.INVISIBLE);
		}
    }
	
	@Override
	public boolean willChangeBounds()
    {
       return true;
    }
}
