package com.welrolor.family.di;

/**
 * Same type and input as ProvideRetrofitFactory, but it calls module.provideRetrofit instead of
 * buildRetrofit.
 */
public final class ProvideRetrofitClientFactory implements g.b.d_2<o.u> {
  private final NetworkModule module;

  private final j.a.a<l.z> okHttpClientProvider;

  public ProvideRetrofitClientFactory(NetworkModule module, j.a.a<l.z> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public o.u get() {
    return provideInstance(module, okHttpClientProvider.get());
  }

  public static ProvideRetrofitClientFactory create(NetworkModule module,
      j.a.a<l.z> okHttpClientProvider) {
    return new ProvideRetrofitClientFactory(module, okHttpClientProvider);
  }

  public static o.u provideInstance(NetworkModule module, l.z okHttpClient) {
    return g.b.h_2.c(module.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
