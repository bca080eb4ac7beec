/*
 * Sets the ViewModelFactory on an AllUserActivity by writing its field directly, without a
 * constructor call.
 */
package com.welrolor.family.ui.activity;

import com.welrolor.family.di.ViewModelFactory;

public final class AllUserActivityInjector {
  public static void injectViewModelFactory(AllUserActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
