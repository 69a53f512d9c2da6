/*
 * Click handler that hides the soft keyboard from the URL bar, returns focus to the current tab's
 * web view if there is one, and swaps the keyboard toolbar back out for the bottom bar.
 */
package com.alratec.cbrowser.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alratec.cbrowser.view.WebTab;

class KeyboardHideClickListener implements View.OnClickListener
{
	final BrowserActivity browserActivity;
	
	@Override
	public void onClick(View view)
    {
       InputMethodManager inputManager = (InputMethodManager)browserActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
       // The URL bar's window token identifies which window the keyboard is dismissed from.
       inputManager.hideSoftInputFromWindow(browserActivity.searchView.getWindowToken(), 0);
       WebTab tab = browserActivity.tabController.getCurrentTab();
       if(tab != null) 
       {
    	   tab.requestWebFocus();
       }

       browserActivity.mBottombarLayout.setVisibility(View.VISIBLE);
       browserActivity.mKeyboardToolbarLayout.setVisibility(View.INVISIBLE);
       // Clears the same flag that KeyboardLayoutListener clears when the URL bar loses focus.
       browserActivity.isKeyboardShown = false;
    }
	
	KeyboardHideClickListener(BrowserActivity browserActivity) {
		super();
		this.browserActivity = browserActivity;
	}
}
