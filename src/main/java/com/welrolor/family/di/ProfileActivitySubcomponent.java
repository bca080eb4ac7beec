/*
 * Dagger injector whose target is AddImageWithCaptionFragment; its nested Builder is the
 * AndroidInjector factory that produces it.
 */
package com.welrolor.family.di;

import com.welrolor.family.careplan.AddImageWithCaptionFragment;
import dagger.android.AndroidInjector;

public interface ProfileActivitySubcomponent extends AndroidInjector<AddImageWithCaptionFragment> {
  interface Builder extends AndroidInjector.Factory<AddImageWithCaptionFragment> {}
}
