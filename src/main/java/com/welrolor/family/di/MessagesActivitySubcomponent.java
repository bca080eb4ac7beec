package com.welrolor.family.di;

import com.welrolor.family.ui.activity.MessagesActivity;

/**
 * Builder's type argument must match the outer one, MessagesActivity.
 */
public interface MessagesActivitySubcomponent extends g.a.b<MessagesActivity> {
  interface Builder extends g.a.b.a<MessagesActivity> {}
}
