/*
 * Sets HomeFragment's preferences and viewModelFactory fields by direct assignment. The methods
 * don't depend on each other, and calling one again overwrites the field.
 */
package com.welrolor.family.careplan;

import com.welrolor.family.di.ViewModelFactory;
import com.welrolor.family.preferences.SessionPrefs;

public final class HomeFragmentInjector {
  public static void injectPreferences(HomeFragment instance, SessionPrefs preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(HomeFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
