/*
 * Factory that returns a new HistoryStore built from the provided context on every call to get.
 * Nothing is cached here.
 */
package shared.browser.core.database;

import android.content.Context;

import app.browser.core.database.HistoryStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the HistoryStore from the application context.
 */
public final class HistoryStoreProvider implements Factory {
  private final Provider<Context> contextProvider;

  public HistoryStoreProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new HistoryStore(contextProvider.get());
  }
}
