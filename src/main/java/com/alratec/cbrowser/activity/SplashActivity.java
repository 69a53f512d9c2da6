package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.alratec.cbrowser.R;

/**
 * 시작 화면: 잠시 보인 뒤 SplashFinishRunnable 이 결과 102 로 닫는다.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// The screen stays for 1500 ms, one and a half seconds, before SplashFinishRunnable runs.
		new Handler().postDelayed(new SplashFinishRunnable(this), 1500);
	}
}
