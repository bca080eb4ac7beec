package com.welrolor.family.repository;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MealOfTheDayRepository per get(). FamilyApi comes from its provider at that moment,
 * so the provider's scope decides sharing.
 */
public final class MealOfTheDayRepositoryFactory implements Factory<MealOfTheDayRepository> {
  private final Provider<FamilyApi> apiProvider;

  public MealOfTheDayRepositoryFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MealOfTheDayRepository get() {
    return newInstance(apiProvider.get());
  }

  public static MealOfTheDayRepositoryFactory create(Provider<FamilyApi> apiProvider) {
    return new MealOfTheDayRepositoryFactory(apiProvider);
  }

  public static MealOfTheDayRepository newInstance(FamilyApi apiInterface) {
    return new MealOfTheDayRepository(apiInterface);
  }
}
