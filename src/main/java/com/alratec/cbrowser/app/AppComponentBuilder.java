/*
 * Collects the required AppModule and builds an AppComponent from it; setAppModule throws at once
 * on null, and build throws IllegalStateException if no module was set.
 */
package com.alratec.cbrowser.app;

public final class AppComponentBuilder {
  private AppModule module;

  AppComponentBuilder(ConstructorMarker marker) {}

  public AppComponentBuilder setAppModule(AppModule module) {
    if (module == null) {
      throw new NullPointerException();
    }
    this.module = module;
    return this;
  }

  public AppComponent build() {
    if (module == null) {
      throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
    }
    return new AppComponent(module, null);
  }
}
