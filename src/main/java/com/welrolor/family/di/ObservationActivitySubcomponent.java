package com.welrolor.family.di;

import com.welrolor.family.ui.activity.ObservationActivity;

/**
 * Builder's type argument must match the outer one, ObservationActivity.
 */
public interface ObservationActivitySubcomponent extends g.a.b<ObservationActivity> {
  interface Builder extends g.a.b.a<ObservationActivity> {}
}
