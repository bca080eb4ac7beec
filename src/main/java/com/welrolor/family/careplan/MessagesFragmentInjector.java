/*
 * Puts a SessionPrefs and a ViewModelFactory into MessagesFragment's fields by direct assignment.
 * Either method can run first, and a repeated call overwrites the field.
 */
package com.welrolor.family.careplan;

import com.welrolor.family.di.ViewModelFactory;
import com.welrolor.family.preferences.SessionPrefs;

public final class MessagesFragmentInjector {
  public static void injectPreferences(MessagesFragment instance, SessionPrefs preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(MessagesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
