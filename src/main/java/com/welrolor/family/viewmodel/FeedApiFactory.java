package com.welrolor.family.viewmodel;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RecordingViewModel on every get(). FamilyApi is fetched lazily, so its provider's
 * scope decides sharing.
 */
public final class FeedApiFactory implements Factory<RecordingViewModel> {
  private final Provider<FamilyApi> apiProvider;

  public FeedApiFactory(Provider<FamilyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RecordingViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static FeedApiFactory create(Provider<FamilyApi> apiProvider) {
    return new FeedApiFactory(apiProvider);
  }

  public static RecordingViewModel newInstance(FamilyApi apiInterface) {
    return new RecordingViewModel(apiInterface);
  }
}
