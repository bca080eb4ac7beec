/*
 * Dagger injector whose target is HomeFragment; its nested Builder is the AndroidInjector factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.careplan.HomeFragment;
import dagger.android.AndroidInjector;

public interface SettingsActivitySubcomponent extends AndroidInjector<HomeFragment> {
  interface Builder extends AndroidInjector.Factory<HomeFragment> {}
}
