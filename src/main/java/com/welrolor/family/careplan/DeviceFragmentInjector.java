package com.welrolor.family.careplan;

import com.welrolor.family.di.ViewModelFactory;
import com.welrolor.family.preferences.SessionPrefs;

/**
 * Assigns PersonalBelongingsFragment fields as given. They must be package-visible and set before
 * first use.
 */
public final class DeviceFragmentInjector {
  public static void setPreferences(PersonalBelongingsFragment instance,
      SessionPrefs preferences) {
    instance.preferences = preferences;
  }

  public static void setViewModelFactory(PersonalBelongingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
