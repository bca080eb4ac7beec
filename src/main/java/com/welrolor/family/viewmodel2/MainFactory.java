/*
 * Builds MainViewModel objects from three providers: Application, MainRepository and SessionPrefs.
 * Nothing is resolved when the factory is created. Each get call reads every provider once and
 * hands the values to newInstance, which performs the actual constructor call. The static create
 * and newInstance methods let callers choose between a provider-backed factory and direct
 * construction.
 */
package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainFactory implements Factory<MainViewModel> {
    private final Provider<Application> applicationProvider;

    /**
     * The source supplies a MainRepository, passed as the second constructor argument.
     */
    private final Provider<com.welrolor.family.repository.MainRepository> mainRepoProvider;

    private final Provider<SessionPrefs> preferencesProvider;

    public MainFactory(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.MainRepository> mainRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.mainRepoProvider = mainRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public MainViewModel get() {
        // Nothing is cached here, so two calls yield two separate MainViewModel objects.
        return newInstance(applicationProvider.get(), mainRepoProvider.get(), preferencesProvider.get());
    }

    public static MainFactory create(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.MainRepository> mainRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        return new MainFactory(applicationProvider, mainRepoProvider, preferencesProvider);
    }

    /**
     * The parameter order must match MainViewModel's constructor, which takes the repository
     * between the application and the preferences.
     */
    public static MainViewModel newInstance(Application application,
            com.welrolor.family.repository.MainRepository mainRepo, SessionPrefs preferences) {
        return new MainViewModel(application, mainRepo, preferences);
    }
}
