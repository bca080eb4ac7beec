package com.welrolor.family.di;

/**
 * Same type and input as ProvideOkHttpClientFactory. It differs only in calling
 * module.provideOkHttpClient.
 */
public final class ProvideHttpClientFactory implements g.b.d_2<l.z> {
  private final NetworkModule module;

  private final j.a.a<l.i0.a> httpLoggingInterceptorProvider;

  public ProvideHttpClientFactory(NetworkModule module,
      j.a.a<l.i0.a> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  /**
   * Fetches a new interceptor and builds again on every call.
   */
  @Override
  public l.z get() {
    return provideInstance(module, httpLoggingInterceptorProvider.get());
  }

  public static ProvideHttpClientFactory create(NetworkModule module,
      j.a.a<l.i0.a> httpLoggingInterceptorProvider) {
    return new ProvideHttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  public static l.z provideInstance(NetworkModule module, l.i0.a httpLoggingInterceptor) {
    return g.b.h_2.c(module.provideOkHttpClient(httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
