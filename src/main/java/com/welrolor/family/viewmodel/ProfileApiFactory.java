package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ChangePasswordViewModel per get(). FamilyApi is resolved lazily at that point, so
 * the factory can exist before it.
 */
public final class ProfileApiFactory implements Factory<ChangePasswordViewModel> {
  private final Provider<FamilyApi> apiProvider;

  public ProfileApiFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static ProfileApiFactory create(Provider<FamilyApi> apiProvider) {
    return new ProfileApiFactory(apiProvider);
  }

  public static ChangePasswordViewModel newInstance(FamilyApi apiInterface) {
    return new ChangePasswordViewModel(apiInterface);
  }
}
