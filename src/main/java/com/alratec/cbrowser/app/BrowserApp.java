package com.alratec.cbrowser.app;

import android.app.Application;
import android.content.Context;

/**
 * 애플리케이션 클래스
 * @className    : BrowserApp
 * @filename    : BrowserApp.java
 * @package    : com.alratec.cbrowser.app
 */
public class BrowserApp extends Application {
	// 애플리케이션 종속성 정의
    private static AppComponent component;
    // 애플리케이션 화면 컨텍스트 
	private static Context appContext;
	/**
	 * 애플리케이션 종속성 생성
	 */
    @Override 
    public void onCreate() {
        // The component is built once here; getComponent returns null before this runs.
        super.onCreate();
        // AppComponentBuilder를 통해 종속성 정의
 		 
   	 AppComponentBuilder componentBuilder = new AppComponentBuilder(null);
   			// The module must be set before build, or build throws IllegalStateException.
   			componentBuilder.setAppModule(new AppModule(this));
   			component = componentBuilder.build();
		
    }

	/**
	 * 애플리케이션 종속성 반환
	 * @return        애플리케이션 종속성 클래스
	 */
    public static AppComponent getComponent() {
        return component;
    }

	/**
	 * 애플리케이션 컨텍스트 반환
	 * @return        애플리케이션 컨텍스트 반환
	 */
	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * 설정 컨텍스트 
	 */
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// attachBaseContext runs before onCreate, so the context is available before the
		// component.
		appContext = base;
	}
}
