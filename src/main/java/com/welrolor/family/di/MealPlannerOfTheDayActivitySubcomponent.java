/*
 * Dagger injector for MealPlannerOfTheDayActivity, whose nested Builder serves as the
 * AndroidInjector factory that produces it.
 */
package com.welrolor.family.di;

import com.welrolor.family.ui.activity.MealPlannerOfTheDayActivity;
import dagger.android.AndroidInjector;

public interface MealPlannerOfTheDayActivitySubcomponent extends AndroidInjector<MealPlannerOfTheDayActivity> {
  interface Builder extends AndroidInjector.Factory<MealPlannerOfTheDayActivity> {}
}
