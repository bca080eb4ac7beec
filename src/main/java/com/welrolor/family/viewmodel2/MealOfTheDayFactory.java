/*
 * Supplies MealOfTheDayViewModel objects to Dagger. It keeps providers for the Application, the
 * MealOfTheDayRepository and SessionPrefs, reads all three inside get and builds the view model
 * through the static newInstance. The public constructor and create both only record the
 * providers. No dependency is touched until a view model is first requested.
 */
package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MealOfTheDayFactory implements Factory<MealOfTheDayViewModel> {
    private final Provider<Application> applicationProvider;

    /**
     * Supplies a MealOfTheDayRepository, not a MealOfTheDayViewModel. It becomes the second
     * constructor argument.
     */
    private final Provider<com.welrolor.family.repository.MealOfTheDayRepository> mealOfTheDayRepoProvider;

    private final Provider<SessionPrefs> preferencesProvider;

    public MealOfTheDayFactory(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.MealOfTheDayRepository> mealOfTheDayRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.mealOfTheDayRepoProvider = mealOfTheDayRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public MealOfTheDayViewModel get() {
        // Every call yields a fresh view model. If a provider throws, no view model is built and
        // the exception propagates to the caller.
        return newInstance(applicationProvider.get(), mealOfTheDayRepoProvider.get(), preferencesProvider.get());
    }

    public static MealOfTheDayFactory create(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.MealOfTheDayRepository> mealOfTheDayRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        return new MealOfTheDayFactory(applicationProvider, mealOfTheDayRepoProvider, preferencesProvider);
    }

    /**
     * Usable directly when the caller already holds the dependencies. No checks are made on the
     * arguments here.
     */
    public static MealOfTheDayViewModel newInstance(Application application,
            com.welrolor.family.repository.MealOfTheDayRepository mealOfTheDayRepo,
            SessionPrefs preferences) {
        return new MealOfTheDayViewModel(application, mealOfTheDayRepo, preferences);
    }
}
