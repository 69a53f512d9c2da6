package com.alratec.cbrowser.app;

import b.e.c.s.a.l;

import shared.browser.core.database.BookmarkStore;

/**
 * Each get asks the module again, so each call yields a new BookmarkStore.
 */
public final class DatabaseProvider implements c.a.b_2 {
  private final AppModule module;

  public DatabaseProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    BookmarkStore provided = module.provideDatabase();
    l.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
