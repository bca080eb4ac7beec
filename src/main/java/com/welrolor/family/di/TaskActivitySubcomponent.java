/*
 * Dagger injector whose target is MediaViewFragment2; its nested Builder is the AndroidInjector
 * factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.careplan.MediaViewFragment2;
import dagger.android.AndroidInjector;

public interface TaskActivitySubcomponent extends AndroidInjector<MediaViewFragment2> {
  interface Builder extends AndroidInjector.Factory<MediaViewFragment2> {}
}
