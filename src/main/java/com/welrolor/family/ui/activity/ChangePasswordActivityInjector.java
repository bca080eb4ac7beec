/*
 * Fills an existing ChangePasswordActivity with its ViewModelFactory and SessionPrefs, one field
 * per static method, in either order.
 */
package com.welrolor.family.ui.activity;

import com.welrolor.family.di.ViewModelFactory;
import com.welrolor.family.preferences.SessionPrefs;

public final class ChangePasswordActivityInjector {
  public static void injectViewModelFactory(ChangePasswordActivity instance,
      ViewModelFactory viewModelFactory) {
    // Direct field access requires viewModelFactory to be non-private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(ChangePasswordActivity instance,
      SessionPrefs preferences) {
    instance.preferences = preferences;
  }
}
