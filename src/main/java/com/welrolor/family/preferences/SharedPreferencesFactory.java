/*
 * Turns the SharedPreferences that Dagger supplies into a SessionPrefs: get reads the preferences
 * from the provider and passes them to newInstance, which constructs a fresh SessionPrefs on every
 * call.
 */
package com.welrolor.family.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SessionPrefs> {
  /**
   * Kept as a provider so SharedPreferences is only requested when get runs, not when the factory
   * is built.
   */
  private final Provider<SharedPreferences> prefsProvider;

  public SharedPreferencesFactory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SessionPrefs get() {
    return newInstance(prefsProvider.get());
  }

  public static SharedPreferencesFactory create(Provider<SharedPreferences> prefsProvider) {
    return new SharedPreferencesFactory(prefsProvider);
  }

  public static SessionPrefs newInstance(SharedPreferences prefs) {
    return new SessionPrefs(prefs);
  }
}
