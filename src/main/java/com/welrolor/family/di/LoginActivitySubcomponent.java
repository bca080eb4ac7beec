/*
 * Dagger injector for LoginActivity, with a Builder acting as its AndroidInjector factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.ui.activity.LoginActivity;
import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
  interface Builder extends AndroidInjector.Factory<LoginActivity> {}
}
