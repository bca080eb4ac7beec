/*
 * Dagger injector whose target is ObservationDetailsFragment; its nested Builder serves as the
 * AndroidInjector factory that creates it.
 */
package com.welrolor.family.di;

import com.welrolor.family.careplan.ObservationDetailsFragment;
import dagger.android.AndroidInjector;

public interface TimelineActivitySubcomponent extends AndroidInjector<ObservationDetailsFragment> {
  interface Builder extends AndroidInjector.Factory<ObservationDetailsFragment> {}
}
