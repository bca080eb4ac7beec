/*
 * Hands an ObservationActivity its ViewModelFactory by setting the field directly; the call has no
 * other effect.
 */
package com.welrolor.family.ui.activity;

import com.welrolor.family.di.ViewModelFactory;

public final class ObservationActivityInjector {
  public static void injectViewModelFactory(ObservationActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
