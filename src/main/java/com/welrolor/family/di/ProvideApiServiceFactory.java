/*
 * Dagger factory that supplies FamilyApi. On each get, it takes a Retrofit from its provider and
 * passes it to NetworkModule.provideApiInterface. Nothing is cached here, so every call asks the
 * provider again and invokes the module method again.
 */
package com.welrolor.family.di;

import com.welrolor.family.api.FamilyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideApiServiceFactory implements Factory<FamilyApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FamilyApi get() {
    return provideInstance(module, retrofitProvider.get());
  }

  public static ProvideApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideApiServiceFactory(module, retrofitProvider);
  }

  /**
   * A null result from the module fails at once with a NullPointerException carrying this message.
   */
  public static FamilyApi provideInstance(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
