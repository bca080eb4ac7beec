package com.welrolor.family.di;

import com.welrolor.family.careplan.HomeFragment;

/**
 * Target type is HomeFragment, and the Builder must use the same type.
 */
public interface SettingsActivitySubcomponent extends g.a.b<HomeFragment> {
  interface Builder extends g.a.b.a<HomeFragment> {}
}
