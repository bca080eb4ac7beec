/*
 * Gives a MealPlannerOfTheDayActivity its ViewModelFactory by assigning the activity's field
 * directly, replacing any earlier value.
 */
package com.welrolor.family.ui.activity;

import com.welrolor.family.di.ViewModelFactory;

public final class MealPlannerOfTheDayActivityInjector {
  public static void injectViewModelFactory(MealPlannerOfTheDayActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
