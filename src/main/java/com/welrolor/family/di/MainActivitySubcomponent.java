/*
 * Dagger injector for MainActivity; the nested Builder is its AndroidInjector factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.ui.activity.MainActivity;
import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  interface Builder extends AndroidInjector.Factory<MainActivity> {}
}
