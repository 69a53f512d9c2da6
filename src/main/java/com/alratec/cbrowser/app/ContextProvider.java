package com.alratec.cbrowser.app;

import android.content.Context;

import b.e.c.s.a.l;

/**
 * Feeds the application context to the settings and history providers.
 */
public final class ContextProvider implements c.a.b_2 {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Context provided = module.provideContext();
    l.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
