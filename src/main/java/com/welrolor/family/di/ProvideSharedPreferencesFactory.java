package com.welrolor.family.di;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Each get() fetches the Application and calls providePreferences again. This class holds no
 * instance between calls.
 */
public final class ProvideSharedPreferencesFactory implements g.b.d_2<SharedPreferences> {
  private final PreferencesModule module;

  private final j.a.a<Application> appProvider;

  public ProvideSharedPreferencesFactory(PreferencesModule module,
      j.a.a<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, appProvider.get());
  }

  public static ProvideSharedPreferencesFactory create(PreferencesModule module,
      j.a.a<Application> appProvider) {
    return new ProvideSharedPreferencesFactory(module, appProvider);
  }

  /**
   * Usable without a factory instance when the Application is already at hand.
   */
  public static SharedPreferences provideInstance(PreferencesModule module, Application app) {
    return g.b.h_2.c(module.providePreferences(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
