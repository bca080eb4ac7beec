/*
 * Writes a ViewModelFactory and SessionPrefs straight into a LoginActivity's fields. The two calls
 * touch separate fields and can run in either order.
 */
package com.welrolor.family.ui.activity;

import com.welrolor.family.di.ViewModelFactory;
import com.welrolor.family.preferences.SessionPrefs;

public final class LoginActivityInjector {
  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(LoginActivity instance,
      SessionPrefs preferences) {
    instance.preferences = preferences;
  }
}
