/*
 * Supplies ChangePasswordViewModel objects to Dagger by holding three providers and resolving them
 * only when get is called. The public constructor and create both just store the providers, so
 * building a factory creates no dependencies yet. get reads the Application,
 * ChangePasswordRepository and SessionPrefs providers in that order. It passes the results to
 * newInstance, which forwards them unchanged to the view model constructor.
 */
package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangePasswordFactory implements Factory<ChangePasswordViewModel> {
    private final Provider<Application> applicationProvider;

    /**
     * The repository package's ChangePasswordRepository, written fully qualified.
     */
    private final Provider<com.welrolor.family.repository.ChangePasswordRepository> changePasswordRepoProvider;

    private final Provider<SessionPrefs> preferencesProvider;

    public ChangePasswordFactory(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.ChangePasswordRepository> changePasswordRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.changePasswordRepoProvider = changePasswordRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ChangePasswordViewModel get() {
        // A new view model is constructed on every call, even if the providers hand back the same
        // dependency objects.
        return newInstance(applicationProvider.get(), changePasswordRepoProvider.get(), preferencesProvider.get());
    }

    public static ChangePasswordFactory create(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.ChangePasswordRepository> changePasswordRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        return new ChangePasswordFactory(applicationProvider, changePasswordRepoProvider, preferencesProvider);
    }

    /**
     * Static, so a caller holding concrete dependencies can skip the providers entirely. The three
     * parameters must stay in the view model constructor's order.
     */
    public static ChangePasswordViewModel newInstance(Application application,
            com.welrolor.family.repository.ChangePasswordRepository changePasswordRepo,
            SessionPrefs preferences) {
        return new ChangePasswordViewModel(application, changePasswordRepo, preferences);
    }
}
