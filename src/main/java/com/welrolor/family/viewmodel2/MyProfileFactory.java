/*
 * Produces MyProfileViewModel objects from providers of the Application, SessionPrefs and the
 * MyProfileRepository. The preferences come second and the repository third. That order is kept in
 * the fields, the constructor, create, get and newInstance. get resolves each provider once per
 * call and delegates construction to newInstance.
 */
package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyProfileFactory implements Factory<MyProfileViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<SessionPrefs> preferencesProvider;

    /**
     * Supplies a MyProfileRepository from the repository package, passed as the third argument.
     */
    private final Provider<com.welrolor.family.repository.MyProfileRepository> myProfileRepoProvider;

    /**
     * Swapping the second and third arguments here would not compile, since the two providers have
     * different type parameters.
     */
    public MyProfileFactory(Provider<Application> applicationProvider,
            Provider<SessionPrefs> preferencesProvider,
            Provider<com.welrolor.family.repository.MyProfileRepository> myProfileRepoProvider) {
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.myProfileRepoProvider = myProfileRepoProvider;
    }

    @Override
    public MyProfileViewModel get() {
        // Each call builds a new view model, and the preferences are requested before the
        // repository.
        return newInstance(applicationProvider.get(), preferencesProvider.get(), myProfileRepoProvider.get());
    }

    public static MyProfileFactory create(Provider<Application> applicationProvider,
            Provider<SessionPrefs> preferencesProvider,
            Provider<com.welrolor.family.repository.MyProfileRepository> myProfileRepoProvider) {
        return new MyProfileFactory(applicationProvider, preferencesProvider, myProfileRepoProvider);
    }

    public static MyProfileViewModel newInstance(Application application,
            SessionPrefs preferences,
            com.welrolor.family.repository.MyProfileRepository myProfileRepo) {
        // Matches MyProfileViewModel's constructor, which takes the preferences before the
        // repository.
        return new MyProfileViewModel(application, preferences, myProfileRepo);
    }
}
