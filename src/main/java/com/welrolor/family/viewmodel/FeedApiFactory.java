/*
 * Supplies ObservationRepository instances for Dagger: get resolves a FamilyApi through the
 * provider and newInstance wraps it in a new repository.
 */
package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.repository.ObservationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedApiFactory implements Factory<ObservationRepository> {
  /**
   * Stored as a provider rather than a FamilyApi so the API is only resolved when a repository is
   * actually requested.
   */
  private final Provider<FamilyApi> apiProvider;

  public FeedApiFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ObservationRepository get() {
    return newInstance(apiProvider.get());
  }

  public static FeedApiFactory create(Provider<FamilyApi> apiProvider) {
    return new FeedApiFactory(apiProvider);
  }

  public static ObservationRepository newInstance(FamilyApi apiInterface) {
    return new ObservationRepository(apiInterface);
  }
}
