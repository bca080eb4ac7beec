/*
 * Dagger injector for NotificationsActivity, with a nested Builder acting as its AndroidInjector
 * factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.ui.activity.NotificationsActivity;
import dagger.android.AndroidInjector;

public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {
  interface Builder extends AndroidInjector.Factory<NotificationsActivity> {}
}
