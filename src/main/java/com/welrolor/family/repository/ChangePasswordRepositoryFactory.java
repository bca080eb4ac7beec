package com.welrolor.family.repository;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ChangePasswordRepository per get(). FamilyApi is resolved lazily at that point, so
 * the factory can exist before it.
 */
public final class ChangePasswordRepositoryFactory implements Factory<ChangePasswordRepository> {
  private final Provider<FamilyApi> apiProvider;

  public ChangePasswordRepositoryFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChangePasswordRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ChangePasswordRepositoryFactory create(Provider<FamilyApi> apiProvider) {
    return new ChangePasswordRepositoryFactory(apiProvider);
  }

  public static ChangePasswordRepository newInstance(FamilyApi apiInterface) {
    return new ChangePasswordRepository(apiInterface);
  }
}
