/*
 * Dagger factory for OkHttpClient that calls NetworkModule.provideOkHttpClient.
 * ProvideOkHttpClientFactory yields the same type through provideBasicOkHttpClient instead. Each
 * get first pulls a HttpLoggingInterceptor from its provider, so the interceptor is resolved
 * before the client is built.
 */
package com.welrolor.family.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public ProvideHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, httpLoggingInterceptorProvider.get());
  }

  public static ProvideHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ProvideHttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  /**
   * The interceptor is passed straight to the module; a null client throws a NullPointerException
   * with this message.
   */
  public static OkHttpClient provideInstance(NetworkModule module, HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(module.provideOkHttpClient(httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
