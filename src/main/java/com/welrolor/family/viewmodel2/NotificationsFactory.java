package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;

/**
 * Produces this package's NotificationViewModel, a new one on every get(), built from newly
 * requested values.
 */
public final class NotificationsFactory implements g.b.d_2<NotificationViewModel> {
    private final j.a.a<Application> applicationProvider;

    /**
     * This type has the same simple name as the class built here, so the viewmodel package type
     * stays fully qualified.
     */
    private final j.a.a<com.welrolor.family.viewmodel.NotificationViewModel> notificationsRepoProvider;

    private final j.a.a<SessionPrefs> preferencesProvider;

    public NotificationsFactory(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.NotificationViewModel> notificationsRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.notificationsRepoProvider = notificationsRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public NotificationViewModel get() {
        // Arguments are evaluated left to right, so the sources are asked in this order.
        return newInstance(applicationProvider.get(), notificationsRepoProvider.get(), preferencesProvider.get());
    }

    public static NotificationsFactory create(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.NotificationViewModel> notificationsRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        return new NotificationsFactory(applicationProvider, notificationsRepoProvider, preferencesProvider);
    }

    public static NotificationViewModel newInstance(Application application,
            com.welrolor.family.viewmodel.NotificationViewModel notificationsRepo,
            SessionPrefs preferences) {
        return new NotificationViewModel(application, notificationsRepo, preferences);
    }
}
