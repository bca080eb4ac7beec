package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;

/**
 * Each get() constructs a new MainViewModel. The factory itself only holds the three sources.
 */
public final class MainFactory implements g.b.d_2<MainViewModel> {
    private final j.a.a<Application> applicationProvider;

    /**
     * The source supplies a FamilyViewModel, passed as the second constructor argument.
     */
    private final j.a.a<com.welrolor.family.viewmodel.FamilyViewModel> mainRepoProvider;

    private final j.a.a<SessionPrefs> preferencesProvider;

    public MainFactory(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.FamilyViewModel> mainRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.mainRepoProvider = mainRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public MainViewModel get() {
        // Sources are asked left to right on every call, never once up front.
        return newInstance(applicationProvider.get(), mainRepoProvider.get(), preferencesProvider.get());
    }

    public static MainFactory create(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.FamilyViewModel> mainRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        return new MainFactory(applicationProvider, mainRepoProvider, preferencesProvider);
    }

    public static MainViewModel newInstance(Application application,
            com.welrolor.family.viewmodel.FamilyViewModel mainRepo, SessionPrefs preferences) {
        return new MainViewModel(application, mainRepo, preferences);
    }
}
