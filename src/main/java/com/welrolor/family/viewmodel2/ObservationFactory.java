/*
 * Supplies ObservationViewModel objects to Dagger from providers of the Application, the
 * ObservationRepository and SessionPrefs. The providers are recorded at construction and only read
 * in get. get gathers one value from each and forwards them to the static newInstance. create
 * offers the same construction as the public constructor, and newInstance builds the view model
 * directly when the dependencies are already at hand.
 */
package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObservationFactory implements Factory<ObservationViewModel> {
    private final Provider<Application> applicationProvider;

    /**
     * Supplies an ObservationRepository from the repository package, given as the second constructor
     * argument.
     */
    private final Provider<com.welrolor.family.repository.ObservationRepository> observationRepoProvider;

    private final Provider<SessionPrefs> preferencesProvider;

    /**
     * Performs no validation, so a null provider only shows up as a NullPointerException when get
     * reads it.
     */
    public ObservationFactory(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.ObservationRepository> observationRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.observationRepoProvider = observationRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ObservationViewModel get() {
        // Builds a new view model per call, with the repository fetched between the application
        // and the preferences.
        return newInstance(applicationProvider.get(), observationRepoProvider.get(), preferencesProvider.get());
    }

    public static ObservationFactory create(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.ObservationRepository> observationRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        return new ObservationFactory(applicationProvider, observationRepoProvider, preferencesProvider);
    }

    public static ObservationViewModel newInstance(Application application,
            com.welrolor.family.repository.ObservationRepository observationRepo,
            SessionPrefs preferences) {
        return new ObservationViewModel(application, observationRepo, preferences);
    }
}
