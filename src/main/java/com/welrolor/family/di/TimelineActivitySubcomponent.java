package com.welrolor.family.di;

import com.welrolor.family.careplan.ObservationDetailsFragment;

/**
 * Target type is ObservationDetailsFragment, and the Builder must use the same type.
 */
public interface TimelineActivitySubcomponent extends g.a.b<ObservationDetailsFragment> {
  interface Builder extends g.a.b.a<ObservationDetailsFragment> {}
}
