/*
 * Creates PhotosViewModel objects from three providers: Application, PhotosRepository and
 * SessionPrefs. The factory's only state is those final references. get reads each once and hands
 * the values to newInstance, the single place where the view model constructor is called. The
 * constructor and the static create method leave the providers untouched until get runs.
 */
package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhotosFactory implements Factory<PhotosViewModel> {
    private final Provider<Application> applicationProvider;

    /**
     * Supplies a PhotosRepository from the repository package, passed second to the constructor.
     */
    private final Provider<com.welrolor.family.repository.PhotosRepository> photosRepoProvider;

    private final Provider<SessionPrefs> preferencesProvider;

    public PhotosFactory(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.PhotosRepository> photosRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.photosRepoProvider = photosRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PhotosViewModel get() {
        // Arguments are obtained left to right, application first, and every call results in a new
        // PhotosViewModel.
        return newInstance(applicationProvider.get(), photosRepoProvider.get(), preferencesProvider.get());
    }

    public static PhotosFactory create(Provider<Application> applicationProvider,
            Provider<com.welrolor.family.repository.PhotosRepository> photosRepoProvider,
            Provider<SessionPrefs> preferencesProvider) {
        return new PhotosFactory(applicationProvider, photosRepoProvider, preferencesProvider);
    }

    /**
     * The order here must track the PhotosViewModel constructor, and get depends on it when
     * forwarding provider values.
     */
    public static PhotosViewModel newInstance(Application application,
            com.welrolor.family.repository.PhotosRepository photosRepo,
            SessionPrefs preferences) {
        return new PhotosViewModel(application, photosRepo, preferences);
    }
}
