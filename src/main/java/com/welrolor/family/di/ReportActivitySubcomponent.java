/*
 * Dagger injector whose target is CarePlanFragment; its nested Builder is the AndroidInjector
 * factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.careplan.CarePlanFragment;
import dagger.android.AndroidInjector;

public interface ReportActivitySubcomponent extends AndroidInjector<CarePlanFragment> {
  interface Builder extends AndroidInjector.Factory<CarePlanFragment> {}
}
