/*
 * Callback for a tab card being selected or dismissed. A dismissal also receives the card's
 * holder.
 */
package com.alratec.cbrowser.view;

import com.alratec.cbrowser.ui.deckview.Datum;

/**
 * 탭 카드 선택/닫기 콜백
 */
public interface TabCardListener {
	void onCardSelected(Datum datum);

	void onCardDismissed(TabCardHolder holder, Datum datum);
}
