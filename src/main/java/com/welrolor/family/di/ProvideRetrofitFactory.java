package com.welrolor.family.di;

/**
 * Builds o.u through buildRetrofit. ProvideRetrofitClientFactory gives the same type through
 * provideRetrofit.
 */
public final class ProvideRetrofitFactory implements g.b.d_2<o.u> {
  private final NetworkModule module;

  private final j.a.a<l.z> okHttpClientProvider;

  public ProvideRetrofitFactory(NetworkModule module, j.a.a<l.z> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public o.u get() {
    return provideInstance(module, okHttpClientProvider.get());
  }

  public static ProvideRetrofitFactory create(NetworkModule module,
      j.a.a<l.z> okHttpClientProvider) {
    return new ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static o.u provideInstance(NetworkModule module, l.z okHttpClient) {
    return g.b.h_2.c(module.buildRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
