package com.welrolor.family.di;

import com.welrolor.family.ui.activity.MyProfileActivty;

/**
 * Builder's type argument must match the outer one, MyProfileActivty.
 */
public interface MyProfileActivitySubcomponent extends g.a.b<MyProfileActivty> {
  interface Builder extends g.a.b.a<MyProfileActivty> {}
}
