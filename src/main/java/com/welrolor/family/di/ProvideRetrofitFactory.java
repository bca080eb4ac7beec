package com.welrolor.family.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds Retrofit through buildRetrofit. ProvideRetrofitClientFactory gives the same type through
 * provideRetrofit.
 */
public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvideRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Each call resolves the OkHttpClient first, so any failure in building the client surfaces
   * before buildRetrofit runs.
   */
  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider.get());
  }

  public static ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  /**
   * A null return from buildRetrofit raises a NullPointerException with this message instead of
   * reaching the caller.
   */
  public static Retrofit provideInstance(NetworkModule module, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(module.buildRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
