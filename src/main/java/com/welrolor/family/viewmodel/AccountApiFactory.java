package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CarePlanViewModel on each get(). FamilyApi is read from its provider only then, not
 * when the factory is made.
 */
public final class AccountApiFactory implements Factory<CarePlanViewModel> {
  private final Provider<FamilyApi> apiProvider;

  public AccountApiFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CarePlanViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static AccountApiFactory create(Provider<FamilyApi> apiProvider) {
    return new AccountApiFactory(apiProvider);
  }

  public static CarePlanViewModel newInstance(FamilyApi apiInterface) {
    return new CarePlanViewModel(apiInterface);
  }
}
