package com.alratec.cbrowser.view;

import android.view.View;

/**
 * 탭 카드 하나의 뷰
 */
public class TabCardHolder {
	/**
	 * Not set by this class, and null until assigned.
	 */
	public View view;
}
