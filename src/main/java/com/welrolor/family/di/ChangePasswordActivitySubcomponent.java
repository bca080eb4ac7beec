/*
 * Dagger injector for ChangePasswordActivity; its nested Builder is the AndroidInjector factory
 * that creates it.
 */
package com.welrolor.family.di;

import com.welrolor.family.ui.activity.ChangePasswordActivity;
import dagger.android.AndroidInjector;

public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
  interface Builder extends AndroidInjector.Factory<ChangePasswordActivity> {}
}
