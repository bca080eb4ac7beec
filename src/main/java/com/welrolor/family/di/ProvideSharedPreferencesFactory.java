/*
 * Dagger factory for SharedPreferences. Each get pulls the Application from its provider and hands
 * it to PreferencesModule.providePreferences. Nothing is stored between calls.
 */
package com.welrolor.family.di;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Application> appProvider;

  public ProvideSharedPreferencesFactory(PreferencesModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, appProvider.get());
  }

  public static ProvideSharedPreferencesFactory create(PreferencesModule module,
      Provider<Application> appProvider) {
    return new ProvideSharedPreferencesFactory(module, appProvider);
  }

  /**
   * The Application is the only input the module receives; a null preferences object throws a
   * NullPointerException with this message.
   */
  public static SharedPreferences provideInstance(PreferencesModule module, Application app) {
    return Preconditions.checkNotNull(module.providePreferences(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
