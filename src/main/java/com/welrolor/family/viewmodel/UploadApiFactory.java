/*
 * Supplies MessagesRepository instances for Dagger from a FamilyApi and a SessionPrefs: get
 * resolves both via their providers and newInstance passes them, API first, into a new repository.
 */
package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.repository.MessagesRepository;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UploadApiFactory implements Factory<MessagesRepository> {
  private final Provider<FamilyApi> apiProvider;

  private final Provider<SessionPrefs> preferencesProvider;

  public UploadApiFactory(Provider<FamilyApi> apiProvider,
      Provider<SessionPrefs> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MessagesRepository get() {
    return newInstance(apiProvider.get(), preferencesProvider.get());
  }

  public static UploadApiFactory create(Provider<FamilyApi> apiProvider,
      Provider<SessionPrefs> preferencesProvider) {
    return new UploadApiFactory(apiProvider, preferencesProvider);
  }

  /**
   * The argument order here mirrors get and the MessagesRepository constructor call below; the two
   * types differ, so a swap would fail to compile.
   */
  public static MessagesRepository newInstance(FamilyApi apiInterface, SessionPrefs preferences) {
    return new MessagesRepository(apiInterface, preferences);
  }
}
