/*
 * Holds the providers for the app's shared objects and pushes them into activities, fragments,
 * tabs, adapters and context-menu helpers through static injector classes. One AppModule is the
 * source; initialize wraps the settings, bookmark store, history and tab controller providers in
 * DoubleCheck, so each yields one instance per component. The context and bus providers call the
 * module every time. Every provider field is set only in initialize, which the constructor runs
 * first.
 */
package com.alratec.cbrowser.app;

import android.content.Context;

import shared.browser.core.config.BookmarkManager;
import shared.browser.core.config.BookmarkManagerSetter;
import app.browser.core.database.BookmarkStore;
import app.browser.core.database.HistoryStore;
import shared.browser.core.database.HistoryStoreProvider;
import app.ui.dialog.ContextMenuInjector;
import app.ui.dialog.ContextMenus;
import app.browser.core.preference.BrowserSettings;
import shared.browser.core.settings.BrowserSettingsProvider;
import app.suggest.AdapterFieldSetter;
import app.suggest.SuggestionAdapter;
import dagger.internal.Preconditions;

import com.alratec.cbrowser.activity.ActivityInjector;
import com.alratec.cbrowser.activity.BrowserActivity;
import com.alratec.cbrowser.activity.TabController;
import com.alratec.cbrowser.activity.SetrecActivity;
import com.alratec.cbrowser.activity.TabWindowsActivity;
import com.alratec.cbrowser.activity.TabsProvider;
import com.alratec.cbrowser.activity.ThemableBrowserActivity;
import com.alratec.cbrowser.fragment.BookmarkSettingsFragment;
import com.alratec.cbrowser.fragment.FragmentInjector;
import com.alratec.cbrowser.fragment.SettingsFragment;
import com.alratec.cbrowser.view.WebTab;
import com.alratec.cbrowser.view.BrowserTabInjector;

/**
 * 애플리케이션 종속성 그래프
 * @className    : AppComponent
 * @filename    : AppComponent.java
 * @package    : com.alratec.cbrowser.app
 
 */
public final class AppComponent {
  /**
   * Kept for direct calls that skip the provider fields, such as createBookmarkManager and the bus
   * lookups.
   */
  private final AppModule appModule;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<BrowserSettings> settingsProvider;

  private javax.inject.Provider<BookmarkStore> databaseProvider;

  private javax.inject.Provider<HistoryStore> historyProvider;

  /**
   * Not wrapped in DoubleCheck, yet every call still yields one Bus, because AppModule creates it
   * once and returns that same object.
   */
  private javax.inject.Provider<com.squareup.otto.Bus> serviceProvider;

  private javax.inject.Provider<TabController> tabsProvider;

  /**
   * The marker argument is not read; AppComponentBuilder passes null.
   */
  AppComponent(AppModule module, ConstructorMarker marker) {

    this.appModule = module;
    initialize(module);
  }

  /**
   * 종속성 공급자들을 생성한다.
   * @param module 애플리케이션 모듈
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule module) {

    // Must exist before settingsProvider and historyProvider, which take it as their source.
    this.contextProvider = new ContextProvider(appModule);

    this.settingsProvider =
        dagger.internal.DoubleCheck.provider(new BrowserSettingsProvider(contextProvider));

    // AppModule.provideDatabase builds a new BookmarkStore per call, so this wrapping is what
    // makes the store shared.
    this.databaseProvider = dagger.internal.DoubleCheck.provider(new DatabaseProvider(appModule));

    this.historyProvider =
        dagger.internal.DoubleCheck.provider(new HistoryStoreProvider(contextProvider));

    this.serviceProvider = new ServiceProvider(appModule);

    // Built last because it takes settingsProvider and serviceProvider; moving it earlier would
    // pass null fields.
    this.tabsProvider =
        dagger.internal.DoubleCheck.provider(new TabsProvider(settingsProvider, serviceProvider));
  }

  /**
   * 북마크 관리자 생성
   * @return    BookmarkManager Bookmark Manager
   */
  public BookmarkManager createBookmarkManager() {
	// Each call builds a new BookmarkManager, filled with bookmarks from databaseProvider.
	Context context = appModule.provideContext();
	// Throws NullPointerException with this message if the module yields no context.
	Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
	BookmarkManager manager = new BookmarkManager(context); 
	  BookmarkManagerSetter.setBookmarks(manager, databaseProvider.get());
	  return manager;
  }

  /**
   * 브라우저 화면에 종속성 주입
   */
  public void injectBrowserActivity(BrowserActivity activity) {
    ActivityInjector.injectSettings(activity, settingsProvider.get());
    ActivityInjector.injectBookmarks(activity, databaseProvider.get());
    // The bus comes straight from the module rather than serviceProvider; both give the same Bus.
    ActivityInjector.injectBus(
        activity, ServiceProvider.provideService(appModule));
    // Every injected activity gets its own BookmarkManager.
    ActivityInjector.injectBookmarkManager(activity, createBookmarkManager());
    // Each activity gets a fresh ContextMenus, filled with the shared bookmark store, history and
    // bus before it is injected.
    ContextMenus helper = new ContextMenus();

    injectHelperFields(helper);

    ActivityInjector.injectContextMenus(activity, helper);
    ActivityInjector.injectTabManager(activity, tabsProvider.get());
    ActivityInjector.injectHistory(activity, historyProvider.get());
  }

  /**
   * 서치 Recognizer 화면에 종속성 주입
   */
  public void injectSetrecActivity(SetrecActivity activity) {
    ActivityInjector.injectSettings(activity, settingsProvider.get());
  }

  /**
   * 탭 모음 화면에 종속성 주입
   */
  public void injectTabWindowsActivity(TabWindowsActivity activity) {
    // Receives the same TabController as the browser activity and suggestion adapter, since
    // tabsProvider is cached.
    ActivityInjector.injectTabManager(activity, tabsProvider.get());
  }

  /**
   * 테마 브라우저 화면에 종속성 주입
   */
  public void injectThemableBrowserActivity(ThemableBrowserActivity activity) {
    ActivityInjector.injectSettings(activity, settingsProvider.get());
  }

  /**
   * 북마크 매니저에 종속성 주입
   */
  public void injectBookmarkManager(BookmarkManager manager) {
    // For a BookmarkManager made elsewhere; createBookmarkManager performs the same step on its own
    // map.
    BookmarkManagerSetter.setBookmarks(manager, databaseProvider.get());
  }

  /**
   * 북마크 설정 Fragment에 종속성 주입
   */
  public void injectBookmarkSettingsFragment(BookmarkSettingsFragment fragment) {
    FragmentInjector.injectBookmarks(fragment, databaseProvider.get());
  }

  /**
   * Setting Fragment에 종속성 주입
   */
  public void injectSettingsFragment(SettingsFragment fragment) {
    FragmentInjector.injectSettings(fragment, settingsProvider.get());
  }

  /**
   * 자동 완성 기능에 종속성 주입
   */
  public void injectSuggestionAdapter(SuggestionAdapter adapter) {
    AdapterFieldSetter.setHistory(adapter, historyProvider.get());
    AdapterFieldSetter.setBookmarks(adapter, databaseProvider.get());
    AdapterFieldSetter.setSettings(adapter, settingsProvider.get());
    // The cached tab controller is set as the adapter's host.
    AdapterFieldSetter.setHost(adapter, tabsProvider.get());
  }

  /**
   * 탭에 종속성 주입
   */
  public void injectBrowserTab(WebTab tab) {
    BrowserTabInjector.injectBus(
        tab, ServiceProvider.provideService(appModule));
    BrowserTabInjector.injectSettings(tab, settingsProvider.get());
    ContextMenus helper = new ContextMenus();

    injectHelperFields(helper);

    BrowserTabInjector.injectContextMenus(tab, helper);
  }

  /**
   * Fills bookmarks, history and bus on the given helper and returns that same object; the callers
   * here ignore the return value.
   */
  private ContextMenus injectHelperFields(ContextMenus instance) {
    ContextMenuInjector.setBookmarks(instance, databaseProvider.get());
    ContextMenuInjector.setHistory(instance, historyProvider.get());
    ContextMenuInjector.setBus(
        instance, ServiceProvider.provideService(appModule));
    return instance;
  }

  /**
   * For ContextMenus instances created outside this component.
   */
  public void injectHelper(final ContextMenus helper) {
    injectHelperFields(helper);
  }

  public com.squareup.otto.Bus provideService() {
	return ServiceProvider.provideService(appModule);
  }

  public HistoryStore provideHistory() {
	return historyProvider.get();
  }

  /**
   * The first call creates the BrowserSettings; later calls return that instance.
   */
  public BrowserSettings getPreferences() {
	return settingsProvider.get();
  }
  
}
