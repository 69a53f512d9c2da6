/*
 * A factory that asks AppModule for the application context on every get and throws
 * NullPointerException instead of returning null; AppComponent feeds it to the settings and
 * history providers.
 */
package com.alratec.cbrowser.app;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ContextProvider implements dagger.internal.Factory {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Context provided = module.provideContext();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
