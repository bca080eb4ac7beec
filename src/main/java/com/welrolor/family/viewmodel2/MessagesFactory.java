package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;

/**
 * Each get() asks the three sources again and returns a new MessagesViewModel.
 */
public final class MessagesFactory implements g.b.d_2<MessagesViewModel> {
    private final j.a.a<Application> applicationProvider;

    /**
     * The viewmodel package type is written in full because this package also declares
     * MessagesViewModel.
     */
    private final j.a.a<com.welrolor.family.viewmodel.MessagesViewModel> messagesRepoProvider;

    private final j.a.a<SessionPrefs> preferencesProvider;

    public MessagesFactory(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.MessagesViewModel> messagesRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.messagesRepoProvider = messagesRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public MessagesViewModel get() {
        // Java evaluates these calls left to right, fixing the order in which sources are asked.
        return newInstance(applicationProvider.get(), messagesRepoProvider.get(), preferencesProvider.get());
    }

    public static MessagesFactory create(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.MessagesViewModel> messagesRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        return new MessagesFactory(applicationProvider, messagesRepoProvider, preferencesProvider);
    }

    public static MessagesViewModel newInstance(Application application,
            com.welrolor.family.viewmodel.MessagesViewModel messagesRepo,
            SessionPrefs preferences) {
        return new MessagesViewModel(application, messagesRepo, preferences);
    }
}
