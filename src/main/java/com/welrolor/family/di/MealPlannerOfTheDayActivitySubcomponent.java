package com.welrolor.family.di;

import com.welrolor.family.ui.activity.MealPlannerOfTheDayActivity;

/**
 * Builder's type argument must match the outer one, MealPlannerOfTheDayActivity.
 */
public interface MealPlannerOfTheDayActivitySubcomponent extends g.a.b<MealPlannerOfTheDayActivity> {
  interface Builder extends g.a.b.a<MealPlannerOfTheDayActivity> {}
}
