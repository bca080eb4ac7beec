/*
 * Dagger injector for WebViewActivity, with a Builder acting as its AndroidInjector factory.
 */
package com.welrolor.family.di;

import com.welrolor.family.ui.activity.WebViewActivity;
import dagger.android.AndroidInjector;

public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
  interface Builder extends AndroidInjector.Factory<WebViewActivity> {}
}
