/*
 * Supplies MyProfileRepository instances for Dagger by taking a FamilyApi from its provider on
 * each get and passing it to newInstance, which constructs the repository.
 */
package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.repository.MyProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceApiFactory implements Factory<MyProfileRepository> {
  private final Provider<FamilyApi> apiProvider;

  public DeviceApiFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MyProfileRepository get() {
    return newInstance(apiProvider.get());
  }

  public static DeviceApiFactory create(Provider<FamilyApi> apiProvider) {
    return new DeviceApiFactory(apiProvider);
  }

  /**
   * Static, so callers outside Dagger can build the repository directly from a FamilyApi they
   * already hold.
   */
  public static MyProfileRepository newInstance(FamilyApi apiInterface) {
    return new MyProfileRepository(apiInterface);
  }
}
