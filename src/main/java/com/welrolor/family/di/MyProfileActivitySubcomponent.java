/*
 * Dagger injector for MyProfileActivty; its nested Builder is the AndroidInjector factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.ui.activity.MyProfileActivty;
import dagger.android.AndroidInjector;

public interface MyProfileActivitySubcomponent extends AndroidInjector<MyProfileActivty> {
  interface Builder extends AndroidInjector.Factory<MyProfileActivty> {}
}
