package com.welrolor.family.repository;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CarePlanRepository on each get(). FamilyApi is read from its provider only then, not
 * when the factory is made.
 */
public final class CarePlanRepositoryFactory implements Factory<CarePlanRepository> {
  private final Provider<FamilyApi> apiProvider;

  public CarePlanRepositoryFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CarePlanRepository get() {
    return newInstance(apiProvider.get());
  }

  public static CarePlanRepositoryFactory create(Provider<FamilyApi> apiProvider) {
    return new CarePlanRepositoryFactory(apiProvider);
  }

  public static CarePlanRepository newInstance(FamilyApi apiInterface) {
    return new CarePlanRepository(apiInterface);
  }
}
