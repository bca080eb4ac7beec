package com.welrolor.family.careplan;

import com.welrolor.family.di.ViewModelFactory;
import com.welrolor.family.preferences.SessionPrefs;

/**
 * Fields are assigned as given, null included. They must be set before CarePlanFragment reads
 * them.
 */
public final class ProfileFragmentInjector {
  public static void setViewModelFactory(CarePlanFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setPreferences(CarePlanFragment instance, SessionPrefs preferences) {
    instance.preferences = preferences;
  }
}
