/*
 * Injects dependencies into ObservationsFragment by assigning its preferences and viewModelFactory
 * fields. The two methods are independent, and each call replaces the field's earlier value.
 */
package com.welrolor.family.careplan;

import com.welrolor.family.di.ViewModelFactory;
import com.welrolor.family.preferences.SessionPrefs;

public final class ObservationsFragmentInjector {
  public static void injectPreferences(ObservationsFragment instance, SessionPrefs preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(ObservationsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
