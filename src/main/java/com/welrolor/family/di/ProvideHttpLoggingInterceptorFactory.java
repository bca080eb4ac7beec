/*
 * Dagger factory with no dependencies beyond NetworkModule. Each get calls
 * provideHttpLoggingInterceptor and returns the result unchanged.
 */
package com.welrolor.family.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public ProvideHttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static ProvideHttpLoggingInterceptorFactory create(NetworkModule module) {
    return new ProvideHttpLoggingInterceptorFactory(module);
  }

  /**
   * Throws a NullPointerException with this message if the module returns null, because the
   * provider is not marked nullable.
   */
  public static HttpLoggingInterceptor provideInstance(NetworkModule module) {
    return Preconditions.checkNotNull(module.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
