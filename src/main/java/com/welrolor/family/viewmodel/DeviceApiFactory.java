package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ProfileViewModel on every get(). Whether the FamilyApi is shared depends on its
 * provider's scope.
 */
public final class DeviceApiFactory implements Factory<ProfileViewModel> {
  private final Provider<FamilyApi> apiProvider;

  public DeviceApiFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static DeviceApiFactory create(Provider<FamilyApi> apiProvider) {
    return new DeviceApiFactory(apiProvider);
  }

  public static ProfileViewModel newInstance(FamilyApi apiInterface) {
    return new ProfileViewModel(apiInterface);
  }
}
