package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;

/**
 * Unlike most factories here, the viewmodel package dependency comes first, then the application,
 * then preferences.
 */
public final class LoginFactory implements g.b.d_2<LoginViewModel> {
    private final j.a.a<com.welrolor.family.viewmodel.LoginViewModel> loginRepoProvider;

    private final j.a.a<Application> applicationProvider;

    private final j.a.a<SessionPrefs> preferencesProvider;

    public LoginFactory(j.a.a<com.welrolor.family.viewmodel.LoginViewModel> loginRepoProvider,
            j.a.a<Application> applicationProvider, j.a.a<SessionPrefs> preferencesProvider) {
        this.loginRepoProvider = loginRepoProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LoginViewModel get() {
        // Left-to-right evaluation means the login source is asked before the other two.
        return newInstance(loginRepoProvider.get(), applicationProvider.get(), preferencesProvider.get());
    }

    public static LoginFactory create(j.a.a<com.welrolor.family.viewmodel.LoginViewModel> loginRepoProvider,
            j.a.a<Application> applicationProvider, j.a.a<SessionPrefs> preferencesProvider) {
        return new LoginFactory(loginRepoProvider, applicationProvider, preferencesProvider);
    }

    /**
     * Order follows the LoginViewModel constructor. The qualified type avoids a clash with this
     * package's class of the same name.
     */
    public static LoginViewModel newInstance(com.welrolor.family.viewmodel.LoginViewModel loginRepo,
            Application application, SessionPrefs preferences) {
        return new LoginViewModel(loginRepo, application, preferences);
    }
}
