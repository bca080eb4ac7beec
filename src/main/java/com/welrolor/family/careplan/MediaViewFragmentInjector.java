/*
 * Stores the given ViewModelFactory in MediaViewFragment's viewModelFactory field, replacing any
 * earlier value.
 */
package com.welrolor.family.careplan;

import com.welrolor.family.di.ViewModelFactory;

public final class MediaViewFragmentInjector {
  public static void injectViewModelFactory(MediaViewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
