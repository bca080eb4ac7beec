package com.welrolor.family.repository;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ObservationRepository on every get(). FamilyApi is fetched lazily, so its provider's
 * scope decides sharing.
 */
public final class ObservationRepositoryFactory implements Factory<ObservationRepository> {
  private final Provider<FamilyApi> apiProvider;

  public ObservationRepositoryFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ObservationRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ObservationRepositoryFactory create(Provider<FamilyApi> apiProvider) {
    return new ObservationRepositoryFactory(apiProvider);
  }

  public static ObservationRepository newInstance(FamilyApi apiInterface) {
    return new ObservationRepository(apiInterface);
  }
}
