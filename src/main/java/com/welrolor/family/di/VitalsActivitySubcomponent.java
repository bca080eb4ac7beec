/*
 * Dagger injector whose target is PhotosFragment; its nested Builder is the AndroidInjector
 * factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.careplan.PhotosFragment;
import dagger.android.AndroidInjector;

public interface VitalsActivitySubcomponent extends AndroidInjector<PhotosFragment> {
  interface Builder extends AndroidInjector.Factory<PhotosFragment> {}
}
