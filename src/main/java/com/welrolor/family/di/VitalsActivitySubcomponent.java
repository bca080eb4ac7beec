package com.welrolor.family.di;

import com.welrolor.family.careplan.PhotosFragment;

/**
 * Target type is PhotosFragment, and the Builder must use the same type.
 */
public interface VitalsActivitySubcomponent extends g.a.b<PhotosFragment> {
  interface Builder extends g.a.b.a<PhotosFragment> {}
}
