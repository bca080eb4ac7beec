package com.welrolor.family.repository;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.preferences.SessionPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a new MessagesRepository per get(). FamilyApi and SessionPrefs are read from their
 * providers only then.
 */
public final class MessagesRepositoryFactory implements Factory<MessagesRepository> {
  private final Provider<FamilyApi> apiProvider;

  private final Provider<SessionPrefs> preferencesProvider;

  public MessagesRepositoryFactory(Provider<FamilyApi> apiProvider,
      Provider<SessionPrefs> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MessagesRepository get() {
    return newInstance(apiProvider.get(), preferencesProvider.get());
  }

  public static MessagesRepositoryFactory create(Provider<FamilyApi> apiProvider,
      Provider<SessionPrefs> preferencesProvider) {
    return new MessagesRepositoryFactory(apiProvider, preferencesProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers. Argument order mirrors
   * the constructor.
   */
  public static MessagesRepository newInstance(FamilyApi apiInterface, SessionPrefs preferences) {
    return new MessagesRepository(apiInterface, preferences);
  }
}
