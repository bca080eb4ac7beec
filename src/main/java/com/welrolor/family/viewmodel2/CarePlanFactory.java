/*
 * Builds CarePlanViewModel objects for Dagger from three providers: the Application, the
 * CarePlanRepository and SessionPrefs. The constructor and the static create method only store the
 * providers, so no dependency is created when the factory is built. Each call to get reads every
 * provider once, in that order. It then hands the values to newInstance, which calls the view
 * model constructor with the same order.
 */
package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CarePlanFactory implements Factory<CarePlanViewModel> {
    private final Provider<Application> applicationProvider;

    /**
     * The repository package's CarePlanRepository, written fully qualified.
     */
    private final Provider<com.welrolor.family.repository.CarePlanRepository> careplanRepoProvider;

    private final Provider<SessionPrefs> preferencesProvider;

    public CarePlanFactory(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.CarePlanRepository> careplanRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.careplanRepoProvider = careplanRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public CarePlanViewModel get() {
        // Each call constructs a new CarePlanViewModel. Whether the three arguments are fresh or
        // shared objects depends on how their providers are bound.
        return newInstance(applicationProvider.get(), careplanRepoProvider.get(), preferencesProvider.get());
    }

    public static CarePlanFactory create(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.CarePlanRepository> careplanRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        return new CarePlanFactory(applicationProvider, careplanRepoProvider, preferencesProvider);
    }

    /**
     * Lets a caller that already holds the dependencies skip the providers. The argument order
     * must match the CarePlanViewModel constructor.
     */
    public static CarePlanViewModel newInstance(Application application,
            com.welrolor.family.repository.CarePlanRepository careplanRepo, SessionPrefs preferences) {
        return new CarePlanViewModel(application, careplanRepo, preferences);
    }
}
