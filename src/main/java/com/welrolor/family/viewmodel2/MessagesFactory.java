/*
 * Creates MessagesViewModel objects from providers of the Application, the MessagesRepository and
 * SessionPrefs. Its state is limited to the three final provider fields, set once in the
 * constructor. get pulls one value from each provider and routes them through newInstance.
 * Provider-based and direct construction therefore share a single constructor call.
 */
package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessagesFactory implements Factory<MessagesViewModel> {
    private final Provider<Application> applicationProvider;

    /**
     * The repository package's MessagesRepository, written fully qualified.
     */
    private final Provider<com.welrolor.family.repository.MessagesRepository> messagesRepoProvider;

    private final Provider<SessionPrefs> preferencesProvider;

    /**
     * Stores the providers in the same order as the view model's constructor parameters, which get
     * relies on when forwarding values.
     */
    public MessagesFactory(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.MessagesRepository> messagesRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.messagesRepoProvider = messagesRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public MessagesViewModel get() {
        // The repository provider is read after the application provider and before the
        // preferences provider.
        return newInstance(applicationProvider.get(), messagesRepoProvider.get(), preferencesProvider.get());
    }

    public static MessagesFactory create(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.MessagesRepository> messagesRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        return new MessagesFactory(applicationProvider, messagesRepoProvider, preferencesProvider);
    }

    /**
     * A thin wrapper over the MessagesViewModel constructor with identical parameter order.
     */
    public static MessagesViewModel newInstance(Application application,
            com.welrolor.family.repository.MessagesRepository messagesRepo,
            SessionPrefs preferences) {
        return new MessagesViewModel(application, messagesRepo, preferences);
    }
}
