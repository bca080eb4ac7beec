package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;

/**
 * No instance is kept. Every get() builds a fresh DashboardViewModel from three newly requested
 * values.
 */
public final class DashboardFactory implements g.b.d_2<DashboardViewModel> {
    private final j.a.a<Application> applicationProvider;

    /**
     * The source supplies a PersonalBelongingsViewModel, which the view model receives as its
     * second argument.
     */
    private final j.a.a<com.welrolor.family.viewmodel.PersonalBelongingsViewModel> dashboardRepoProvider;

    private final j.a.a<SessionPrefs> preferencesProvider;

    public DashboardFactory(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.PersonalBelongingsViewModel> dashboardRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.dashboardRepoProvider = dashboardRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public DashboardViewModel get() {
        // Sources are queried left to right, matching the constructor order of application,
        // dependency, preferences.
        return newInstance(applicationProvider.get(), dashboardRepoProvider.get(), preferencesProvider.get());
    }

    public static DashboardFactory create(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.PersonalBelongingsViewModel> dashboardRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        return new DashboardFactory(applicationProvider, dashboardRepoProvider, preferencesProvider);
    }

    public static DashboardViewModel newInstance(Application application,
            com.welrolor.family.viewmodel.PersonalBelongingsViewModel dashboardRepo,
            SessionPrefs preferences) {
        return new DashboardViewModel(application, dashboardRepo, preferences);
    }
}
