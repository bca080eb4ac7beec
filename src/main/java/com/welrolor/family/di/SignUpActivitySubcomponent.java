/*
 * Dagger injector whose target is MessagesFragment; its nested Builder is the AndroidInjector
 * factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.careplan.MessagesFragment;
import dagger.android.AndroidInjector;

public interface SignUpActivitySubcomponent extends AndroidInjector<MessagesFragment> {
  interface Builder extends AndroidInjector.Factory<MessagesFragment> {}
}
