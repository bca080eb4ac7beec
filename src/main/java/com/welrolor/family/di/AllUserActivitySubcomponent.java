package com.welrolor.family.di;

import com.welrolor.family.ui.activity.AllUserActivity;

/**
 * Builder's type argument must match the outer one, AllUserActivity.
 */
public interface AllUserActivitySubcomponent extends g.a.b<AllUserActivity> {
  interface Builder extends g.a.b.a<AllUserActivity> {}
}
