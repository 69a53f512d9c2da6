/*
 * Global layout listener that checks URL-bar focus on every layout pass. While the bar has focus,
 * it moves the keyboard toolbar once from the UI layout into the browser frame and shows it in
 * place of the bottom bar. It then sizes the suggestion drop-down to fit between the URL box and
 * the keyboard toolbar, and opens it. Without focus it restores the bottom bar and clears
 * isKeyboardShown.
 */
package com.alratec.cbrowser.activity;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.alratec.cbrowser.R;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final BrowserActivity browserActivity;
	
	KeyboardLayoutListener(BrowserActivity browserActivity) {
		super();
		this.browserActivity = browserActivity;
	}

	@Override
	public void onGlobalLayout()
	{
		boolean isUrlBarHasFocus = browserActivity.searchView.hasFocus();

		if(isUrlBarHasFocus)
		{
			// Move the keyboard toolbar into the browser frame, pinned to its bottom
			if(browserActivity.mBrowserFrame.findViewById(R.id.keyboard_tool_bar_layout) == null) 
			{
				browserActivity.mUiLayout.removeView(browserActivity.mKeyboardToolbarLayout);
				browserActivity.mBrowserFrame.addView(browserActivity.mKeyboardToolbarLayout);
				browserActivity.mKeyboardToolbarLayout.bringToFront();
				ViewGroup.LayoutParams layoutparam = browserActivity.mKeyboardToolbarLayout.getLayoutParams();
				((FrameLayout.LayoutParams) layoutparam).gravity = Gravity.BOTTOM;
				browserActivity.mKeyboardToolbarLayout.setLayoutParams(layoutparam);
				// Hidden right after the move; the steps below make it visible again within the
				// same pass.
				browserActivity.mKeyboardToolbarLayout.setVisibility(View.INVISIBLE);
			}

			browserActivity.mBottombarLayout.setVisibility(View.INVISIBLE);
			browserActivity.mKeyboardToolbarLayout.setVisibility(View.VISIBLE);

			DisplayMetrics displayMetrics = browserActivity.getApplicationContext().getResources().getDisplayMetrics();
			int realScreenHeight = displayMetrics.heightPixels;

			float screenHeight = realScreenHeight;
			float keyboardToolBarY = browserActivity.mKeyboardToolbarLayout.getY();
			float keyboardToolBarHeight = browserActivity.mKeyboardToolbarLayout.getHeight();
			float urlBoxHeight = browserActivity.mToolbarLayout.getHeight();

			browserActivity.setKeyboardShown();

			// Space left below the keyboard toolbar is not available to the drop-down
			float bottomHeight = screenHeight - keyboardToolBarY - keyboardToolBarHeight;
			// This reduces to toolbar Y minus URL box height plus 30: with a 1920 px screen, URL
			// box 150, toolbar at Y 1000 and 100 high, the bottom gap is 820 and the height is
			// 1920-150-100-820+30 = 880.
			browserActivity.searchView.setDropDownHeight((int) (screenHeight - urlBoxHeight - keyboardToolBarHeight - bottomHeight + 30f));
			browserActivity.searchView.showDropDown();
		}
		else
		{

			browserActivity.mBottombarLayout.setVisibility(View.VISIBLE);
			browserActivity.mKeyboardToolbarLayout.setVisibility(View.INVISIBLE);
			browserActivity.isKeyboardShown = false;
		}
	}
}
