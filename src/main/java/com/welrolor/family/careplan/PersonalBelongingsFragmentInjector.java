/*
 * Writes a SessionPrefs and a ViewModelFactory into PersonalBelongingsFragment's fields, so those
 * fields must be visible to this package. Each method sets one field and overwrites any earlier
 * value.
 */
package com.welrolor.family.careplan;

import com.welrolor.family.di.ViewModelFactory;
import com.welrolor.family.preferences.SessionPrefs;

public final class PersonalBelongingsFragmentInjector {
  public static void injectPreferences(PersonalBelongingsFragment instance,
      SessionPrefs preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(PersonalBelongingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
