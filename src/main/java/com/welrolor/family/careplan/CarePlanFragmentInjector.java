/*
 * Assigns a ViewModelFactory and a SessionPrefs directly to CarePlanFragment's fields. Each method
 * sets one field, can be called in either order, and replaces any earlier value.
 */
package com.welrolor.family.careplan;

import com.welrolor.family.di.ViewModelFactory;
import com.welrolor.family.preferences.SessionPrefs;

public final class CarePlanFragmentInjector {
  public static void injectViewModelFactory(CarePlanFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(CarePlanFragment instance, SessionPrefs preferences) {
    instance.preferences = preferences;
  }
}
