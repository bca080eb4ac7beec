/*
 * Puts a ViewModelFactory into a NotificationsActivity's field by direct assignment, with no other
 * effect.
 */
package com.welrolor.family.ui.activity;

import com.welrolor.family.di.ViewModelFactory;

public final class NotificationsActivityInjector {
  public static void injectViewModelFactory(NotificationsActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
