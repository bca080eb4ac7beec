/*
 * Dagger injector for ObservationActivity; the nested Builder is the AndroidInjector factory that
 * creates it.
 */
package com.welrolor.family.di;

import com.welrolor.family.ui.activity.ObservationActivity;
import dagger.android.AndroidInjector;

public interface ObservationActivitySubcomponent extends AndroidInjector<ObservationActivity> {
  interface Builder extends AndroidInjector.Factory<ObservationActivity> {}
}
