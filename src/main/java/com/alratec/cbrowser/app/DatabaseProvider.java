/*
 * A factory that builds a new BookmarkStore through AppModule on every get and throws on null;
 * AppComponent wraps it in DoubleCheck so only one store exists per component.
 */
package com.alratec.cbrowser.app;

import dagger.internal.Preconditions;

import app.browser.core.database.BookmarkStore;

public final class DatabaseProvider implements dagger.internal.Factory {
  private final AppModule module;

  public DatabaseProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    BookmarkStore provided = module.provideDatabase();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
