package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;

/**
 * Stores only sources, so every get() produces a separate MealOfTheDayViewModel with newly
 * requested inputs.
 */
public final class MealOfTheDayFactory implements g.b.d_2<MealOfTheDayViewModel> {
    private final j.a.a<Application> applicationProvider;

    /**
     * Supplies a MealPlannerViewModel, not a MealOfTheDayViewModel. It becomes the second
     * constructor argument.
     */
    private final j.a.a<com.welrolor.family.viewmodel.MealPlannerViewModel> mealOfTheDayRepoProvider;

    private final j.a.a<SessionPrefs> preferencesProvider;

    public MealOfTheDayFactory(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.MealPlannerViewModel> mealOfTheDayRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.mealOfTheDayRepoProvider = mealOfTheDayRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public MealOfTheDayViewModel get() {
        return newInstance(applicationProvider.get(), mealOfTheDayRepoProvider.get(), preferencesProvider.get());
    }

    public static MealOfTheDayFactory create(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.MealPlannerViewModel> mealOfTheDayRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        return new MealOfTheDayFactory(applicationProvider, mealOfTheDayRepoProvider, preferencesProvider);
    }

    /**
     * Needs no sources. Parameter order follows the constructor: application, then dependency,
     * then preferences.
     */
    public static MealOfTheDayViewModel newInstance(Application application,
            com.welrolor.family.viewmodel.MealPlannerViewModel mealOfTheDayRepo,
            SessionPrefs preferences) {
        return new MealOfTheDayViewModel(application, mealOfTheDayRepo, preferences);
    }
}
