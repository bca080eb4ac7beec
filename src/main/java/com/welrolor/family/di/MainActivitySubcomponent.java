package com.welrolor.family.di;

import com.welrolor.family.ui.activity.MainActivity;

/**
 * Builder's type argument must match the outer one, MainActivity.
 */
public interface MainActivitySubcomponent extends g.a.b<MainActivity> {
  interface Builder extends g.a.b.a<MainActivity> {}
}
