package com.welrolor.family.di;

import com.welrolor.family.ui.activity.WebViewActivity;

/**
 * Builder's type argument must match the outer one, WebViewActivity.
 */
public interface WebViewActivitySubcomponent extends g.a.b<WebViewActivity> {
  interface Builder extends g.a.b.a<WebViewActivity> {}
}
