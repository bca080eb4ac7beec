package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;

/**
 * Each get() returns a new PhotosViewModel built from newly requested values. Nothing is cached.
 */
public final class PhotosFactory implements g.b.d_2<PhotosViewModel> {
    private final j.a.a<Application> applicationProvider;

    /**
     * Supplies a MemberListViewModel from the viewmodel package, passed second to the constructor.
     */
    private final j.a.a<com.welrolor.family.viewmodel.MemberListViewModel> photosRepoProvider;

    private final j.a.a<SessionPrefs> preferencesProvider;

    public PhotosFactory(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.MemberListViewModel> photosRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.photosRepoProvider = photosRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PhotosViewModel get() {
        // Left-to-right evaluation fixes the order in which the sources are asked.
        return newInstance(applicationProvider.get(), photosRepoProvider.get(), preferencesProvider.get());
    }

    public static PhotosFactory create(j.a.a<Application> applicationProvider,
            j.a.a<com.welrolor.family.viewmodel.MemberListViewModel> photosRepoProvider,
            j.a.a<SessionPrefs> preferencesProvider) {
        return new PhotosFactory(applicationProvider, photosRepoProvider, preferencesProvider);
    }

    /**
     * Bypasses the sources and builds from values supplied by the caller.
     */
    public static PhotosViewModel newInstance(Application application,
            com.welrolor.family.viewmodel.MemberListViewModel photosRepo,
            SessionPrefs preferences) {
        return new PhotosViewModel(application, photosRepo, preferences);
    }
}
