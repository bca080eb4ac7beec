package com.welrolor.family.di;

import com.welrolor.family.careplan.MediaViewFragment;

/**
 * Target type is MediaViewFragment, and the Builder must use the same type.
 */
public interface SplashActivitySubcomponent extends g.a.b<MediaViewFragment> {
  interface Builder extends g.a.b.a<MediaViewFragment> {}
}
