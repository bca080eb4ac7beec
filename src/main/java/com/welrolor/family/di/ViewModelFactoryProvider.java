package com.welrolor.family.di;

import java.util.Map;

/**
 * The map is fetched and a new ViewModelFactory is built on every get(). The result skips the null
 * check the other factories apply.
 */
public final class ViewModelFactoryProvider implements g.b.d_2<ViewModelFactory> {
  private final j.a.a<Map<Class<? extends androidx.lifecycle.x>, j.a.a<androidx.lifecycle.x>>> viewModelsProvider;

  public ViewModelFactoryProvider(
      j.a.a<Map<Class<? extends androidx.lifecycle.x>, j.a.a<androidx.lifecycle.x>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return provideInstance(viewModelsProvider.get());
  }

  public static ViewModelFactoryProvider create(
      j.a.a<Map<Class<? extends androidx.lifecycle.x>, j.a.a<androidx.lifecycle.x>>> viewModelsProvider) {
    return new ViewModelFactoryProvider(viewModelsProvider);
  }

  /**
   * Map values are providers, so nothing in the map is created here.
   */
  public static ViewModelFactory provideInstance(
      Map<Class<? extends androidx.lifecycle.x>, j.a.a<androidx.lifecycle.x>> viewModels) {
    return new ViewModelFactory(viewModels);
  }
}
