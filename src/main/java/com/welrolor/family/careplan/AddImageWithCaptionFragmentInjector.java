/*
 * Writes dependencies straight into AddImageWithCaptionFragment's viewModelFactory and preferences
 * fields, so those fields must be visible to this package. The two methods are independent, and
 * each overwrites the field's earlier value.
 */
package com.welrolor.family.careplan;

import com.welrolor.family.di.ViewModelFactory;
import com.welrolor.family.preferences.SessionPrefs;

public final class AddImageWithCaptionFragmentInjector {
  public static void injectViewModelFactory(AddImageWithCaptionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(AddImageWithCaptionFragment instance,
      SessionPrefs preferences) {
    instance.preferences = preferences;
  }
}
