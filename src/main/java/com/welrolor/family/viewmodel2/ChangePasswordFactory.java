package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;

/**
 * Each get() asks all three sources again and constructs a new ChangePasswordViewModel. No result
 * is cached here.
 */
public final class ChangePasswordFactory implements g.b.d_2<ChangePasswordViewModel> {
    private final j.a.a<Application> applicationProvider;

    /**
     * This type has the same simple name as the class built here, so the viewmodel package type
     * must stay fully qualified.
     */
    private final j.a.a<com.welrolor.family.viewmodel.ChangePasswordViewModel> changePasswordRepoProvider;

    private final j.a.a<SessionPrefs> preferencesProvider;

    public ChangePasswordFactory(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.ChangePasswordViewModel> changePasswordRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.changePasswordRepoProvider = changePasswordRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ChangePasswordViewModel get() {
        return newInstance(applicationProvider.get(), changePasswordRepoProvider.get(), preferencesProvider.get());
    }

    public static ChangePasswordFactory create(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.ChangePasswordViewModel> changePasswordRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        return new ChangePasswordFactory(applicationProvider, changePasswordRepoProvider, preferencesProvider);
    }

    /**
     * Uses values already in hand. Parameter order mirrors the constructor, so the two change
     * together.
     */
    public static ChangePasswordViewModel newInstance(Application application,
            com.welrolor.family.viewmodel.ChangePasswordViewModel changePasswordRepo,
            SessionPrefs preferences) {
        return new ChangePasswordViewModel(application, changePasswordRepo, preferences);
    }
}
