package com.welrolor.family.di;

import com.welrolor.family.ui.activity.WebViewActivity2;

/**
 * Builder's type argument must match the outer one, WebViewActivity2.
 */
public interface WebViewActivity2Subcomponent extends g.a.b<WebViewActivity2> {
  interface Builder extends g.a.b.a<WebViewActivity2> {}
}
