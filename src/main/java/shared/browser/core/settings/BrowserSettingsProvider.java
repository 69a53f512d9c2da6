/*
 * Factory that returns a new BrowserSettings built from the provided context on every call to get.
 * Nothing is cached here.
 */
package shared.browser.core.settings;

import android.content.Context;

import app.browser.core.preference.BrowserSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the BrowserSettings from the application context.
 */
public final class BrowserSettingsProvider implements Factory {
  private final Provider<Context> contextProvider;

  public BrowserSettingsProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new BrowserSettings(contextProvider.get());
  }
}
