package com.alratec.cbrowser.app;

import b.e.c.s.a.l;

public final class ServiceProvider implements c.a.b_2 {
  private final AppModule module;

  public ServiceProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideService(module);
  }

  /**
   * Static so callers can reach the module's single service without a provider instance.
   */
  public static b.g.a.e_2 provideService(AppModule instance) {
    b.g.a.e_2 provided = instance.provideService();
    l.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
