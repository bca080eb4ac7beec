/*
 * Dagger injector for MessagesActivity, with a Builder acting as its AndroidInjector factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.ui.activity.MessagesActivity;
import dagger.android.AndroidInjector;

public interface MessagesActivitySubcomponent extends AndroidInjector<MessagesActivity> {
  interface Builder extends AndroidInjector.Factory<MessagesActivity> {}
}
