/*
 * Supplies NotificationRepository instances for Dagger: each get pulls a FamilyApi from the
 * provider and newInstance builds a new repository around it.
 */
package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.repository.NotificationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchApiFactory implements Factory<NotificationRepository> {
  private final Provider<FamilyApi> apiProvider;

  public SearchApiFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationRepository get() {
    // Nothing is cached, so repeated calls return distinct repository objects, each built from
    // whatever FamilyApi the provider returns then.
    return newInstance(apiProvider.get());
  }

  public static SearchApiFactory create(Provider<FamilyApi> apiProvider) {
    return new SearchApiFactory(apiProvider);
  }

  public static NotificationRepository newInstance(FamilyApi apiInterface) {
    return new NotificationRepository(apiInterface);
  }
}
