/*
 * Supplies PhotosRepository instances for Dagger by resolving a FamilyApi on each get and passing
 * it to newInstance, which creates the repository.
 */
package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.repository.PhotosRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportApiFactory implements Factory<PhotosRepository> {
  private final Provider<FamilyApi> apiProvider;

  public ReportApiFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PhotosRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ReportApiFactory create(Provider<FamilyApi> apiProvider) {
    return new ReportApiFactory(apiProvider);
  }

  /**
   * Usable without a provider, for example when a FamilyApi is already at hand.
   */
  public static PhotosRepository newInstance(FamilyApi apiInterface) {
    return new PhotosRepository(apiInterface);
  }
}
