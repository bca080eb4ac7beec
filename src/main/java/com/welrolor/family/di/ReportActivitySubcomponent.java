package com.welrolor.family.di;

import com.welrolor.family.careplan.CarePlanFragment;

/**
 * Target type is CarePlanFragment, and the Builder must use the same type.
 */
public interface ReportActivitySubcomponent extends g.a.b<CarePlanFragment> {
  interface Builder extends g.a.b.a<CarePlanFragment> {}
}
