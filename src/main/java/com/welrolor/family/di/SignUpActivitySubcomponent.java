package com.welrolor.family.di;

import com.welrolor.family.careplan.MessagesFragment;

/**
 * Target type is MessagesFragment, and the Builder must use the same type.
 */
public interface SignUpActivitySubcomponent extends g.a.b<MessagesFragment> {
  interface Builder extends g.a.b.a<MessagesFragment> {}
}
