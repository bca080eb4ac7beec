/*
 * Supplies MealOfTheDayRepository instances for Dagger: get resolves a FamilyApi from the provider
 * and newInstance wraps it in a new repository.
 */
package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.repository.MealOfTheDayRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsApiFactory implements Factory<MealOfTheDayRepository> {
  private final Provider<FamilyApi> apiProvider;

  public SettingsApiFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MealOfTheDayRepository get() {
    // The provider is read on each call rather than once in the constructor, so every repository
    // gets the provider's current FamilyApi.
    return newInstance(apiProvider.get());
  }

  public static SettingsApiFactory create(Provider<FamilyApi> apiProvider) {
    return new SettingsApiFactory(apiProvider);
  }

  public static MealOfTheDayRepository newInstance(FamilyApi apiInterface) {
    return new MealOfTheDayRepository(apiInterface);
  }
}
