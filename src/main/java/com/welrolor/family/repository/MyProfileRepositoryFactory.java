package com.welrolor.family.repository;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MyProfileRepository on every get(). Whether the FamilyApi is shared depends on its
 * provider's scope.
 */
public final class MyProfileRepositoryFactory implements Factory<MyProfileRepository> {
  private final Provider<FamilyApi> apiProvider;

  public MyProfileRepositoryFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MyProfileRepository get() {
    return newInstance(apiProvider.get());
  }

  public static MyProfileRepositoryFactory create(Provider<FamilyApi> apiProvider) {
    return new MyProfileRepositoryFactory(apiProvider);
  }

  public static MyProfileRepository newInstance(FamilyApi apiInterface) {
    return new MyProfileRepository(apiInterface);
  }
}
