package com.welrolor.family.repository;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new NotificationRepository on every get(). FamilyApi is fetched lazily, so its
 * provider's scope decides sharing.
 */
public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<FamilyApi> apiProvider;

  public NotificationRepositoryFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationRepository get() {
    return newInstance(apiProvider.get());
  }

  public static NotificationRepositoryFactory create(Provider<FamilyApi> apiProvider) {
    return new NotificationRepositoryFactory(apiProvider);
  }

  public static NotificationRepository newInstance(FamilyApi apiInterface) {
    return new NotificationRepository(apiInterface);
  }
}
