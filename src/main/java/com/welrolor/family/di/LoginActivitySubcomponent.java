package com.welrolor.family.di;

import com.welrolor.family.ui.activity.LoginActivity;

/**
 * Builder's type argument must match the outer one, LoginActivity.
 */
public interface LoginActivitySubcomponent extends g.a.b<LoginActivity> {
  interface Builder extends g.a.b.a<LoginActivity> {}
}
