package com.welrolor.family.repository;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PhotosRepository on every get(). FamilyApi is fetched lazily, so its provider's
 * scope decides sharing.
 */
public final class PhotosRepositoryFactory implements Factory<PhotosRepository> {
  private final Provider<FamilyApi> apiProvider;

  public PhotosRepositoryFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PhotosRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PhotosRepositoryFactory create(Provider<FamilyApi> apiProvider) {
    return new PhotosRepositoryFactory(apiProvider);
  }

  public static PhotosRepository newInstance(FamilyApi apiInterface) {
    return new PhotosRepository(apiInterface);
  }
}
