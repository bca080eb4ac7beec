/*
 * Builds NotificationViewModel objects; the factory's name is plural while the type it returns is
 * singular. It holds providers for the Application, the NotificationRepository and SessionPrefs.
 * get resolves them in that order and passes them to newInstance, which calls the view model
 * constructor. The constructor and create only store the providers, so no dependency is created
 * until a view model is requested.
 */
package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationsFactory implements Factory<NotificationViewModel> {
    private final Provider<Application> applicationProvider;

    /**
     * The repository package's NotificationRepository, written fully qualified.
     */
    private final Provider<com.welrolor.family.repository.NotificationRepository> notificationsRepoProvider;

    private final Provider<SessionPrefs> preferencesProvider;

    public NotificationsFactory(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.NotificationRepository> notificationsRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.notificationsRepoProvider = notificationsRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public NotificationViewModel get() {
        // Returns a separate NotificationViewModel on each call. A provider exception propagates
        // before any view model is constructed.
        return newInstance(applicationProvider.get(), notificationsRepoProvider.get(), preferencesProvider.get());
    }

    public static NotificationsFactory create(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.NotificationRepository> notificationsRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        return new NotificationsFactory(applicationProvider, notificationsRepoProvider, preferencesProvider);
    }

    /**
     * Kept in step with NotificationViewModel's constructor order: application, repository,
     * preferences.
     */
    public static NotificationViewModel newInstance(Application application,
            com.welrolor.family.repository.NotificationRepository notificationsRepo,
            SessionPrefs preferences) {
        return new NotificationViewModel(application, notificationsRepo, preferences);
    }
}
