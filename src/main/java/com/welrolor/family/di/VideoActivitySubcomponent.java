package com.welrolor.family.di;

import com.welrolor.family.careplan.PersonalBelongingsFragment;

/**
 * Target type is PersonalBelongingsFragment, and the Builder must use the same type.
 */
public interface VideoActivitySubcomponent extends g.a.b<PersonalBelongingsFragment> {
  interface Builder extends g.a.b.a<PersonalBelongingsFragment> {}
}
