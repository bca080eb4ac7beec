/*
 * Supplies MainRepository instances for Dagger from two dependencies: get resolves a FamilyApi and
 * a SessionPrefs through their providers and newInstance passes them to the repository
 * constructor. create builds the factory from the same two providers in the same order.
 */
package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.repository.MainRepository;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginApiFactory implements Factory<MainRepository> {
  private final Provider<FamilyApi> apiProvider;

  private final Provider<SessionPrefs> preferencesProvider;

  public LoginApiFactory(Provider<FamilyApi> apiProvider,
      Provider<SessionPrefs> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MainRepository get() {
    // Both providers are read on every call, so each repository receives whatever instances the
    // providers return at that moment.
    return newInstance(apiProvider.get(), preferencesProvider.get());
  }

  public static LoginApiFactory create(Provider<FamilyApi> apiProvider,
      Provider<SessionPrefs> preferencesProvider) {
    return new LoginApiFactory(apiProvider, preferencesProvider);
  }

  /**
   * Parameter order must match the MainRepository constructor: api first, then preferences.
   */
  public static MainRepository newInstance(FamilyApi apiInterface, SessionPrefs preferences) {
    return new MainRepository(apiInterface, preferences);
  }
}
