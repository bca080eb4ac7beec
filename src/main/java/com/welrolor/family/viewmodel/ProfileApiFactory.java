/*
 * Supplies ChangePasswordRepository instances for Dagger: get takes a FamilyApi from its provider
 * and newInstance wraps it in a freshly constructed repository.
 */
package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.repository.ChangePasswordRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileApiFactory implements Factory<ChangePasswordRepository> {
  private final Provider<FamilyApi> apiProvider;

  public ProfileApiFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChangePasswordRepository get() {
    // Resolution is deferred to this call; the constructor only stores the provider, so building
    // the factory never touches FamilyApi.
    return newInstance(apiProvider.get());
  }

  public static ProfileApiFactory create(Provider<FamilyApi> apiProvider) {
    return new ProfileApiFactory(apiProvider);
  }

  public static ChangePasswordRepository newInstance(FamilyApi apiInterface) {
    return new ChangePasswordRepository(apiInterface);
  }
}
