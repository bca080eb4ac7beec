/*
 * Supplies LoginRepository instances for Dagger from three dependencies: two FamilyApi providers
 * and one SessionPrefs provider. get resolves all three in constructor order and newInstance hands
 * them to LoginRepository as apiLoginInterface, preferences, then apiInterface.
 */
package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.repository.LoginRepository;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionApiFactory implements Factory<LoginRepository> {
  private final Provider<FamilyApi> loginApiProvider;

  private final Provider<SessionPrefs> preferencesProvider;

  private final Provider<FamilyApi> apiProvider;

  public SessionApiFactory(Provider<FamilyApi> loginApiProvider,
      Provider<SessionPrefs> preferencesProvider, Provider<FamilyApi> apiProvider) {
    this.loginApiProvider = loginApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginRepository get() {
    // Two arguments share the FamilyApi type, so swapping loginApiProvider and apiProvider here or
    // in create would still compile yet feed each instance into the other's slot; keep the first
    // and last positions as they are.
    return newInstance(loginApiProvider.get(), preferencesProvider.get(), apiProvider.get());
  }

  public static SessionApiFactory create(Provider<FamilyApi> loginApiProvider,
      Provider<SessionPrefs> preferencesProvider, Provider<FamilyApi> apiProvider) {
    return new SessionApiFactory(loginApiProvider, preferencesProvider, apiProvider);
  }

  public static LoginRepository newInstance(FamilyApi apiLoginInterface, SessionPrefs preferences,
      FamilyApi apiInterface) {
    return new LoginRepository(apiLoginInterface, preferences, apiInterface);
  }
}
