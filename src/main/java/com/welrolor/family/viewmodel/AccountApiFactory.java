/*
 * Supplies CarePlanRepository instances for Dagger: get asks the FamilyApi provider for an API and
 * hands it to newInstance, which wraps it in a new repository each time.
 */
package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.repository.CarePlanRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountApiFactory implements Factory<CarePlanRepository> {
  private final Provider<FamilyApi> apiProvider;

  public AccountApiFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CarePlanRepository get() {
    // Nothing is cached here, so two calls yield two distinct repository objects.
    return newInstance(apiProvider.get());
  }

  public static AccountApiFactory create(Provider<FamilyApi> apiProvider) {
    return new AccountApiFactory(apiProvider);
  }

  public static CarePlanRepository newInstance(FamilyApi apiInterface) {
    return new CarePlanRepository(apiInterface);
  }
}
