/*
 * Factory that builds a new TabController from the settings and bus providers on every call to
 * get. Nothing is cached here.
 */
package com.alratec.cbrowser.activity;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import app.browser.core.preference.BrowserSettings;

/**
 * 설정과 버스로 앱 전체의 탭 관리자를 만든다.
 */
public final class TabsProvider implements dagger.internal.Factory {
  private final Provider<BrowserSettings> settingsProvider;

  private final Provider<Bus> busProvider;

  public TabsProvider(Provider<BrowserSettings> settingsProvider, Provider<Bus> busProvider) {
    this.settingsProvider = settingsProvider;
    this.busProvider = busProvider;
  }

  @Override
  public Object get() {
    return new TabController(settingsProvider.get(), busProvider.get());
  }
}
