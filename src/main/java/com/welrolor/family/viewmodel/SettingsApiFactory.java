package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MealPlannerViewModel per get(). FamilyApi comes from its provider at that moment,
 * so the provider's scope decides sharing.
 */
public final class SettingsApiFactory implements Factory<MealPlannerViewModel> {
  private final Provider<FamilyApi> apiProvider;

  public SettingsApiFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MealPlannerViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static SettingsApiFactory create(Provider<FamilyApi> apiProvider) {
    return new SettingsApiFactory(apiProvider);
  }

  public static MealPlannerViewModel newInstance(FamilyApi apiInterface) {
    return new MealPlannerViewModel(apiInterface);
  }
}
