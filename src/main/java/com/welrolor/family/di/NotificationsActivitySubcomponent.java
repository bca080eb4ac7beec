package com.welrolor.family.di;

import com.welrolor.family.ui.activity.NotificationsActivity;

/**
 * Builder's type argument must match the outer one, NotificationsActivity.
 */
public interface NotificationsActivitySubcomponent extends g.a.b<NotificationsActivity> {
  interface Builder extends g.a.b.a<NotificationsActivity> {}
}
