/*
 * Dagger injector for AllUserActivity, with a Builder acting as its AndroidInjector factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.ui.activity.AllUserActivity;
import dagger.android.AndroidInjector;

public interface AllUserActivitySubcomponent extends AndroidInjector<AllUserActivity> {
  interface Builder extends AndroidInjector.Factory<AllUserActivity> {}
}
