/*
 * Dagger factory that turns an OkHttpClient from its provider into Retrofit through
 * NetworkModule.provideRetrofit. Every get resolves the client again and calls the module again.
 */
package com.welrolor.family.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProvideRetrofitClientFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvideRetrofitClientFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider.get());
  }

  public static ProvideRetrofitClientFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvideRetrofitClientFactory(module, okHttpClientProvider);
  }

  /**
   * Static entry that takes an already resolved client; a null Retrofit throws a
   * NullPointerException with this message.
   */
  public static Retrofit provideInstance(NetworkModule module, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(module.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
