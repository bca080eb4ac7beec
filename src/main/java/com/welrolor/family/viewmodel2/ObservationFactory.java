package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;

/**
 * Keeps only the three sources. Each get() builds a fresh ObservationViewModel.
 */
public final class ObservationFactory implements g.b.d_2<ObservationViewModel> {
    private final j.a.a<Application> applicationProvider;

    /**
     * Supplies a RecordingViewModel from the viewmodel package, given as the second constructor
     * argument.
     */
    private final j.a.a<com.welrolor.family.viewmodel.RecordingViewModel> observationRepoProvider;

    private final j.a.a<SessionPrefs> preferencesProvider;

    public ObservationFactory(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.RecordingViewModel> observationRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.observationRepoProvider = observationRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ObservationViewModel get() {
        // The sources are asked left to right on each call, never at construction.
        return newInstance(applicationProvider.get(), observationRepoProvider.get(), preferencesProvider.get());
    }

    public static ObservationFactory create(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.RecordingViewModel> observationRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        return new ObservationFactory(applicationProvider, observationRepoProvider, preferencesProvider);
    }

    /**
     * Parameter order mirrors the constructor it forwards to.
     */
    public static ObservationViewModel newInstance(Application application,
            com.welrolor.family.viewmodel.RecordingViewModel observationRepo,
            SessionPrefs preferences) {
        return new ObservationViewModel(application, observationRepo, preferences);
    }
}
