/*
 * Produces DashboardViewModel objects from providers of the Application, the DashboardRepository
 * and SessionPrefs. The factory holds only these three final references, and get is the single
 * place they are read. get delegates the construction itself to the static newInstance. create is
 * a static alternative to the constructor with identical parameters.
 */
package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardFactory implements Factory<DashboardViewModel> {
    private final Provider<Application> applicationProvider;

    /**
     * The source supplies a DashboardRepository, which the view model receives as its
     * second argument.
     */
    private final Provider<com.welrolor.family.repository.DashboardRepository> dashboardRepoProvider;

    private final Provider<SessionPrefs> preferencesProvider;

    /**
     * Stores the providers without calling them, so any failure in building a dependency surfaces
     * at get time rather than here.
     */
    public DashboardFactory(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.DashboardRepository> dashboardRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.dashboardRepoProvider = dashboardRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public DashboardViewModel get() {
        // Java evaluates arguments left to right, so the application is obtained before the
        // repository and the preferences.
        return newInstance(applicationProvider.get(), dashboardRepoProvider.get(), preferencesProvider.get());
    }

    public static DashboardFactory create(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.DashboardRepository> dashboardRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        return new DashboardFactory(applicationProvider, dashboardRepoProvider, preferencesProvider);
    }

    public static DashboardViewModel newInstance(Application application,
            com.welrolor.family.repository.DashboardRepository dashboardRepo,
            SessionPrefs preferences) {
        return new DashboardViewModel(application, dashboardRepo, preferences);
    }
}
