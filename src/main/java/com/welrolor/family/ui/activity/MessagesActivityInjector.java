/*
 * Writes a ViewModelFactory and SessionPrefs into a MessagesActivity's fields. Calling a method
 * again overwrites the earlier value, and the two methods are independent.
 */
package com.welrolor.family.ui.activity;

import com.welrolor.family.di.ViewModelFactory;
import com.welrolor.family.preferences.SessionPrefs;

public final class MessagesActivityInjector {
  public static void injectViewModelFactory(MessagesActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(MessagesActivity instance,
      SessionPrefs preferences) {
    instance.preferences = preferences;
  }
}
