/*
 * Dagger injector for WebViewActivity2, with a Builder acting as its AndroidInjector factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.ui.activity.WebViewActivity2;
import dagger.android.AndroidInjector;

public interface WebViewActivity2Subcomponent extends AndroidInjector<WebViewActivity2> {
  interface Builder extends AndroidInjector.Factory<WebViewActivity2> {}
}
