/*
 * Stores the given ViewModelFactory in PhotosFragment's viewModelFactory field by direct
 * assignment.
 */
package com.welrolor.family.careplan;

import com.welrolor.family.di.ViewModelFactory;

public final class PhotosFragmentInjector {
  public static void injectViewModelFactory(PhotosFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
