/*
 * Dagger injector whose target is ObservationsFragment; the nested Builder is its AndroidInjector
 * factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.careplan.ObservationsFragment;
import dagger.android.AndroidInjector;

public interface UserProfileActivitySubcomponent extends AndroidInjector<ObservationsFragment> {
  interface Builder extends AndroidInjector.Factory<ObservationsFragment> {}
}
