package com.welrolor.family.careplan;

import com.welrolor.family.di.ViewModelFactory;

/**
 * Only viewModelFactory is injected into MediaViewFragment. No SessionPrefs is set here.
 */
public final class SessionFragmentInjector {
  public static void setViewModelFactory(MediaViewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
