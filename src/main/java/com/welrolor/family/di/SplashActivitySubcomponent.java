/*
 * Dagger injector whose target is MediaViewFragment; its nested Builder is the AndroidInjector
 * factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.careplan.MediaViewFragment;
import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<MediaViewFragment> {
  interface Builder extends AndroidInjector.Factory<MediaViewFragment> {}
}
