/*
 * Dagger factory for FamilyApi built through NetworkModule.provideApiService, unlike
 * ProvideApiServiceFactory, which uses provideApiInterface. Each get draws a fresh Retrofit from
 * the provider and calls the module again without caching.
 */
package com.welrolor.family.di;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideAuthServiceFactory implements Factory<FamilyApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideAuthServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FamilyApi get() {
    return provideInstance(module, retrofitProvider.get());
  }

  public static ProvideAuthServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideAuthServiceFactory(module, retrofitProvider);
  }

  /**
   * Static, so generated components can call it with an already resolved Retrofit; a null result
   * throws with this message.
   */
  public static FamilyApi provideInstance(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
