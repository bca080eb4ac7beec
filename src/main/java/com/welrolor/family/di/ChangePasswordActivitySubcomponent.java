package com.welrolor.family.di;

import com.welrolor.family.ui.activity.ChangePasswordActivity;

/**
 * Builder's type argument must match the outer one, ChangePasswordActivity.
 */
public interface ChangePasswordActivitySubcomponent extends g.a.b<ChangePasswordActivity> {
  interface Builder extends g.a.b.a<ChangePasswordActivity> {}
}
