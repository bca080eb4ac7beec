package com.welrolor.family.di;

import com.welrolor.family.careplan.ObservationsFragment;

/**
 * Target type is ObservationsFragment, and the Builder must use the same type.
 */
public interface UserProfileActivitySubcomponent extends g.a.b<ObservationsFragment> {
  interface Builder extends g.a.b.a<ObservationsFragment> {}
}
