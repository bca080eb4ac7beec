/*
 * Creates LoginViewModel objects for Dagger. The three providers are kept as final fields and
 * consulted only inside get. get obtains a LoginRepository, the Application and SessionPrefs and
 * passes them to newInstance. The constructor, create, get and newInstance all use this
 * repository, application, preferences order, so a change to one signature has to be mirrored in
 * the others.
 */
package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unlike most factories here, the repository package dependency comes first, then the application,
 * then preferences.
 */
public final class LoginFactory implements Factory<LoginViewModel> {
    private final Provider<com.welrolor.family.repository.LoginRepository> loginRepoProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<SessionPrefs> preferencesProvider;

    public LoginFactory(Provider<com.welrolor.family.repository.LoginRepository> loginRepoProvider,
            Provider<Application> applicationProvider, Provider<SessionPrefs> preferencesProvider) {
        this.loginRepoProvider = loginRepoProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LoginViewModel get() {
        // Because arguments are evaluated left to right, the repository is requested before the
        // application here. Every other factory in this package requests the application first.
        return newInstance(loginRepoProvider.get(), applicationProvider.get(), preferencesProvider.get());
    }

    public static LoginFactory create(Provider<com.welrolor.family.repository.LoginRepository> loginRepoProvider,
            Provider<Application> applicationProvider, Provider<SessionPrefs> preferencesProvider) {
        // Equivalent to calling the constructor, with the same parameter order.
        return new LoginFactory(loginRepoProvider, applicationProvider, preferencesProvider);
    }

    /**
     * Order follows the LoginViewModel constructor.
     */
    public static LoginViewModel newInstance(com.welrolor.family.repository.LoginRepository loginRepo,
            Application application, SessionPrefs preferences) {
        return new LoginViewModel(loginRepo, application, preferences);
    }
}
