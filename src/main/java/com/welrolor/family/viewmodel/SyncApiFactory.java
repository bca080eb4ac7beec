/*
 * Supplies DashboardRepository instances for Dagger from a FamilyApi and a SessionPrefs: get
 * resolves both through their providers and newInstance passes them, API first, to the repository
 * constructor.
 */
package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.repository.DashboardRepository;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncApiFactory implements Factory<DashboardRepository> {
  private final Provider<FamilyApi> apiProvider;

  private final Provider<SessionPrefs> preferencesProvider;

  public SyncApiFactory(Provider<FamilyApi> apiProvider,
      Provider<SessionPrefs> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DashboardRepository get() {
    // Each call reads both providers afresh and builds a new repository; the factory itself holds
    // no instances, only providers.
    return newInstance(apiProvider.get(), preferencesProvider.get());
  }

  public static SyncApiFactory create(Provider<FamilyApi> apiProvider,
      Provider<SessionPrefs> preferencesProvider) {
    return new SyncApiFactory(apiProvider, preferencesProvider);
  }

  public static DashboardRepository newInstance(FamilyApi apiInterface,
      SessionPrefs preferences) {
    return new DashboardRepository(apiInterface, preferences);
  }
}
