package com.welrolor.family.di;

import com.welrolor.family.careplan.MediaViewFragment2;

/**
 * Target type is MediaViewFragment2, and the Builder must use the same type.
 */
public interface TaskActivitySubcomponent extends g.a.b<MediaViewFragment2> {
  interface Builder extends g.a.b.a<MediaViewFragment2> {}
}
