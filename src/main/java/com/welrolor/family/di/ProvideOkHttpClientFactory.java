/*
 * Dagger factory for OkHttpClient that calls NetworkModule.provideBasicOkHttpClient, which differs
 * from provideOkHttpClient used by ProvideHttpClientFactory. Both take a HttpLoggingInterceptor,
 * drawn here from the provider on each get, with no caching.
 */
package com.welrolor.family.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public ProvideOkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, httpLoggingInterceptorProvider.get());
  }

  public static ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ProvideOkHttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  /**
   * Fails fast with a NullPointerException and this message when the module method returns null.
   */
  public static OkHttpClient provideInstance(NetworkModule module, HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(module.provideBasicOkHttpClient(httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
