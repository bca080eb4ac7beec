package com.welrolor.family.di;

import com.welrolor.family.careplan.AddImageWithCaptionFragment;

/**
 * Target type is AddImageWithCaptionFragment, and the Builder must use the same type.
 */
public interface ProfileActivitySubcomponent extends g.a.b<AddImageWithCaptionFragment> {
  interface Builder extends g.a.b.a<AddImageWithCaptionFragment> {}
}
