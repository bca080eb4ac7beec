package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;

/**
 * Builds this package's CarePlanViewModel. Nothing built is kept, so each get() returns a new
 * instance.
 */
public final class CarePlanFactory implements g.b.d_2<CarePlanViewModel> {
    private final j.a.a<Application> applicationProvider;

    /**
     * Fully qualified because the viewmodel package has a class with the same simple name.
     */
    private final j.a.a<com.welrolor.family.viewmodel.CarePlanViewModel> careplanRepoProvider;

    private final j.a.a<SessionPrefs> preferencesProvider;

    public CarePlanFactory(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.CarePlanViewModel> careplanRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.careplanRepoProvider = careplanRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public CarePlanViewModel get() {
        // Arguments run left to right, so the sources are asked in this order on every call.
        return newInstance(applicationProvider.get(), careplanRepoProvider.get(), preferencesProvider.get());
    }

    public static CarePlanFactory create(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.CarePlanViewModel> careplanRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        return new CarePlanFactory(applicationProvider, careplanRepoProvider, preferencesProvider);
    }

    public static CarePlanViewModel newInstance(Application application,
            com.welrolor.family.viewmodel.CarePlanViewModel careplanRepo, SessionPrefs preferences) {
        return new CarePlanViewModel(application, careplanRepo, preferences);
    }
}
