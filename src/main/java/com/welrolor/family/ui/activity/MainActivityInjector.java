/*
 * Supplies a MainActivity with its ViewModelFactory and SessionPrefs by plain field assignment.
 */
package com.welrolor.family.ui.activity;

import com.welrolor.family.di.ViewModelFactory;
import com.welrolor.family.preferences.SessionPrefs;

public final class MainActivityInjector {
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(MainActivity instance,
      SessionPrefs preferences) {
    instance.appPreferences = preferences;
  }
}
