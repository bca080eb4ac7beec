package com.welrolor.family.di;

/**
 * It depends only on the module. Each get() calls provideHttpLoggingInterceptor again, with no
 * caching here.
 */
public final class ProvideHttpLoggingInterceptorFactory implements g.b.d_2<l.i0.a> {
  private final NetworkModule module;

  public ProvideHttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public l.i0.a get() {
    return provideInstance(module);
  }

  public static ProvideHttpLoggingInterceptorFactory create(NetworkModule module) {
    return new ProvideHttpLoggingInterceptorFactory(module);
  }

  public static l.i0.a provideInstance(NetworkModule module) {
    return g.b.h_2.c(module.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
