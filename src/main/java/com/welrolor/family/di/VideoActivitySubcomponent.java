/*
 * Dagger injector whose target is PersonalBelongingsFragment; the nested Builder is its
 * AndroidInjector factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.careplan.PersonalBelongingsFragment;
import dagger.android.AndroidInjector;

public interface VideoActivitySubcomponent extends AndroidInjector<PersonalBelongingsFragment> {
  interface Builder extends AndroidInjector.Factory<PersonalBelongingsFragment> {}
}
