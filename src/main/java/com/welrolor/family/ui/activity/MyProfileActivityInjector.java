/*
 * Assigns a ViewModelFactory and SessionPrefs to a MyProfileActivty instance, each through its own
 * static method that writes one field and returns nothing.
 */
package com.welrolor.family.ui.activity;

import com.welrolor.family.di.ViewModelFactory;
import com.welrolor.family.preferences.SessionPrefs;

public final class MyProfileActivityInjector {
  public static void injectViewModelFactory(MyProfileActivty instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(MyProfileActivty instance,
      SessionPrefs preferences) {
    instance.preferences = preferences;
  }
}
