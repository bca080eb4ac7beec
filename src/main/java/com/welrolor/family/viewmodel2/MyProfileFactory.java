package com.welrolor.family.viewmodel2;

import android.app.Application;
import com.welrolor.family.preferences.SessionPrefs;

/**
 * Here preferences come second and the dependency last, matching the MyProfileViewModel
 * constructor.
 */
public final class MyProfileFactory implements g.b.d_2<MyProfileViewModel> {
    private final j.a.a<Application> applicationProvider;

    private final j.a.a<SessionPrefs> preferencesProvider;

    /**
     * Supplies a ProfileViewModel from the viewmodel package, passed as the third argument.
     */
    private final j.a.a<com.welrolor.family.viewmodel.ProfileViewModel> myProfileRepoProvider;

    public MyProfileFactory(j.a.a<Application> applicationProvider,
            j.a.a<SessionPrefs> preferencesProvider,
            j.a.a<com.welrolor.family.viewmodel.ProfileViewModel> myProfileRepoProvider) {
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.myProfileRepoProvider = myProfileRepoProvider;
    }

    @Override
    public MyProfileViewModel get() {
        // Sources are asked on every call in the order written. No result is kept.
        return newInstance(applicationProvider.get(), preferencesProvider.get(), myProfileRepoProvider.get());
    }

    public static MyProfileFactory create(j.a.a<Application> applicationProvider,
            j.a.a<SessionPrefs> preferencesProvider,
            j.a.a<com.welrolor.family.viewmodel.ProfileViewModel> myProfileRepoProvider) {
        return new MyProfileFactory(applicationProvider, preferencesProvider, myProfileRepoProvider);
    }

    /**
     * Builds from ready values without consulting any source.
     */
    public static MyProfileViewModel newInstance(Application application,
            SessionPrefs preferences,
            com.welrolor.family.viewmodel.ProfileViewModel myProfileRepo) {
        return new MyProfileViewModel(application, preferences, myProfileRepo);
    }
}
