package com.welrolor.family.di;

/**
 * Each get() asks the provider for an interceptor and calls provideBasicOkHttpClient again.
 * Nothing is cached in this class.
 */
public final class ProvideOkHttpClientFactory implements g.b.d_2<l.z> {
  private final NetworkModule module;

  private final j.a.a<l.i0.a> httpLoggingInterceptorProvider;

  public ProvideOkHttpClientFactory(NetworkModule module,
      j.a.a<l.i0.a> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public l.z get() {
    return provideInstance(module, httpLoggingInterceptorProvider.get());
  }

  public static ProvideOkHttpClientFactory create(NetworkModule module,
      j.a.a<l.i0.a> httpLoggingInterceptorProvider) {
    return new ProvideOkHttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  /**
   * Usable without a factory instance when an interceptor is already at hand.
   */
  public static l.z provideInstance(NetworkModule module, l.i0.a httpLoggingInterceptor) {
    return g.b.h_2.c(module.provideBasicOkHttpClient(httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
