package com.welrolor.family.repository;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Two FamilyApi providers feed one LoginRepository. They share a type, so only their position tells
 * them apart.
 */
public final class LoginRepositoryFactory implements Factory<LoginRepository> {
  private final Provider<FamilyApi> loginApiProvider;

  private final Provider<SessionPrefs> preferencesProvider;

  private final Provider<FamilyApi> apiProvider;

  public LoginRepositoryFactory(Provider<FamilyApi> loginApiProvider,
      Provider<SessionPrefs> preferencesProvider, Provider<FamilyApi> apiProvider) {
    this.loginApiProvider = loginApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginRepository get() {
    // The first provider becomes apiLoginInterface and the third becomes apiInterface. Swapping
    // them still compiles and silently wires the wrong instance.
    return newInstance(loginApiProvider.get(), preferencesProvider.get(), apiProvider.get());
  }

  public static LoginRepositoryFactory create(Provider<FamilyApi> loginApiProvider,
      Provider<SessionPrefs> preferencesProvider, Provider<FamilyApi> apiProvider) {
    return new LoginRepositoryFactory(loginApiProvider, preferencesProvider, apiProvider);
  }

  public static LoginRepository newInstance(FamilyApi apiLoginInterface, SessionPrefs preferences,
      FamilyApi apiInterface) {
    return new LoginRepository(apiLoginInterface, preferences, apiInterface);
  }
}
