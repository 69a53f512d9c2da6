package com.alratec.cbrowser.ui.deckview;

import com.squareup.picasso.Target;

import java.io.File;

/**
 * 탭 모음 화면의 카드 하나: 탭 위치, 제목, 스크린샷 파일과 진행 중인 Picasso 대상
 */
public class Datum {
	public int position;
	public String title;
	public File thumbnail;
	/**
	 * Picasso holds targets only weakly, so the card keeps its own reference while a load runs.
	 */
	public Target target;

	public Datum(int position, String title, File thumbnail) {
		this.position = position;
		this.title = title;
		this.thumbnail = thumbnail;
	}
}
