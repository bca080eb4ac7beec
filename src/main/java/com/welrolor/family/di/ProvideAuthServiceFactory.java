package com.welrolor.family.di;

import com.welrolor.family.api.FamilyApi;

/**
 * Same type as ProvideApiServiceFactory, but it calls provideApiService, so the two are not
 * interchangeable.
 */
public final class ProvideAuthServiceFactory implements g.b.d_2<FamilyApi> {
  private final NetworkModule module;

  private final j.a.a<o.u> retrofitProvider;

  public ProvideAuthServiceFactory(NetworkModule module, j.a.a<o.u> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FamilyApi get() {
    return provideInstance(module, retrofitProvider.get());
  }

  public static ProvideAuthServiceFactory create(NetworkModule module,
      j.a.a<o.u> retrofitProvider) {
    return new ProvideAuthServiceFactory(module, retrofitProvider);
  }

  public static FamilyApi provideInstance(NetworkModule module, o.u retrofit) {
    return g.b.h_2.c(module.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
