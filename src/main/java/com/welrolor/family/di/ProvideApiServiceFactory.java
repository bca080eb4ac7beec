package com.welrolor.family.di;

import com.welrolor.family.api.FamilyApi;

/**
 * Builds FamilyApi through provideApiInterface. ProvideAuthServiceFactory gives the same type
 * through provideApiService.
 */
public final class ProvideApiServiceFactory implements g.b.d_2<FamilyApi> {
  private final NetworkModule module;

  private final j.a.a<o.u> retrofitProvider;

  public ProvideApiServiceFactory(NetworkModule module, j.a.a<o.u> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FamilyApi get() {
    return provideInstance(module, retrofitProvider.get());
  }

  public static ProvideApiServiceFactory create(NetworkModule module,
      j.a.a<o.u> retrofitProvider) {
    return new ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static FamilyApi provideInstance(NetworkModule module, o.u retrofit) {
    return g.b.h_2.c(module.provideApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
