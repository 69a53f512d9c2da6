/*
 * A factory for the Bus held by AppModule; the static provideService lets AppComponent fetch the
 * bus without a factory instance, and both paths throw NullPointerException on null.
 */
package com.alratec.cbrowser.app;

import dagger.internal.Preconditions;

public final class ServiceProvider implements dagger.internal.Factory {
  private final AppModule module;

  public ServiceProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideService(module);
  }

  public static com.squareup.otto.Bus provideService(AppModule instance) {
    com.squareup.otto.Bus provided = instance.provideService();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
